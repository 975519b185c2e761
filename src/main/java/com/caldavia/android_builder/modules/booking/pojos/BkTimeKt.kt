@file:JvmName("BkTimeKt")

package com.caldavia.android_builder.modules.booking.pojos

import android.annotation.SuppressLint

import java.text.SimpleDateFormat
import java.util.Date

/**
 * Only the calendar day is compared, so the time of day is ignored.
 */
@SuppressLint("SimpleDateFormat")
fun Date.onSameDay(date: Date) = this.getInDefaultDateFormat() == date.getInDefaultDateFormat()

/**
 * A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe. It uses the
 * default time zone.
 */
@SuppressLint("SimpleDateFormat")
fun Date.getInDefaultDateFormat(): String = SimpleDateFormat("yyyyMMdd").format(this)

/**
 * The back office's dayNum for a Calendar.DAY_OF_WEEK value: weeks start on Monday, so Monday is 1
 * and Sunday is 7.
 */
val Int.fromCalendarToMyFormat: Int
    get() = if (this == java.util.Calendar.SUNDAY) 7 else this - 1

/*
 * Immutable summary of chosen place, pack, date, time and amount, all non-null, plus an optional
 * message.
 */
package com.caldavia.android_builder.modules.booking.view

import com.caldavia.android_builder.modules.booking.pojos.BkCuratedPack
import com.caldavia.android_builder.modules.booking.pojos.BkCuratedPlace
import com.caldavia.android_builder.modules.booking.pojos.BkCuratedTime
import com.caldavia.android_builder.utils.StringRes

import java.util.Date

data class NewBookingConfirmationUI(
    val selectedPlace: BkCuratedPlace,
    val selectedPack: BkCuratedPack,
    val selectedDate: Date,
    val selectedTime: BkCuratedTime,
    val selectedAmount: Int,
    val message: StringRes? = null
)

@file:JvmName("BkNewBookingTimesViewKt")

package com.caldavia.android_builder.modules.booking.view

import com.caldavia.android_builder.R

/**
 * Bundle key under which newInstance stores dump and onCreate reads it.
 */
internal const val ARG_DUMP = "param1"

internal val layoutRes = R.layout.fragment_bk_new_booking_time_view

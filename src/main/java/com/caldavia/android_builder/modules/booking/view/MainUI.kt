/*
 * Immutable snapshot of what the booking main screen shows: button states, loader and title flags,
 * bookings, messages and calendar dates.
 */
package com.caldavia.android_builder.modules.booking.view

import com.caldavia.android_builder.modules.booking.pojos.BkCuratedBooking
import com.caldavia.android_builder.utils.LoadableButtonState
import com.caldavia.android_builder.utils.StringRes

import java.util.Date

data class MainUI(
    val profileButtonShown: Boolean,
    val loginButtonState: LoadableButtonState,
    val addBookingButtonState: LoadableButtonState,
    val bookingsLoaderShown: Boolean,
    val bookingsTitleShown: Boolean,
    val bookings: List<BkCuratedBooking>?,
    val permanentMessage: StringRes?,
    val tempMessage: StringRes?,
    val daysWithBookings: List<Date>?,
    val selectedDate: Date
)

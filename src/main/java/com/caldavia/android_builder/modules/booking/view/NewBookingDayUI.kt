/*
 * Pairs today's date with the initial date of the new-booking day step.
 */
package com.caldavia.android_builder.modules.booking.view

import java.util.Date

data class NewBookingDayUI(
    val today: Date,
    val initialDate: Date
)

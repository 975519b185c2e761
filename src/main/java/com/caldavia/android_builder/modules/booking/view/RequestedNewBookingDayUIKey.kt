/*
 * Wraps one Date, held as today; equal dates give equal keys.
 */
package com.caldavia.android_builder.modules.booking.view

import java.util.Date

data class RequestedNewBookingDayUIKey(
    val today: Date
)

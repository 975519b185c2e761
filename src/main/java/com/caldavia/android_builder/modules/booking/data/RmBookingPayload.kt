/*
 * Holds the numeric id of a single booking as a payload.
 */
package com.caldavia.android_builder.modules.booking.data

data class RmBookingPayload(
        val bookingId: Int
)

/*
 * Pairs a date with its reservation count; day matching ignores the time of day.
 */
package com.caldavia.android_builder.modules.booking.pojos

import java.util.Date

data class ReservedDate(
    val date: Date,
    val numReservations: Int
) {
    fun onSameDay(date: Date) = this.date.onSameDay(date)
}

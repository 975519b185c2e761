/*
 * Tracks a slot's reservation limit against the reserved count for each day, to report what
 * remains on a date.
 */
package com.caldavia.android_builder.modules.booking.pojos

import java.util.Date

data class BkCuratedTime(val maxReservations : Int, val id : Int, val timeZone: String, val reservedDates : List<ReservedDate>, val allowMultipleReservations : Boolean) {

    fun available(date : Date) = this.remainingReservations(date) > 0

    fun remainingReservations(date : Date) : Int {
        // Only the first same-day entry counts, and a day with no entry has zero reserved.
        val cur = reservedDates.firstOrNull { it.onSameDay(date) }?.numReservations?:0
        return maxReservations - cur
    }
}

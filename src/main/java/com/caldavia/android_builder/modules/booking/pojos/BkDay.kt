/*
 * Turns a Gson-mapped schedule day into a curated day, merging its time rows by id and summing
 * reservations per booking day.
 */
package com.caldavia.android_builder.modules.booking.pojos

import com.caldavia.android_builder.extensions.toBool
import com.caldavia.android_builder.utils.logWifNull
import com.google.gson.annotations.SerializedName

data class BkDay(
        @SerializedName("available")
        val enabled: Int?,
        @SerializedName("dayNum")
        val dayNum: Int?,
        @SerializedName("id")
        val id: Int?,
        @SerializedName("schedules")
        val schedules: List<BkTime>?
) {

    fun getCurated(): BkCuratedDay? {
        val list = this.toCuratedList(this.schedules?:listOf())
        // a missing "available" value counts as enabled
        val enabled = this.enabled == null || this.enabled != 0
        // A missing dayNum or id makes the whole day null.
        return BkCuratedDay(enabled,
                this.dayNum.logWifNull?:return null,
                this.id.logWifNull?:return null,
                list)
    }

    private fun toCuratedList(original : List<BkTime>) : List<BkCuratedTime>{
        // Rows sharing an id become one curated time, with the limit and time zone taken from the
        // group's first row.
        val grouped = original.groupBy { it.id }
        val curatedList = ArrayList<BkCuratedTime>()
        grouped.forEach { _, times ->
            val reservationsByDay = times.filter { it.bookingDay != null }.groupBy { it.bookingDay!! }
            // E.g. rows with 2 and 1 reservations on the same day give 3, and null counts add
            // zero.
            val reserves = reservationsByDay.map { (day, ts) -> ReservedDate(day, ts.sumBy { it.numReservations ?: 0 }) }
            val first = times[0]
            // A group lacking an id, time zone or limit is skipped on its own, and the other
            // groups are kept.
            val id = first.id.logWifNull?:return@forEach
            val timeZone = first.timeZone.logWifNull?:return@forEach
            val maxReservations = first.maxReservations.logWifNull?:return@forEach
            val allowMultipleReservations = first.allowMultipleReservations.toBool
            curatedList.add(BkCuratedTime(maxReservations, id, timeZone, reserves, allowMultipleReservations))
        }

        return curatedList
    }
}

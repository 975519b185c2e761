/*
 * Pack of per-day schedules for a place that checks whether a given date is bookable.
 */
package com.caldavia.android_builder.modules.booking.pojos

import java.util.Calendar
import java.util.Date

data class BkCuratedPack(
        val id: Int,
        val name: String,
        val placeId: Int,
        val days: List<BkCuratedDay>
) {
    fun isAvailable(date: Date): Boolean {
        val cal = Calendar.getInstance()
        cal.firstDayOfWeek = Calendar.MONDAY
        cal.time = date
        // DAY_OF_WEEK does not depend on firstDayOfWeek. The converted value is compared with each
        // day's dayNum, so a date matching no day returns false.
        val dayNum = cal[Calendar.DAY_OF_WEEK].fromCalendarToMyFormat
        return days.filter { it.dayNum == dayNum }.any { it.available(date) }
    }
}

/*
 * Time slots for one day number. A date is available only if the day is enabled and some slot
 * accepts it, so an empty schedule list gives false.
 */
package com.caldavia.android_builder.modules.booking.pojos

import java.util.Date

data class BkCuratedDay(
        val enabled: Boolean,
        val dayNum: Int,
        val id: Int,
        val schedules: List<BkCuratedTime>
) {
    fun available(date: Date): Boolean {
        return if (!enabled) false
        else {
            schedules.any { it.available(date) }
        }
    }
}

/*
 * Adds a weekday to the days key fields; equality compares all four ints.
 */
package com.caldavia.android_builder.modules.booking.bussiness

data class PackAndWeekdayInheritedKey(val moduleId: Int, val placeId: Int, val packId: Int, val weekDay: Int)

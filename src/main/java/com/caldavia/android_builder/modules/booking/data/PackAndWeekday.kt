/*
 * Pairs a pack id with a weekday number as one value-compared data object.
 */
package com.caldavia.android_builder.modules.booking.data

data class PackAndWeekday(val packId: Int, val weekDay: Int)

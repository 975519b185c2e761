/*
 * Pairs a booking time with an optional count of people.
 */
package com.caldavia.android_builder.modules.booking.view

import com.caldavia.android_builder.modules.booking.pojos.BkCuratedTime

class TimeAndAmount(
        val time: BkCuratedTime,
        val amount: Int?
)

/*
 * Non-null booking that BkBooking.curated builds once every required field checks out.
 */
package com.caldavia.android_builder.modules.booking.pojos

import java.util.Date

data class BkCuratedBooking(
        val id: Int,
        val num: Int,
        val timeZone: String,
        val bDate: Date,
        val locationName: String,
        val address: String,
        val canceled: Boolean
)

/*
 * Bundles what the finished-booking view shows: an optional message, the place and date, the
 * chosen pack, and the time and amount.
 */
package com.caldavia.android_builder.modules.booking.view

import com.caldavia.android_builder.modules.booking.pojos.BkCuratedPack
import com.caldavia.android_builder.utils.StringRes

data class NewBookingDoneUI(
    /** Optional message. */
    val message: StringRes?=null,
    val placeAndDate: PlaceAndDate,
    val pack: BkCuratedPack,
    val timeAndAmount: TimeAndAmount
)

/*
 * Bundles a chosen place, pack, date, time and amount; as a data class, keys with equal fields
 * compare equal.
 */
package com.caldavia.android_builder.modules.booking.view

import com.caldavia.android_builder.modules.booking.pojos.BkCuratedPack
import com.caldavia.android_builder.modules.booking.pojos.BkCuratedPlace
import com.caldavia.android_builder.modules.booking.pojos.BkCuratedTime
import java.util.Date

data class RequestedNewBookingConfirmationUIKey(
    val place: BkCuratedPlace,
    val pack: BkCuratedPack,
    val date: Date,
    val time: BkCuratedTime,
    val amount: Int
)

/*
 * Groups a place, pack and date into a data class whose generated equality compares all three
 * values.
 */
package com.caldavia.android_builder.modules.booking.view

import com.caldavia.android_builder.modules.booking.pojos.BkCuratedPack
import com.caldavia.android_builder.modules.booking.pojos.BkCuratedPlace
import java.util.Date

data class RequestedNewBookingTimesUIKey(
        val place: BkCuratedPlace,
        val pack: BkCuratedPack,
        val date: Date
)

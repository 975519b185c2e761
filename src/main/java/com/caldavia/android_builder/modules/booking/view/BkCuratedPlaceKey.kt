/*
 * Pairs a curated place with a date, with value equality from the data class.
 */
package com.caldavia.android_builder.modules.booking.view

import com.caldavia.android_builder.modules.booking.pojos.BkCuratedPlace
import java.util.Date

data class BkCuratedPlaceKey(
    val place: BkCuratedPlace,
    val date: Date
)

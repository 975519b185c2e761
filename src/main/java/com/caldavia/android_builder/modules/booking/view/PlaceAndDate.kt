/*
 * Pairs a place with an optional date; null hides the card's date.
 */
package com.caldavia.android_builder.modules.booking.view

import com.caldavia.android_builder.modules.booking.pojos.BkCuratedPlace
import java.util.Date

data class PlaceAndDate(
    val place: BkCuratedPlace,
    val date: Date?
)

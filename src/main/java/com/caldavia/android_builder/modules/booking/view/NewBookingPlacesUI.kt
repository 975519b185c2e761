/*
 * Keeps every fetched place together with the selected date, and derives the subset available that
 * day.
 */
package com.caldavia.android_builder.modules.booking.view

import com.caldavia.android_builder.modules.booking.data.BkFetchConfigError
import com.caldavia.android_builder.modules.booking.pojos.BkCuratedPlace
import com.caldavia.android_builder.modules.global.DT

import java.util.Date

data class NewBookingPlacesUI(
    val placesDTAll: DT<List<BkCuratedPlace>, BkFetchConfigError>,
    val selectedDate: Date
) {
    /**
     * Non-Ok states pass through as they are, and both the full and the filtered result stay
     * public.
     */
    val placesDTAvailables: DT<List<BkCuratedPlace>, BkFetchConfigError> = when(placesDTAll) {
        is DT.Ongoing, is DT.NoData, is DT.Error -> placesDTAll
        is DT.Ok -> {
            val placesAvailables = placesDTAll.data.filter { it.available(selectedDate) }
            // An empty filtered list maps to NoPlacesForDate, so the screen gets an error instead
            // of an empty Ok.
            if (placesAvailables.isEmpty()) DT.Error(BkFetchConfigError.NoPlacesForDate())
            else DT.Ok(placesAvailables)
        }
    }
}

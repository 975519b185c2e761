/*
 * Pairs a chosen place and date with a fetch result of packs, and derives the packs usable on that
 * date.
 */
package com.caldavia.android_builder.modules.booking.view

import com.caldavia.android_builder.modules.booking.data.BkFetchConfigError
import com.caldavia.android_builder.modules.booking.pojos.BkCuratedPack
import com.caldavia.android_builder.modules.booking.pojos.BkCuratedPlace
import com.caldavia.android_builder.modules.global.DT

import java.util.Date

data class NewBookingPacksUI(
    val selectedPlace: BkCuratedPlace,
    private val packsDT: DT<List<BkCuratedPack>, BkFetchConfigError>,
    val selectedDate: Date
) {
    /**
     * Computed once at construction, since packsDT is private and only this filtered view is
     * exposed; Ongoing, NoData and Error pass through unchanged.
     */
    val packsDTFilterAvailable: DT<List<BkCuratedPack>, BkFetchConfigError> = when(val dt = packsDT) {
        is DT.Ongoing, is DT.NoData, is DT.Error -> packsDT
        is DT.Ok -> {
            val availables = dt.data.filter { it.isAvailable(selectedDate) }
            // An Ok list where no pack is available becomes a NO_DATA error, so three unavailable
            // packs yield Error rather than an empty Ok.
            if (availables.isEmpty()) DT.Error(BkFetchConfigError.NO_DATA()) else DT.Ok(availables)
        }
    }
}

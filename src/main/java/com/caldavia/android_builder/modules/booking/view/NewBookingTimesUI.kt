/*
 * Gathers the place, pack and date chosen so far, a fetch result of times, an amount per time and
 * an optional message, then derives the times valid on the selected date.
 */
package com.caldavia.android_builder.modules.booking.view

import com.caldavia.android_builder.modules.booking.data.BkFetchConfigError
import com.caldavia.android_builder.modules.booking.pojos.BkCuratedPack
import com.caldavia.android_builder.modules.booking.pojos.BkCuratedPlace
import com.caldavia.android_builder.modules.booking.pojos.BkCuratedTime
import com.caldavia.android_builder.modules.global.DT
import com.caldavia.android_builder.utils.StringRes

import java.util.Date

/**
 * This is a plain class rather than a data class, so it has no generated equals or copy, and
 * timesDT is only a constructor parameter, not a stored property.
 */
class NewBookingTimesUI(
    val selectedPlace: BkCuratedPlace,
    val selectedPack: BkCuratedPack,
    timesDT: DT<List<BkCuratedTime>, BkFetchConfigError>,
    val amountPerTime: Map<BkCuratedTime, Int>,
    val selectedDate: Date,
    val message: StringRes?
) {
    val timesDTAvailables: DT<List<BkCuratedTime>, BkFetchConfigError> = when(timesDT) {
        is DT.Ongoing, is DT.NoData, is DT.Error -> timesDT
        is DT.Ok -> {
            val validTimes = timesDT.data.filter { it.available(selectedDate) }
            // When every time is filtered out the result is NoTimesForWeekDate, while
            // amountPerTime is left unfiltered and may still hold keys for dropped times.
            if (validTimes.isNotEmpty()) DT.Ok(validTimes) else DT.Error(BkFetchConfigError.NoTimesForWeekDate())
        }
    }
}

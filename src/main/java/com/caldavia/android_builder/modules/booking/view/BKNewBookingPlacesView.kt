package com.caldavia.android_builder.modules.booking.view

import androidx.annotation.LayoutRes
import com.caldavia.android_builder.R
import com.caldavia.android_builder.extensions.exhaustive
import com.caldavia.android_builder.modules.booking.data.BkFetchConfigError
import com.caldavia.android_builder.retrofitHttp.toRes
import com.caldavia.android_builder.utils.StringRes

@LayoutRes
private val layoutRes = R.layout.fragment_bknew_booking_places_view

private const val ARG_DUMP = "dump"

/**
 * Common defers to the wrapped error's own message; NoData and NO_DATA both show the same text.
 */
fun BkFetchConfigError.getToRes(): StringRes = when (this) {
    is BkFetchConfigError.Common -> e.toRes
    is BkFetchConfigError.NoData -> StringRes(R.string.bk_fech_connfig_no_data)
    is BkFetchConfigError.InvalidData -> StringRes(R.string.bk_fetch_config_invalid_data)
    is BkFetchConfigError.NO_DATA -> StringRes(R.string.bk_fech_connfig_no_data)
    is BkFetchConfigError.NoTimesForWeekDate -> StringRes(R.string.bk_4_no_times_for_week_date)
    is BkFetchConfigError.NoPlacesForDate -> StringRes(R.string.bk_4_no_places_for_date)
}.exhaustive

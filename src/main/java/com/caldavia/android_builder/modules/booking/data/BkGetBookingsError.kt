/*
 * Models failures when loading bookings: a fetch failure exposing a displayable string resource,
 * or a wrapped shared HTTP error.
 */
package com.caldavia.android_builder.modules.booking.data

import com.caldavia.android_builder.R
import com.caldavia.android_builder.retrofitHttp.CommonHttpErrors
import com.caldavia.android_builder.utils.StringRes

sealed class BkGetBookingsError {
    class CouldNotFetch : BkGetBookingsError() {
        val toRes = StringRes(R.string.bk_get_bookings_error_could_not_fetch)
    }
    data class Common(val e: CommonHttpErrors): BkGetBookingsError()
}

/*
 * Models booking-creation failures as a closed set: a generic failure carrying a displayable
 * string resource, or a shared HTTP error.
 */
package com.caldavia.android_builder.modules.booking.data

import com.caldavia.android_builder.R
import com.caldavia.android_builder.retrofitHttp.CommonHttpErrors
import com.caldavia.android_builder.utils.StringRes

sealed class BkCreateBookingError {
    class Failed : BkCreateBookingError() {
        val toRes = StringRes(R.string.bk_create_booking_failed)
    }
    data class Common( val e: CommonHttpErrors): BkCreateBookingError()
}

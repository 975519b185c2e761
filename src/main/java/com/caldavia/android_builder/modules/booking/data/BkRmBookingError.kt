/*
 * Failed covers a removal response whose status is not 1, and Common carries a request-level
 * error.
 */
package com.caldavia.android_builder.modules.booking.data

import com.caldavia.android_builder.retrofitHttp.CommonHttpErrors

sealed class BkRmBookingError {
  class Failed: BkRmBookingError()
  data class Common(val commonHttp: CommonHttpErrors): BkRmBookingError()
}

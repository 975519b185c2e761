/*
 * Lists how fetching the booking configuration can fail: missing or invalid data, no times or
 * places for a date, or shared HTTP errors.
 */
package com.caldavia.android_builder.modules.booking.data

import com.caldavia.android_builder.retrofitHttp.CommonHttpErrors

sealed class BkFetchConfigError {

    class NoData : BkFetchConfigError()
    class InvalidData : BkFetchConfigError()
    class NO_DATA : BkFetchConfigError()

    class NoTimesForWeekDate : BkFetchConfigError()
    class NoPlacesForDate : BkFetchConfigError()

    class Common(val e: CommonHttpErrors) : BkFetchConfigError()
}

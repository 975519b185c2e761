/*
 * Wraps the booking endpoints of the HTTP service as RxJava Singles whose outcome is an OP value,
 * not an error signal. Each method builds a request body, calls the service, maps the response to
 * Success or a module error, turns thrown errors into Common via commonHttp, and subscribes on the
 * io scheduler. Callers branch on the OP value rather than handling onError.
 */
package com.caldavia.android_builder.modules.booking.data

import com.caldavia.android_builder.modules.booking.pojos.BkConfigData
import com.caldavia.android_builder.modules.booking.pojos.BookingsSumUp
import com.caldavia.android_builder.modules.global.OP
import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider
import com.caldavia.android_builder.retrofitHttp.CaldaviaService
import com.caldavia.android_builder.retrofitHttp.commonHttp
import com.caldavia.android_builder.retrofitHttp.pojos.BodyBkCreateBooking
import com.caldavia.android_builder.retrofitHttp.pojos.BodyBkGetBookings
import com.caldavia.android_builder.retrofitHttp.pojos.BodyBkGetConfig
import com.caldavia.android_builder.retrofitHttp.pojos.BodyBkRmBooking
import dagger.Reusable
import io.reactivex.Single
import java.util.Date
import javax.inject.Inject

@Reusable
class BkRepository @Inject constructor(
  private val service: CaldaviaService,
  private val schedulers: BaseSchedulerProvider
) {

  /**
   * Only the first config entry is used, and an empty data list yields NoData. setDisposable ties
   * the request to disposal of the returned Single.
   */
  fun fetchConfig(moduleId: Int): Single<OP<BkConfigData, BkFetchConfigError>> =
    Single.create<OP<BkConfigData, BkFetchConfigError>> { emitter ->
      emitter.setDisposable(service.bkGetConfig(BodyBkGetConfig(moduleId))
        .map<OP<BkConfigData, BkFetchConfigError>> {
          val data = it.data.firstOrNull()
          if (data != null) OP.Success(data) else OP.Error(BkFetchConfigError.NoData())
        }
        .onErrorReturn { OP.Error(BkFetchConfigError.Common(it.commonHttp)) }
        .subscribeOn(schedulers.io())
        .subscribe(emitter::onSuccess))
    }

  /**
   * A response status of 1 maps to Success, and any other status maps to Failed, which carries no
   * payload.
   */
  fun createBooking(idSchedule: Int, idCustomer: Int, num: Int, bDate: Date): Single<OP<Unit, BkCreateBookingError>> =
    Single.create<OP<Unit, BkCreateBookingError>> { emitter ->
      service.bkCreateBooking(BodyBkCreateBooking(idSchedule, idCustomer, num, bDate))
        .map<OP<Unit, BkCreateBookingError>> { if (it.status == 1) OP.Success(Unit) else OP.Error(BkCreateBookingError.Failed()) }
        .onErrorReturn { OP.Error(BkCreateBookingError.Common(it.commonHttp)) }
        .subscribeOn(schedulers.io())
        .subscribe(emitter::onSuccess)
    }

  /**
   * Succeeds only on status 1. Entries whose curated value is null are dropped, so three entries
   * with one null curated value give a BookingsSumUp of two.
   */
  fun getBookings(payload: GetBookingsPayload): Single<OP<BookingsSumUp, BkGetBookingsError>> =
    Single.create<OP<BookingsSumUp, BkGetBookingsError>> { emitter ->
      emitter.setDisposable(service.bkGetBookings(BodyBkGetBookings(payload.customerId))
        .map<OP<BookingsSumUp, BkGetBookingsError>> { if (it.status == 1) OP.Success(BookingsSumUp(it.data.mapNotNull { it.curated })) else OP.Error(BkGetBookingsError.CouldNotFetch()) }
        .onErrorReturn { OP.Error(BkGetBookingsError.Common(it.commonHttp)) }
        .subscribeOn(schedulers.io())
        .subscribe(emitter::onSuccess))
    }

  /**
   * Uses the same rule as createBooking: status 1 is Success, any other status is Failed, and
   * request errors become Common.
   */
  fun rmBooking(payload: RmBookingPayload): Single<OP<Unit, BkRmBookingError>> =
    Single.create<OP<Unit, BkRmBookingError>> { emitter ->
      service.bkRmBooking(BodyBkRmBooking(payload.bookingId))
        .map<OP<Unit, BkRmBookingError>> { if (it.status == 1) OP.Success(Unit) else OP.Error(BkRmBookingError.Failed()) }
        .onErrorReturn { OP.Error(BkRmBookingError.Common(it.commonHttp)) }
        .subscribeOn(schedulers.io())
        .subscribe(emitter::onSuccess)
    }

}

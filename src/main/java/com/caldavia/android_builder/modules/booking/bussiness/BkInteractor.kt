/*
 * Drives the booking flow. After a one-time start that parses a module id from an XML file, it
 * answers place, pack, day and weekday-schedule queries by drilling into one curated config
 * fetched from the repository, and it creates, removes and lists bookings. The derived lookups are
 * chained with pipe, and each one maps its key back to the root config controller by module id.
 * Create and remove calls mark that config entry outdated. safeStart must run before any method
 * that reads config, because config is lateinit.
 */
package com.caldavia.android_builder.modules.booking.bussiness

import com.caldavia.android_builder.di.ActivityScoped
import com.caldavia.android_builder.modules.booking.data.BkCreateBookingError
import com.caldavia.android_builder.modules.booking.data.BkFetchConfigError
import com.caldavia.android_builder.modules.booking.data.BkGetBookingsError
import com.caldavia.android_builder.modules.booking.data.BkRepository
import com.caldavia.android_builder.modules.booking.data.BkRmBookingError
import com.caldavia.android_builder.modules.booking.data.GetBookingsPayload
import com.caldavia.android_builder.modules.booking.data.PackAndWeekday
import com.caldavia.android_builder.modules.booking.data.RmBookingPayload
import com.caldavia.android_builder.modules.booking.pojos.BkConfigData
import com.caldavia.android_builder.modules.booking.pojos.BkCuratedConfig
import com.caldavia.android_builder.modules.booking.pojos.BookingsSumUp
import com.caldavia.android_builder.modules.booking.view.BkXmlParser
import com.caldavia.android_builder.modules.global.OP
import com.caldavia.android_builder.modules.login.bussiness.LoginEntity
import com.caldavia.android_builder.modules.login.bussiness.MainLoginEntity
import com.caldavia.android_builder.modules.login.pojos.AppUser
import com.caldavia.android_builder.modules.login.pojos.LogInErr
import com.caldavia.android_builder.reactiveStreams.SchedulerProvider
import com.caldavia.android_builder.utils.EntityBase
import com.caldavia.android_builder.utils.apiController.MainApiController
import com.caldavia.android_builder.utils.apiController.pipe

import io.reactivex.Single

import java.util.Date

import javax.annotation.CheckReturnValue
import javax.inject.Inject

@Suppress("UNCHECKED_CAST")
@ActivityScoped
class BkInteractor @Inject constructor(
            private val loginEntity: MainLoginEntity,
            private val parser: BkXmlParser,
            internal val repo: BkRepository,
            val schedulers: SchedulerProvider
): EntityBase, LoginEntity by loginEntity {

    /**
     * Guards safeStart, so a repeated call neither restarts login nor reparses and replaces
     * config.
     */
    private var started = false
    private lateinit var config: BkConfig


    /**
     * Starts the login entity first, then keeps only the module id from the parse result.
     */
    fun safeStart(xmlFileName: String) {
        if (started) return
        started = true

        loginEntity.safeStart()
        val parse = parser.parse(xmlFileName)
        config = BkConfig(parse.moduleId)
    }

    @CheckReturnValue
    override fun logInWithStoredCredentials(): Single<OP<AppUser,  LogInErr>>  =  loginEntity.logInWithStoredCredentials()


    fun places() =    places2.payload(InheritedPlacesKey(config.moduleId))
    fun packs(placeId: Int) = packs2.payload(PacksInheritedKey(config.moduleId, placeId))
    fun days(placeID: Int, packId: Int) = days2.payload (
        DaysInheritedKey(config.moduleId, placeID, packId)
    )
   fun  timesByPack(
       placesId: Int,
       packAndWeekday: PackAndWeekday
    ) = schedulesByPack2.payload (
        PackAndWeekdayInheritedKey (
            config.moduleId,
            placesId,
            packAndWeekday.packId,
            packAndWeekday.weekDay
        )
    )
    /**
     * The repo call runs on the io scheduler. The config is marked outdated before any emitted OP
     * is forwarded, including an OP.Error, and thrown failures reach the outer Single through
     * onError.
     */
    fun createBooking(idSchedule: Int, idCustomer: Int, num: Int, bDate: Date): Single<OP<Unit, BkCreateBookingError>> =
        Single.create { emit ->
            repo.createBooking(idSchedule, idCustomer, num, bDate)
                .subscribeOn(schedulers.io())
                .doOnSuccess { res ->
                    markConfigOutdated()
                    emit.onSuccess(res)
                }.subscribe({}, { emit.onError(it) })
        }
    fun getBookings(customerId: Int) = bookings.payload(
        GetBookingsPayload(
            customerId
        )
    )


    /**
     * Unlike createBooking, this call has no subscribeOn, so the repo Single runs where the outer
     * Single is subscribed. It also emits before marking the config outdated.
     */
    fun rmBooking(bookingId: Int): Single<OP<Unit, BkRmBookingError>> = Single.create { emit ->
        repo.rmBooking(RmBookingPayload(bookingId)).subscribe({ op ->
            emit.onSuccess(op)
            markConfigOutdated()
        }, { emit.onError(it) })
    }

    /**
     * Root controller that every pipe below resolves to. A fetched result without curated data
     * becomes InvalidData through convertToCurated.
     */
    private val curatedConfig2 = MainApiController<ConfigInheritedKey, BkCuratedConfig, BkFetchConfigError> (
        { repo.fetchConfig(it.moduleId).map { it.convertToCurated() } }

    )

    private val places2 = curatedConfig2.pipe(
        {places: InheritedPlacesKey -> ConfigInheritedKey(places.moduleId) },
        { _, config -> OP.Success(config.places) }
    )

    /**
     * Finds the place by id. For example, placeId 3 missing from places gives NO_DATA instead of
     * an empty list.
     */
    private val packs2 = places2.pipe(
        { packsKey: PacksInheritedKey -> InheritedPlacesKey(packsKey.moduleId) },
        {packsKey, places -> places.find { it.id == packsKey.placeId }?.packs?.let { OP.Success(it) } ?: OP.Error(BkFetchConfigError.NO_DATA())      }
    )


    /**
     * Resolves through packs2. An unknown packId, or a pack whose days are null, yields a NoData
     * error.
     */
    private val days2 = packs2.pipe(
        { daysKey: DaysInheritedKey -> PacksInheritedKey(daysKey.moduleId, daysKey.placeId) },
        { key, packs -> packs.find { pack -> pack.id == key.packId }?.days?.let { OP.Success(it) } ?: OP.Error(BkFetchConfigError.NoData())}
    )

    /**
     * Pipes from packs2 rather than days2, so it repeats the pack lookup and then matches dayNum
     * against weekDay. A missing pack, day or schedules list gives NoTimesForWeekDate.
     */
    private val schedulesByPack2 = packs2.pipe(
        {timesKey: PackAndWeekdayInheritedKey -> PacksInheritedKey(timesKey.moduleId, timesKey.placeId) },
        { key, res ->
            res.find { pack -> pack.id == key.packId}?.days
                ?.find { it.dayNum == key.weekDay }?.schedules?.let { OP.Success(it) } ?: OP.Error(BkFetchConfigError.NoTimesForWeekDate())
        }
    )
    /**
     * Keyed by customer payload and independent of the config chain, so markConfigOutdated does
     * not touch it.
     */
    private val bookings = MainApiController<GetBookingsPayload, BookingsSumUp, BkGetBookingsError>(
        { repo.getBookings(it) }
    )


    /**
     * Keeps repository errors as they are and only checks that a successful result carries curated
     * data.
     */
    internal fun OP<BkConfigData, BkFetchConfigError>.convertToCurated(): OP<BkCuratedConfig, BkFetchConfigError> = when(this) {
        is OP.Success -> data.curated?.let { OP.Success(it) } ?: OP.Error(BkFetchConfigError.InvalidData())
        is OP.Error -> OP.Error(error)
    }



    /**
     * Targets the root entry for the current module id. The places, packs, days and schedules
     * lookups all key back to that entry.
     */
    fun markConfigOutdated() {
        return  curatedConfig2.payload(ConfigInheritedKey(config.moduleId)).markAsOutdated()
    }


}

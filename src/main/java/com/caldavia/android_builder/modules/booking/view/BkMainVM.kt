/*
 * Holds the state of the main bookings screen: login state, the bookings for the selected date and
 * the days that have bookings, posted as one MainUI through mainUI. safeStart starts the
 * interactor once. safeRequestMainUI loads bookings and, on its first call, also subscribes to
 * login changes, so every change rebuilds the state through collectAndPost. collectAndPost reads
 * the current login and cached bookings, posts the result and reloads bookings when the user id
 * changes. The selected date lives in the shared NewBookingHolder, so the new-booking screens see
 * it too.
 */
package com.caldavia.android_builder.modules.booking.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.caldavia.android_builder.R
import com.caldavia.android_builder.extensions.exhaustive
import com.caldavia.android_builder.modules.booking.bussiness.BkInteractor
import com.caldavia.android_builder.modules.booking.data.BkGetBookingsError
import com.caldavia.android_builder.modules.booking.pojos.BkCuratedBooking
import com.caldavia.android_builder.modules.global.DT
import com.caldavia.android_builder.retrofitHttp.toRes
import com.caldavia.android_builder.utils.LoadableButtonState
import com.caldavia.android_builder.utils.StringRes
import com.caldavia.android_builder.utils.apiController.ApiController
import io.reactivex.disposables.CompositeDisposable
import java.util.Date

class BkMainVM(internal val interactor: BkInteractor,
               private val newBookingHolder: NewBookingHolder) : ViewModel(), NewBookingHolderInterface {

    /**
     * These flags make safeStart, and the first branch of safeRequestMainUI, run once per view
     * model, even though the fragment calls them on every view creation and start.
     */
    private var started = false
    private var requested = false
    internal var _disposables = CompositeDisposable()

    /**
     * Delegates to the holder, so every view model built by the factory reads and writes the same
     * booking data.
     */
    override val newBookingData: NewBookingConfig get() = newBookingHolder.newBookingData

    private val _mainUI = MutableLiveData<MainUI>()
    val mainUI: LiveData<MainUI>
        get() = _mainUI


    fun safeStart(xmlFileName:String) {
        if (!started) {
            started = true
            interactor.safeStart(xmlFileName)
        }
    }

    /**
     * Last user id seen by collectAndPost; when it changes, a fresh bookings load starts.
     */
    private var lastUserId:Int? = null
    /**
     * Holds only the subscription to the current bookings stream. It is kept apart from
     * _disposables so a reload can clear it without dropping the login subscription.
     */
    private val bookingsDisposables = CompositeDisposable()
    /**
     * Does nothing when no logged-in user id is available. Otherwise it requests that user's
     * bookings with the ALWAYS update mode and ABORT_PREVIUS concurrency, then subscribes to the
     * bookings' dt stream so each new value rebuilds the UI.
     */
    private fun reloadBookings() {
        val appUser =
            interactor.login.getLastValue().getDataOrNull()
        appUser?.id?.let { userId ->
            interactor.getBookings(
                userId
            ).run {
                callRequest(
                    ApiController.UpdateMode.ALWAYS,
                    ApiController.ConcurrencyMode.ABORT_PREVIUS
                ).subscribe().run {
                    // Cleared before subscribing, so only one dt subscription is kept for the
                    // bookings.
                    bookingsDisposables.clear()
                    dt.subscribe {
                        collectAndPost()
                    }.also {
                        bookingsDisposables.addAll(it)
                    }
                }
            }
        }
    }


    /**
     * Builds the state in two steps. The base comes from login alone: login button when logged
     * out, add-booking button when logged in, profile when a user id exists. Only when there is a
     * user id is the bookings part then chosen from the last cached bookings value; nothing here
     * waits for a request.
     */
    fun collectAndPost() {
        val appUser =
            interactor.login.getLastValue().getDataOrNull()

        val userId : Int? = appUser?.id

        val visible = !interactor.isLoggedNow()
        val userVisible = interactor.isLoggedNow()

        val u: MainUI = MainUI(
            profileButtonShown = (userId != null),
            loginButtonState = if (visible) LoadableButtonState.BUTTON_ENABLED else LoadableButtonState.GONE,
            addBookingButtonState = if (userVisible) LoadableButtonState.BUTTON_ENABLED else LoadableButtonState.GONE,
            bookingsLoaderShown = false,
            bookingsTitleShown = false,
            bookings = null,
            permanentMessage = null,
            tempMessage = null,
            daysWithBookings = null,
            selectedDate = newBookingData.date ?: Date()
        ).run {
            if (userId != null) {
                interactor.getBookings(
                    userId
                ).run {
                    // With no cached value yet, the bookings are treated as NoData.
                    lastValue ?: DT.NoData()
                }.run {
                    when (this) {
                        is DT.Ongoing -> {
                            copy(
                                bookingsLoaderShown = true,
                                bookingsTitleShown = true,
                                tempMessage = null,
                                daysWithBookings = null,
                                permanentMessage = null,
                                bookings = null
                            )
                        }
                        is DT.NoData -> {
                            copy(
                                bookingsTitleShown = true,
                                tempMessage = null,
                                daysWithBookings = null,
                                permanentMessage = StringRes(R.string.generic_no_data_message),
                                bookings = null
                            )
                        }
                        is DT.Ok -> {
                            val _data = data
                            if (_data.daysWithBookings.isEmpty()) {
                                copy(
                                    bookingsTitleShown = true,
                                    tempMessage = null,
                                    daysWithBookings = null,
                                    permanentMessage = StringRes(R.string.bk_no_bookings),
                                    bookings = null
                                )
                            } else {
                                // Looks up bookings for the selected date, or today if none is
                                // set. A null result becomes the no-bookings-for-date message, so
                                // a day without bookings still keeps the calendar marks but shows
                                // no list.
                                val (bookings, info) = _data.bookingsOfDay(newBookingData.date ?: Date()).run {
                                    //Compute listOf bookings
                                    if (this == null) {
                                        return@run null to StringRes(R.string.bk_no_bookings_for_selected_date)
                                    } else {
                                        return@run this to null
                                    }
                                }
                                copy(
                                    bookingsTitleShown = true,
                                    tempMessage = null,
                                    daysWithBookings = _data.daysWithBookings,
                                    permanentMessage = info,
                                    bookings = bookings
                                )
                            }
                        }
                        is DT.Error -> {
                            copy(
                                bookingsTitleShown = true,
                                tempMessage = null,
                                daysWithBookings = null,
                                permanentMessage =
                                when (error) {
                                    is BkGetBookingsError.Common -> {
                                        error.e.toRes
                                    }
                                    is BkGetBookingsError.CouldNotFetch -> error.toRes
                                }
                                ,
                                bookings = null
                            )
                        }
                    }.exhaustive
                }
            } else this
        }
        // postValue can be called from any thread, such as Rx callbacks; if several values are
        // posted before the main thread runs, only the latest is delivered.
        _mainUI.postValue(u)

        // On login, logout or a user switch, the old bookings subscription is dropped and a load
        // starts for the new user. For example, null to 7 reloads, while 7 to null only clears.
        if (userId != lastUserId) {
            lastUserId = userId
            bookingsDisposables.clear()
            if (userId != null) {
                reloadBookings()
            }
        }
    }

    /**
     * The first call loads bookings and subscribes to login state; later calls, one per onStart,
     * only reload bookings, so the login subscription is never duplicated.
     */
    fun safeRequestMainUI() {
        if (!requested) {
            requested = true
            //Interactor data
            reloadBookings()
            //start ui
            interactor.isLogged().subscribe {
                collectAndPost()
            }.also {
                _disposables.add(it)
            }
        } else {
            reloadBookings()
        }
    }

    fun logout() {
        interactor.logout()
    }

    /**
     * Stores the date in the shared booking data, so the new-booking flow starts from the same
     * day, then rebuilds the state for that date from the cached bookings.
     */
    fun setSelectedDate(date: Date) {
        newBookingData.date = date
        collectAndPost()
    }

    fun deleteBooking(booking: BkCuratedBooking) {
        // Reloads the bookings once removal emits, so the deleted booking leaves the list.
        interactor.rmBooking(booking.id).subscribe { _ ->
            reloadBookings()
        }.also {
            _disposables.add(it)
        }
    }

    /**
     * Clears both groups, so no subscription calls collectAndPost after the view model is gone.
     */
    override fun onCleared() {
        _disposables.clear()
        bookingsDisposables.clear()
        super.onCleared()
    }
    companion object {
        const val minAmountPerTime = 1
        const val defaultAmountPerTime = 1
        const val maxAmountPerTime = 10
    }
}

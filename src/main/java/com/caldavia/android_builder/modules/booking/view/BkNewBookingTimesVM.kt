/*
 * Loads the bookable times for the chosen place, pack and date and tracks how many reservations
 * the user wants at each time. safeRequestNewBookingTimesUI builds a key from newBookingData and
 * starts a load only when that key differs from the last one. The load first posts an empty NoData
 * state, then an Ongoing state, then one state for each DT the interactor emits. Per-time amounts
 * are read back from the current LiveData value at each step, so they carry over between posts.
 * modifyAmountsPerTime needs a posted state to act on.
 */
package com.caldavia.android_builder.modules.booking.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.caldavia.android_builder.R
import com.caldavia.android_builder.extensions.exhaustive
import com.caldavia.android_builder.modules.booking.bussiness.BkInteractor
import com.caldavia.android_builder.modules.booking.data.PackAndWeekday
import com.caldavia.android_builder.modules.booking.pojos.BkCuratedTime
import com.caldavia.android_builder.modules.booking.pojos.fromCalendarToMyFormat
import com.caldavia.android_builder.modules.global.DT
import com.caldavia.android_builder.modules.login.utils.doNothing
import com.caldavia.android_builder.utils.StringRes

import io.reactivex.disposables.CompositeDisposable

import java.util.Calendar
import java.util.HashMap

/**
 * Members of NewBookingHolderInterface are forwarded to newBookingHolder, and newBookingData is
 * read from there.
 */
class BkNewBookingTimesVM(
    private val interactor: BkInteractor,
    private val newBookingHolder: NewBookingHolder,
) :
    ViewModel(),
    NewBookingHolderInterface by newBookingHolder {

    private val _newBookingTimesUI: MutableLiveData<NewBookingTimesUI> = MutableLiveData()
    val newBookingTimesUI: LiveData<NewBookingTimesUI> = _newBookingTimesUI

    /**
     * Holds the times subscription so that onCleared can clear it when the ViewModel is destroyed.
     */
    private val _disposables = CompositeDisposable()

    override fun onCleared() {
        _disposables.clear()
        super.onCleared()
    }

    /**
     * The key is stored before the load runs, so calling again with the same place, pack and date
     * does nothing, even when the earlier load ended in DT.Error.
     */
    private var lastRequestedNewBookingTimesUIKey: RequestedNewBookingTimesUIKey? = null

    /**
     * Throws NullPointerException when place, pack or date is missing from newBookingData.
     */
    fun safeRequestNewBookingTimesUI() {
        val newRequestNewBookingTimesUIKey = RequestedNewBookingTimesUIKey(
            place = newBookingData.place
                ?: throw NullPointerException(),
            pack = newBookingData.pack
                ?: throw NullPointerException(),
            date = newBookingData.date
                ?: throw NullPointerException(),
        )

        if (lastRequestedNewBookingTimesUIKey == newRequestNewBookingTimesUIKey) {
            return
        }

        lastRequestedNewBookingTimesUIKey = newRequestNewBookingTimesUIKey

        _requestNewBookingTimesUI(newRequestNewBookingTimesUIKey)
    }

    private fun _requestNewBookingTimesUI(key: RequestedNewBookingTimesUIKey) {
        val selectedPlace = key.place
        val selectedPack = key.pack
        val selectedDate = key.date

        // Posts an empty state first, with NoData and no amounts, so times and amounts from an
        // earlier place, pack or date do not stay on screen.
        _newBookingTimesUI.postValue(
            NewBookingTimesUI(
                selectedPlace = selectedPlace,
                selectedPack = selectedPack,
                timesDT = DT.NoData(),
                amountPerTime = HashMap(),
                selectedDate = selectedDate,
                message = null,
            )
        )

        // The weekday comes from the selected date's Calendar.DAY_OF_WEEK, converted with
        // fromCalendarToMyFormat before it goes into PackAndWeekday.
        val packAndWeekDay = Calendar.getInstance()
            .also {
                it.time = selectedDate
            }
            .let {
                PackAndWeekday(
                    packId = selectedPack.id,
                    weekDay = it.get(Calendar.DAY_OF_WEEK).fromCalendarToMyFormat,
                )
            }


        _disposables.add(
            interactor.timesByPack(
                placesId = selectedPlace.id,
                packAndWeekday = packAndWeekDay,
            )
                .dt
                .doOnSubscribe {
                    // Keeps any amounts already held in the current value while the state is
                    // marked Ongoing.
                    _newBookingTimesUI.value
                        .let {
                            _newBookingTimesUI.postValue(
                                NewBookingTimesUI(
                                    selectedPlace = selectedPlace,
                                    selectedPack = selectedPack,
                                    timesDT = DT.Ongoing(),
                                    amountPerTime = it?.amountPerTime
                                        .orEmpty(),
                                    selectedDate = selectedDate,
                                    message = null,
                                )
                            )
                        }
                }
                .doOnNext {
                    // Copies into a fresh map so the map inside the state already posted is not
                    // changed.
                    val newAmountPerTime = HashMap<BkCuratedTime, Int>()

                    _newBookingTimesUI.value
                        ?.amountPerTime
                        .orEmpty()
                        .let {
                            newAmountPerTime.putAll(it)
                        }

                    when (it) {
                        is DT.Ongoing -> doNothing()
                        is DT.NoData -> doNothing()
                        is DT.Error -> doNothing()
                        is DT.Ok -> {
                            // Each returned time keeps its existing amount or gets the default.
                            // Entries for times missing from the result stay in the map. Example:
                            // amounts {A:3} with data [A, B] gives {A:3, B:default}.
                            it.data.forEach {
                                newAmountPerTime[it] =
                                    newAmountPerTime[it].amountPerTimeOrDefault
                            }
                        }
                    }.exhaustive

                    _newBookingTimesUI.postValue(
                        NewBookingTimesUI(
                            selectedPlace = selectedPlace,
                            selectedPack = selectedPack,
                            timesDT = it,
                            amountPerTime = newAmountPerTime,
                            selectedDate = selectedDate,
                            message = null,
                        )
                    )
                }
                .subscribe()
        )
    }

    /**
     * Changes one time's amount by change and keeps the result between BkMainVM.minAmountPerTime
     * and the time's remaining reservations for the selected date.
     */
    fun modifyAmountsPerTime(
        bkTime: BkCuratedTime,
        change: Int,
    ) {
        // Does nothing when no state has been posted yet.
        _newBookingTimesUI.value?.also {
            var errorToDisplay: StringRes? = null
            val newAmountsPerTime = HashMap<BkCuratedTime, Int>()
                .also { m ->
                    m.putAll(it.amountPerTime)
                }

            // A time with no entry starts from the default before change is added.
            val intermediateAmount = newAmountsPerTime[bkTime].amountPerTimeOrDefault + change

            val finalNewAmount = intermediateAmount
                .let { amountPerTimeOrDefault ->
                    if (amountPerTimeOrDefault < BkMainVM.minAmountPerTime) {
                        //1 reservation per time is minimum
                        BkMainVM.minAmountPerTime
                    } else {
                        amountPerTimeOrDefault
                    }
                }
                .let { safeAmount ->
                    val remainingReservations = bkTime.remainingReservations(date = newBookingData.date ?: throw NullPointerException())
                    if (safeAmount > remainingReservations) {
                        // This message is set only when the amount is capped at the remaining
                        // reservations. Going below the minimum is raised back to the minimum with
                        // no message.
                        errorToDisplay = StringRes(R.string.bk_new_booking_cannot_increment_amount)
                        remainingReservations
                    } else {
                        safeAmount
                    }
                }

            newAmountsPerTime[bkTime] = finalNewAmount

            // Place, pack, date and times are copied from the current state, so only the amounts
            // and the message change.
            _newBookingTimesUI.postValue(
                NewBookingTimesUI(
                    selectedPlace = it.selectedPlace,
                    selectedPack = it.selectedPack,
                    timesDT = it.timesDTAvailables,
                    amountPerTime = newAmountsPerTime,
                    selectedDate = it.selectedDate,
                    message = errorToDisplay,
                )
            )
        }
    }
}

// Missing amounts default to 1
val Int?.amountPerTimeOrDefault: Int
    get() = this ?: BkMainVM.defaultAmountPerTime

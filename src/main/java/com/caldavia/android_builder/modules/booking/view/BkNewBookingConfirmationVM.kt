/*
 * Shows and submits a new booking confirmation: the place, pack, date, time and amount chosen in
 * the shared holder are posted as one LiveData UI state, then sent to the interactor as a booking
 * for the logged-in user. On success the config is marked outdated and the caller is notified. On
 * failure a message is added to the current state. A UI state must already be posted before a
 * failure arrives. Pending requests end when the ViewModel is cleared.
 */
package com.caldavia.android_builder.modules.booking.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.caldavia.android_builder.extensions.exhaustive
import com.caldavia.android_builder.modules.booking.bussiness.BkInteractor
import com.caldavia.android_builder.modules.booking.data.BkCreateBookingError
import com.caldavia.android_builder.modules.global.DT
import com.caldavia.android_builder.modules.global.OP
import com.caldavia.android_builder.retrofitHttp.toRes
import io.reactivex.disposables.CompositeDisposable

class BkNewBookingConfirmationVM(
    val interactor: BkInteractor,
    val newBookingHolder: NewBookingHolder
) : ViewModel(), NewBookingHolderInterface {


    // Key of the last posted UI state; a matching request is not posted again
    private var _uiKey: RequestedNewBookingConfirmationUIKey? = null
    private val _ui: MutableLiveData<NewBookingConfirmationUI> = MutableLiveData()
    val newBookingConfirmationUI: LiveData<NewBookingConfirmationUI> = _ui

    fun safeRequestNewBookingConfirmationUI() {
        val postUi = { key: RequestedNewBookingConfirmationUIKey ->
            _ui.postValue(
                NewBookingConfirmationUI(
                    selectedPlace = key.place,
                    selectedPack = key.pack,
                    selectedDate = key.date,
                    selectedTime = key.time,
                    selectedAmount = key.amount
                )
            )
        }
        // All five selections must be set, or the !! throws a NullPointerException.
        val key = RequestedNewBookingConfirmationUIKey(
            newBookingData.place!!,
            newBookingData.pack!!,
            newBookingData.date!!,
            newBookingData.time!!,
            newBookingData.amount!!
        )
        if (_uiKey == key) {
            return
        } else {
            _uiKey = key
            postUi(key)
        }
    }

    fun confirmNewBooking(
        onDone: ()->Unit
    ) {
        // A login state other than DT.Ok throws, so booking needs a logged-in user.
        val userId = interactor.login.getLastValue().let {
            when (it){
                is DT.Ok -> it.data.id
                else-> throw RuntimeException()
            }
        }
        val amount  = newBookingData.amount!!
        val date  = newBookingData.date!!
        val time = newBookingData.time!!
        // The result is handled on the UI scheduler, so onDone and handleFailure run there.
        interactor.createBooking(
            idSchedule = time.id,
            idCustomer = userId, num =  amount,
            bDate = date
        ).observeOn(interactor.schedulers.ui()).doOnSuccess { op ->
            when (op) {
                is OP.Success -> {
                    // This runs before onDone, so whatever the callback starts sees the config as
                    // outdated.
                    interactor.markConfigOutdated()
                    onDone()
                }
                is OP.Error -> handleFailure(op)
            }.exhaustive
        }.subscribe().also { _disposables.add(it) }
    }

    private fun handleFailure(op: OP.Error<Unit, BkCreateBookingError>) {
        val  toRes = when (val error = op.error) {
            is BkCreateBookingError.Failed -> error.toRes
            is BkCreateBookingError.Common -> error.e.toRes
        }
        // Keeps the shown selections and only sets the message.
        _ui.postValue(_ui.value!!.copy(message = toRes))
        // Clearing the key lets the next request repost the same selections instead of returning
        // early.
        _uiKey = null
    }

    /**
     * Read through on each access, so later changes in the holder are seen.
     */
    override val newBookingData: NewBookingConfig
        get() = newBookingHolder.newBookingData

    // The booking requests started from this screen
    private val _disposables = CompositeDisposable()

    override fun onCleared() {
        // Disposes pending booking requests, so onDone is not called after the ViewModel is
        // cleared.
        _disposables.clear()
        super.onCleared()
    }

}

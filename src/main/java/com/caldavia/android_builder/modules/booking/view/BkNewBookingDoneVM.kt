/*
 * View model for the completed-booking screen, reading the booking state kept in the injected
 * NewBookingHolder. safeStart builds one NewBookingDoneUI from that data and posts it through ui
 * for the screen to observe.
 */
package com.caldavia.android_builder.modules.booking.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.caldavia.android_builder.modules.booking.bussiness.BkInteractor

class BkNewBookingDoneVM(
    val interactor: BkInteractor,
    val newBookingHolder: NewBookingHolder
) : ViewModel(), NewBookingHolderInterface {

    private val _ui = MutableLiveData<NewBookingDoneUI>()
    val ui: LiveData<NewBookingDoneUI>
        get() = _ui


    fun safeStart() {
        // place, pack and time must already be set, or the !! checks throw; postValue lets this
        // run off the main thread.
        _ui.postValue(
            NewBookingDoneUI(
                placeAndDate = PlaceAndDate(newBookingData.place!!, newBookingData.date),
                pack = newBookingData.pack!!,
                timeAndAmount = TimeAndAmount(newBookingData.time!!, newBookingData.amount)
            )
        )
    }

    override val newBookingData: NewBookingConfig
        get() = newBookingHolder.newBookingData
}

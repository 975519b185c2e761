/*
 * View model for the place-selection step. It asks the interactor to refresh the places, maps each
 * value from the places stream into a NewBookingPlacesUI paired with the booking date, and
 * publishes it through LiveData. Booking data is read through the shared holder. The stream
 * subscription is kept in a CompositeDisposable and cleared in onCleared.
 */
package com.caldavia.android_builder.modules.booking.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.caldavia.android_builder.modules.booking.bussiness.BkInteractor
import com.caldavia.android_builder.utils.apiController.ApiController

import io.reactivex.disposables.CompositeDisposable

class BkNewBookingPlacesVM(
    private val interactor: BkInteractor,
    private val newBookingHolder: NewBookingHolder)
    : ViewModel(), NewBookingHolderInterface
{
    // Holds the stream subscriptions made in safeRequestPlacesUI until onCleared clears them.
    private val _disposables = CompositeDisposable()

    private val _newBookingPlacesUI = MutableLiveData<NewBookingPlacesUI>()
    val newBookingPlacesUI: LiveData<NewBookingPlacesUI>
        get() = _newBookingPlacesUI

    override fun onCleared()
    {
        super.onCleared()
        _disposables.clear()
    }

    fun safeRequestPlacesUI()
    {
        // UpdateMode.ALWAYS forces a request on every call. This subscription is not added to
        // _disposables.
        interactor.places().callRequest(ApiController.UpdateMode.ALWAYS).subscribe()

        // postValue can be called from any thread. date!! throws if no date was set before places
        // are requested.
        _disposables.add(
        interactor.places().dt.subscribe { _newBookingPlacesUI.postValue(NewBookingPlacesUI(it, newBookingData.date!!)) })
    }

    // Read through the holder on each access instead of being stored here.
    override val newBookingData: NewBookingConfig
        get() = newBookingHolder.newBookingData
}

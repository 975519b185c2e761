/*
 * Loads the packs for the place and date already chosen in the shared booking holder and exposes
 * them as LiveData. A request first posts a state with DT.NoData. It then starts the interactor's
 * call and posts a new state for each item from its data stream. Repeated requests for an equal
 * place and date key are skipped.
 */
package com.caldavia.android_builder.modules.booking.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.caldavia.android_builder.modules.booking.bussiness.BkInteractor
import com.caldavia.android_builder.modules.global.DT

class BkNewBookingPacksVM(
        val interactor: BkInteractor,
        val newBookingHolder: NewBookingHolder
) : ViewModel(), NewBookingHolderInterface {

    override val newBookingData: NewBookingConfig
        get() = newBookingHolder.newBookingData

    private val _newBookingPacksUI: MutableLiveData<NewBookingPacksUI> = MutableLiveData()
    val newBookingPacksUI: LiveData<NewBookingPacksUI>
        get() = _newBookingPacksUI

    /**
     * Place and date of the last request, used to skip repeats.
     */
    private var lastRequestedNewBookingPacksUIKey: BkCuratedPlaceKey? = null
    fun safeRequestNewBookingPacksUI() {
        // Requires place and date to be non-null; !! throws otherwise.
        val requestNewBookingPacksUI = {
            val pl = newBookingData.place!!
            val d = newBookingData.date!!
            _newBookingPacksUI.postValue(NewBookingPacksUI(pl, DT.NoData(), d))
            val c = interactor.packs(pl.id)
            c.callRequest().subscribe()
            c.dt.doOnNext {
                // postValue lets stream items arrive on any thread.
                _newBookingPacksUI.postValue(NewBookingPacksUI(pl, it, d))
            }.subscribe()
        }
        // The key is built before the check, so a missing place or date throws here.
        val k = BkCuratedPlaceKey(newBookingData.place!!, newBookingData.date!!)
        if (lastRequestedNewBookingPacksUIKey == k) {
            return
        }
        // The key is recorded before the request starts, so a second call with an equal key
        // returns even if the first request never delivered.
        lastRequestedNewBookingPacksUIKey = k
        requestNewBookingPacksUI()
    }

}

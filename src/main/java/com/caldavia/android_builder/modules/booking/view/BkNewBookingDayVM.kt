/*
 * Publishes the state for the booking day screen: today's date and the date to preselect. The
 * preselected date comes from the shared booking data, or is the current time when no date has
 * been chosen yet.
 */
package com.caldavia.android_builder.modules.booking.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.caldavia.android_builder.modules.booking.bussiness.BkInteractor

import java.util.Date

class BkNewBookingDayVM(
    val interactor: BkInteractor,
    val newBookingHolder: NewBookingHolder
) : ViewModel(), NewBookingHolderInterface {

    private var requestedNewBookingConfirmationUIKey: RequestedNewBookingDayUIKey? = null
    private val _newBookingDayUI = MutableLiveData<NewBookingDayUI>()
    val newBookingDayUI: LiveData<NewBookingDayUI> get() = _newBookingDayUI

    /* FETCH */

    fun safeRequestNewBookingDayUI(today: Date) {
        val key = RequestedNewBookingDayUIKey(today)
        // A repeated call with an equal key returns early, so the state is posted once per
        // distinct today value. This depends on how the key compares for equality.
        if (requestedNewBookingConfirmationUIKey == key) {
            return
        }
        requestedNewBookingConfirmationUIKey = key

        val newBookingDate = newBookingData.date
        _newBookingDayUI.postValue(
            NewBookingDayUI(
                today = key.today,
                initialDate = newBookingDate ?: Date()
            )
        )
    }

    override val newBookingData: NewBookingConfig
        get() = newBookingHolder.newBookingData
}

/*
 * Creates the booking screens' view models for ViewModelProvider and gives each one the same
 * interactor and NewBookingHolder, so all screens of one activity share the booking being built.
 * create tests the requested class against each known view model in turn with isAssignableFrom and
 * returns a new instance of the first match.
 */
package com.caldavia.android_builder.modules.booking.view

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.caldavia.android_builder.config.ConfigHolder
import com.caldavia.android_builder.di.ActivityScoped
import com.caldavia.android_builder.modules.booking.bussiness.BkInteractor
import javax.inject.Inject

/**
 * There is one factory per activity scope, and the views pass the activity to ViewModelProviders,
 * so each view model it creates lives as long as that activity.
 */
@ActivityScoped
class BKMainVMFactory @Inject constructor(
    val interactor: BkInteractor,
    val configHolder: ConfigHolder,
    val newBookingHolder : NewBookingHolder
) : ViewModelProvider.Factory {

    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(BkMainVM::class.java)) {
            return BkMainVM(interactor, newBookingHolder) as T
        } else if (modelClass.isAssignableFrom(BkNewBookingDayVM::class.java)) {
            return BkNewBookingDayVM(interactor, newBookingHolder) as T
        }
        else if (modelClass.isAssignableFrom(BkNewBookingPacksVM::class.java)) {
            return BkNewBookingPacksVM(interactor, newBookingHolder) as T
        }
        else if (modelClass.isAssignableFrom(BkNewBookingPlacesVM::class.java)) {
            return BkNewBookingPlacesVM(interactor, newBookingHolder) as T
        }
        else if (modelClass.isAssignableFrom(BkNewBookingTimesVM::class.java)) {
            return BkNewBookingTimesVM(interactor, newBookingHolder) as T
        }
        else if (modelClass.isAssignableFrom(BkNewBookingConfirmationVM::class.java)) {
            return BkNewBookingConfirmationVM(interactor, newBookingHolder) as T
        }
        else if (modelClass.isAssignableFrom(BkNewBookingDoneVM::class.java)) {
            return BkNewBookingDoneVM(interactor, newBookingHolder) as T
        }
        // Any class not in the chain above ends here, so a new booking view model must be added to
        // the chain before a screen can request it through this factory.
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}

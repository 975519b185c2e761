/*
 * Holds a single NewBookingConfig, created once with the holder, in a class marked ActivityScoped
 * and built by constructor injection.
 */
package com.caldavia.android_builder.modules.booking.view

import com.caldavia.android_builder.di.ActivityScoped

import javax.inject.Inject

@ActivityScoped
class NewBookingHolder @Inject constructor(): NewBookingHolderInterface {
    override val newBookingData = NewBookingConfig()
}

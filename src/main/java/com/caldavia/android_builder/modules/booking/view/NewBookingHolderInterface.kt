/*
 * Exposes the booking's NewBookingConfig as a read-only reference, which NewBookingHolder
 * implements.
 */
package com.caldavia.android_builder.modules.booking.view

interface NewBookingHolderInterface {
    val newBookingData: NewBookingConfig
}

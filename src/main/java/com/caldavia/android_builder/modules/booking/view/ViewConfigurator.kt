/*
 * Fills a given view from one data item at a position index.
 */
package com.caldavia.android_builder.modules.booking.view

import android.view.View

interface ViewConfigurator<T> {
    fun configure(index: Int, view: View, data: T)
}

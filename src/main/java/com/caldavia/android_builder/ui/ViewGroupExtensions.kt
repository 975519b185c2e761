/*
 * Rebuilds a container's children from a list: each item gets one inflated child, which is then
 * configured with its index and item.
 */
package com.caldavia.android_builder.ui

import android.view.View
import android.view.ViewGroup
import com.caldavia.android_builder.modules.booking.view.ViewConfigurator

fun <T> ViewGroup.cleanAndFill(inflater: (ViewGroup) -> View, data: List<T>, configurator: ViewConfigurator<T>) {
    this.removeAllViews()
    data.forEach { _ ->this.addView(inflater(this)) }
    (0 until data.size).forEach { index: Int -> configurator.configure(index, this.getChildAt(index), data[index]) }
}

/*
 * Maps four UI states onto a button and a progress bar, so callers switch between them with one
 * handle call.
 */
package com.caldavia.android_builder.utils

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import com.caldavia.android_builder.extensions.exhaustive

enum class LoadableButtonState {
    BUTTON_ENABLED, BUTTON_DISABLED, LOADER, GONE;

    fun handle(button: Button, loader: ProgressBar) = when(this) {
        BUTTON_ENABLED -> {
            button.visibility = View.VISIBLE
            button.isEnabled = true
            loader.visibility = View.GONE
        }
        BUTTON_DISABLED -> {
            button.visibility = View.VISIBLE
            button.isEnabled = false
            loader.visibility = View.GONE
        }
        // isEnabled is left untouched because the button is hidden; BUTTON_ENABLED and
        // BUTTON_DISABLED both set it again when they show the button.
        LOADER -> {
            button.visibility = View.GONE
            loader.visibility = View.VISIBLE
        }
        GONE -> {
            button.visibility = View.GONE
            loader.visibility = View.GONE
        }
    }.exhaustive
}

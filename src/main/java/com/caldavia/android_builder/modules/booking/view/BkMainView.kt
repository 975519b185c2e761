package com.caldavia.android_builder.modules.booking.view

import android.content.res.Resources
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import com.caldavia.android_builder.utils.StringRes

private const val ARG_XML = "param1"

/**
 * Null hides the label; otherwise it is shown with the resolved text.
 */
fun StringRes?.handle(label: TextView, resources: Resources)  {
    when {
        this == null -> label.visibility = GONE
        else -> {
            label.visibility = VISIBLE
            label.text = toText(resources)
        }
    }
}

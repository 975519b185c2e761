/*
 * Extensions that apply a GeneralColors theme to widgets: text takes textColor, tints and accents
 * take the app bar background color, and root containers take backgroundColor.
 */
package com.caldavia.android_builder.utils

import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import com.caldavia.android_builder.config.pojos.generalData.GeneralColors
import com.prolificinteractive.materialcalendarview.MaterialCalendarView

/**
 * Wraps one color int as a ColorStateList with the same color for every state, as the tint setters
 * need.
 */
fun Int.getStList() = ColorStateList.valueOf(this)

fun Button.customize(theme: GeneralColors){
    setTextColor(theme.textColor)
    backgroundTintList = theme.appBar.backgroundColor.getStList()
}

fun ImageButton.customize(theme: GeneralColors){
    backgroundTintList = theme.appBar.backgroundColor.getStList()
    // Tints only the drawable the button holds now; a drawable set later is not tinted by this
    // call.
    drawable.setTintList(theme.textColor.getStList())
}

fun ViewGroup.customizeRoot(theme: GeneralColors){
    setBackgroundColor(theme.backgroundColor)
}

fun TextView.customize(theme: GeneralColors){
    this.setTextColor(theme.textColor)
}

fun ProgressBar.customize(theme: GeneralColors){
    indeterminateTintList = ColorStateList.valueOf(theme.appBar.backgroundColor)
    progressTintList = ColorStateList.valueOf(theme.appBar.backgroundColor)
}

fun MaterialCalendarView.customize(theme: GeneralColors){
    selectionColor = theme.appBar.backgroundColor
}

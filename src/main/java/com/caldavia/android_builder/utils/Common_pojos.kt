/*
 * Extensions that show a StringRes in a Snackbar on a root view, resolving its text through the
 * given Resources; they differ only in display length.
 */
package com.caldavia.android_builder.utils

import android.content.res.Resources
import android.view.View
import com.google.android.material.snackbar.Snackbar

fun StringRes.showSnackbarLong(rootView: View, resources: Resources) {
    Snackbar.make(rootView, this.toText(resources), Snackbar.LENGTH_LONG).show()
}
fun StringRes.showSnackbarShort(rootView: View, resources: Resources) {
    Snackbar.make(rootView, this.toText(resources), Snackbar.LENGTH_SHORT).show()
}

/**
 * Stays shown until dismissed or replaced.
 */
fun StringRes.showSnackbarIndefinite(rootView: View, resources: Resources) {
    Snackbar.make(rootView, this.toText(resources), Snackbar.LENGTH_INDEFINITE).show()
}

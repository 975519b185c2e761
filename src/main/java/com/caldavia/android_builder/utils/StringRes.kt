/*
 * Keeps a string resource id and its format arguments so the text can be resolved later; toText
 * formats it once a Resources instance is available.
 */
package com.caldavia.android_builder.utils

import android.content.res.Resources

class StringRes(@androidx.annotation.StringRes private val res: Int, private vararg val formatArgs: Any) {

    fun toText(resources: Resources): String = resources.getString(res, *formatArgs)

}

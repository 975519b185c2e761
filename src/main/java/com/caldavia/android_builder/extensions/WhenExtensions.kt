/*
 * Returns the receiver unchanged; appended to a when, it forces exhaustive branches.
 */
package com.caldavia.android_builder.extensions

val <T> T.exhaustive: T
    get() = this

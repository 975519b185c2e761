/*
 * Treats any nonzero Int as true, so both 1 and -1 give true.
 */
package com.caldavia.android_builder.extensions

val Int.toBool: Boolean
    get() = this != 0

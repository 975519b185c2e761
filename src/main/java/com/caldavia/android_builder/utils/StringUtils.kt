/*
 * Normalizes email and field strings, while passwords are returned unchanged.
 */
package com.caldavia.android_builder.utils

import java.util.Locale

/**
 * Inner spaces also go, so " A b@x " becomes "ab@x".
 */
val String.sanitizedEmail get() = trim().lowercase(Locale.ROOT).replace(" ", "")

val String.sanitizedPwd get() = this

val String.sanitizedFieldValue get() = trim()

package com.caldavia.android_builder.modules.login.utils

/**
 * The default empty message lets callers omit the argument; the body never reads it.
 */
fun doNothing(message: String = "") {
	// Intentionally does nothing.
}

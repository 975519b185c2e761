package com.caldavia.android_builder.modules.login.utils

/**
 * The default empty message lets callers omit the argument; the body never reads it.
 */
fun LOAF(message: String = "") {
	// Intentionally does nothing.
}

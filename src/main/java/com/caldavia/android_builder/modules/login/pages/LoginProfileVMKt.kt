package com.caldavia.android_builder.modules.login.pages

import timber.log.Timber

// Logs the throwable and returns it, so it can be thrown inline
internal val Throwable.withLog: Throwable
    get() {
        // Logs at error level with the stack trace, through the planted Timber trees.
        Timber.e(this)
        return this
    }

/*
 * Turns a Throwable from an HTTP call into a CommonHttpErrors case, then into a string resource
 * and finally into displayable text. Callers chain throwable, commonHttp, then toRes or toText.
 */
@file:JvmName("CommonHttpErrorsKt")

package com.caldavia.android_builder.retrofitHttp

import android.content.res.Resources
import android.os.NetworkOnMainThreadException

import com.caldavia.android_builder.R
import com.caldavia.android_builder.retrofitHttp.conectivityInterceptor.NoConnectivityException
import com.caldavia.android_builder.utils.StringRes

import timber.log.Timber

/**
 * Connectivity failures become NoInternet and any other throwable is wrapped in UNEXPECTED;
 * main-thread network use logs and throws instead.
 */
val Throwable.commonHttp: CommonHttpErrors
    get() {
        return when(this) {
            is NoConnectivityException -> CommonHttpErrors.NoInternet()
            // A network call on the main thread is a programming error, not a connection problem
            is NetworkOnMainThreadException -> {
                Timber.wtf(this)
                throw RuntimeException()
            }
            else -> CommonHttpErrors.UNEXPECTED(this)
        }
    }

/**
 * Exhaustive over the sealed class, so a new case fails compilation until it is mapped here.
 */
val CommonHttpErrors.toRes : StringRes
    get() {
        return when(this){
            is CommonHttpErrors.NoInternet -> StringRes(R.string.generic_no_internet_message)
            is CommonHttpErrors.UNEXPECTED -> StringRes(R.string.generic_error)
        }
    }

fun CommonHttpErrors.toText(resources: Resources)  =  toRes.toText(resources)

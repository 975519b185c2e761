/*
 * Declares how a keyed call manager is observed, read, cleared and triggered, with DT states over
 * U and V.
 */
package com.caldavia.android_builder.utils

import com.caldavia.android_builder.modules.global.DT
import io.reactivex.Observable

interface KeyCallManagerInterface<T, U, V> {
    fun obs(): Observable<DT<U, V>>

    fun obsWithOnceCall(): Observable<DT<U, V>>

    fun getLastValue(): DT<U, V>?

    fun clear()

    fun onceCall()

    fun call()

}

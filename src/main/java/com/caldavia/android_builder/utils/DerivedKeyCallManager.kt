package com.caldavia.android_builder.utils

import com.caldavia.android_builder.modules.global.DT
import io.reactivex.Observable

/**
 * Derived Key call manager.
 * Produces observables with data converted by the valueTransformator function
 *
 * @property derivedKey value of K produced by this manager
 * @property source source of data for this class
 * @property valueTransformator function to convert data from the source to the derived datatype
 */
class DerivedKeyCallManager<K1, T1, E1, K2, T2, E2> (val derivedKey: K2, val source: KeyCallManagerInterface<K1, T1, E1>, val valueTransformator: (K2, DT<T1, E1>) -> DT<T2, E2>): KeyCallManagerInterface<K2, T2,  E2> {
    /**
     * When the source has no value, the transformer receives DT.NoData(), so the result is never
     * null.
     */
    override fun getLastValue(): DT<T2, E2>? {
        return valueTransformator(derivedKey, source.getLastValue() ?: DT.NoData())
    }

    override fun obs(): Observable<DT<T2, E2>> {
        // The transform runs again on every emission; results aren't cached.
        return source.obs().map { valueTransformator(derivedKey, it) }
    }

    override fun obsWithOnceCall(): Observable<DT<T2, E2>> {
        return source.obsWithOnceCall().map { valueTransformator(derivedKey, it) }
    }

    /**
     * Calls are forwarded to the shared source, so they affect every other manager built on it.
     */
    override fun clear() {
        source.clear()
    }

    override fun onceCall() {
        source.onceCall()
    }

    override fun call() {
        source.call()
    }
}

/*
 * Wraps a worker in a delegate that supplies a lazily built OnceCaller.
 */
@file:JvmName("OnceCallerKt")

package com.caldavia.android_builder.utils.apiAccessorsOld

import kotlin.properties.ReadOnlyProperty

fun <K> onceCaller(worker: (K) -> Unit): ReadOnlyProperty<Any, OnceCaller<K>> {
    return SafeCallerCreator(worker)
}

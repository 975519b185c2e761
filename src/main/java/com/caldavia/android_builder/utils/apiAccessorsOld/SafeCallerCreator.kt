/*
 * Read-only delegate that builds one OnceCaller on first read and then returns that same instance
 * on every read.
 */
package com.caldavia.android_builder.utils.apiAccessorsOld

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class SafeCallerCreator <K> (val worker: (K) -> Unit) : ReadOnlyProperty<Any, OnceCaller<K>> {

    val caller: OnceCaller<K> by lazy { OnceCaller(worker) }

    override fun getValue(thisRef: Any, property: KProperty<*>)  = caller
}

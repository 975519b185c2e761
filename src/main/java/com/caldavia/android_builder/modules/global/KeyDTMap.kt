/*
 * Lazily creates and returns one SafeMap of KeyCallManager objects for an EntityBase property. The
 * map's factory lambda gives each manager its key plus the shared request and scheduler.
 */
package com.caldavia.android_builder.modules.global

import com.caldavia.android_builder.utils.EntityBase
import com.caldavia.android_builder.utils.KeyCallManager
import com.caldavia.android_builder.utils.KeyCallManagerInterface
import com.caldavia.android_builder.utils.SafeMap

import io.reactivex.Scheduler
import io.reactivex.Single

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class KeyDTMap<K,V, E>(private val request: (K) -> Single<OP<V,E>>,
                                         private val scheduler: Scheduler): ReadOnlyProperty<EntityBase, SafeMap<K,out KeyCallManagerInterface<K, V, E>>> {
    /**
     * Stays null until the first read, then holds the map for every later read.
     */
    private var safeMap: SafeMap<K, KeyCallManager<K, V, E>>? = null

    /**
     * The return type hides the concrete KeyCallManager behind KeyCallManagerInterface with out
     * variance.
     */
    override fun getValue(thisRef: EntityBase, property: KProperty<*>): SafeMap<K,out KeyCallManagerInterface<K,V, E>>{
        if (safeMap == null ) {
            safeMap = SafeMap(mutableMapOf(), { k -> KeyCallManager(k, scheduler = scheduler, request = request) })
        }
        // The `!!` cannot fail here, because the branch above has just assigned the map.
        return safeMap!!
    }
}

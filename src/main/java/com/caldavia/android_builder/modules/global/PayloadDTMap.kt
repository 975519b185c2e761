/*
 * Lazily creates and returns one SafeMap from key K to PayloadCallManager for an EntityBase
 * property. Only the shared request function reaches each manager; the key does not.
 */
package com.caldavia.android_builder.modules.global

import com.caldavia.android_builder.utils.EntityBase
import com.caldavia.android_builder.utils.PayloadCallManager
import com.caldavia.android_builder.utils.SafeMap

import io.reactivex.Scheduler
import io.reactivex.Single

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PayloadDTMap<K,P,V, E>(private val request: (P) -> Single<OP<V,E>>,
                                   private val scheduler: Scheduler): ReadOnlyProperty<EntityBase, SafeMap<K,PayloadCallManager<P, V, E>>> {
    /**
     * Built on the first read and reused afterwards, so a single delegate instance always yields
     * the same map.
     */
    private var safeMap: SafeMap<K,PayloadCallManager<P, V, E>>? = null

    override fun getValue(thisRef: EntityBase, property: KProperty<*>): SafeMap<K,PayloadCallManager<P,V, E>>{
        if (safeMap == null ) {
            safeMap = SafeMap(mutableMapOf(), { k -> PayloadCallManager(request = request)
            })
        }
        return safeMap!!
    }
}

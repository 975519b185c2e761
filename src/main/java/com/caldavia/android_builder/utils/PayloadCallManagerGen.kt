/*
 * A property delegate that builds one PayloadCallManager from the given request at construction
 * and returns that same instance on every read, so EntityBase subclasses can declare managers with
 * by.
 */
package com.caldavia.android_builder.utils

import com.caldavia.android_builder.modules.global.OP
import io.reactivex.Single
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PayloadCallManagerGen<P, V, E>(
    request: (P) -> Single<OP<V, E>>
) :
    ReadOnlyProperty<EntityBase, PayloadCallManager<P, V, E>> {
    private val payloadCallManager: PayloadCallManager<P, V, E>


    init {
        payloadCallManager = PayloadCallManager(request)
    }

    override fun getValue(
        thisRef: EntityBase,
        property: KProperty<*>
    ): PayloadCallManager<P, V, E> = payloadCallManager
}

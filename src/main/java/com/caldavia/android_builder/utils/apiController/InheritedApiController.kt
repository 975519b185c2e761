/*
 * Adapts a parent controller to another payload type and value type. For each outer payload, the
 * factory for payloadedMap converts the payload with payloadTransformer and asks the parent for
 * the matching controller. It then wraps that controller in InheritedPayloadApiController, so
 * every result gets valueTranformer applied together with the outer payload.
 */
package com.caldavia.android_builder.utils.apiController

import com.caldavia.android_builder.modules.global.OP
import com.caldavia.android_builder.utils.SafeMap

class InheritedApiController<P1, V1, P2, V2, E> (private val parent: ApiController<P1, V1, E>,
                                                            private val payloadTransformer: (P2)->P1,
                                                            private val valueTranformer: (P2, V1)-> OP<V2, E>
                                                            ): ApiController<P2, V2, E> {

    private val payloadedMap = SafeMap<P2, PayloadedApiController<P2, V2, E>> {
        val newPayload = payloadTransformer(it)
        InheritedPayloadApiController(it, parent.payload(newPayload), valueTranformer)
    }

    override fun payload(payload: P2): PayloadedApiController<P2, V2, E> {
        return payloadedMap[payload]
    }
}

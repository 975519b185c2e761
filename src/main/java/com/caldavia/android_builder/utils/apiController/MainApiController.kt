/*
 * Root controller built from an api function. For each payload, the factory for payloadedMap calls
 * api to get a Single. It gives that Single to a MainPailoadedApiController.
 */
package com.caldavia.android_builder.utils.apiController

import com.caldavia.android_builder.modules.global.OP
import com.caldavia.android_builder.utils.SafeMap
import io.reactivex.Single

class MainApiController<P, V, E>(val api: (P) -> Single<OP<V, E>>) :
    ApiController<P, V, E> {

    private val payloadedMap = SafeMap<P, PayloadedApiController<P, V, E>> {
        MainPailoadedApiController(it, api(it))
    }

    override fun payload(payload: P): PayloadedApiController<P, V, E> {
        return payloadedMap[payload]
    }
}

/*
 * pipe derives a controller that maps its payloads onto the parent's payloads and transforms each
 * result using the outer payload.
 */
@file:JvmName("ApiControllerKt")

package com.caldavia.android_builder.utils.apiController

import com.caldavia.android_builder.modules.global.OP

fun <P1, P2, V1, V2, E> ApiController<P1, V1, E>.pipe(payloadTransformer: (P2)->P1, valueTranformer: (P2, V1) -> OP<V2, E>): InheritedApiController<P1, V1, P2, V2, E>{
    return InheritedApiController(this, payloadTransformer, valueTranformer)
}

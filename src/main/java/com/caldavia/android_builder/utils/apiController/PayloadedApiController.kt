/*
 * Describes a controller tied to one payload that publishes request state as a stream and a latest
 * value, and starts requests with defaultable update, concurrency and delay modes.
 */
package com.caldavia.android_builder.utils.apiController

import com.caldavia.android_builder.modules.global.DT
import com.caldavia.android_builder.modules.global.OP

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.annotations.CheckReturnValue

interface PayloadedApiController<P, V, E> {
    val payload: P

    val dt: Observable<DT<V, E>>
    val lastValue: DT<V,E>?

    fun markAsOutdated()
    /**
     * Static analysis flags callers that drop the returned Single.
     */
    @CheckReturnValue
    fun callRequest(
        update: ApiController.UpdateMode = ApiController.UpdateMode.IF_NO_SUCCESS_DATA,
        concurrency: ApiController.ConcurrencyMode = ApiController.ConcurrencyMode.SUBSCRIBE_TO_PREVIUS,
        delay: ApiControllerDelay = ApiControllerDelay.NONE
    ): Single<OP<V, E>>
}

/*
 * Presents a source controller under another payload type and value type. Reads of dt and
 * lastValue, and calls to callRequest, pass straight through to source. Each DT or OP that comes
 * back is mapped with transform, using this controller's payload and valueTranformer. Nothing is
 * stored here, so each access to dt builds a new mapped stream. markAsOutdated only sets the flag
 * on source, so the next request through that source makes a fresh call.
 */
package com.caldavia.android_builder.utils.apiController

import com.caldavia.android_builder.modules.global.OP
import io.reactivex.Observable
import io.reactivex.Single
import javax.annotation.CheckReturnValue
import com.caldavia.android_builder.modules.global.DT

class InheritedPayloadApiController <P1, V1, P2, V2, E> (override val payload: P2,
                                                                     private val source: PayloadedApiController<P1, V1, E>,
                                                                     private val valueTranformer: (P2, V1)-> OP<V2, E>
                                                                     ) : PayloadedApiController<P2, V2, E> {

    override val dt: Observable<DT<V2, E>>
        get() {
            return source.dt.map { it.transform(payload, valueTranformer) }
        }

    override val lastValue: DT<V2, E>?
        get() {
            return source.lastValue?.transform(payload, valueTranformer)
        }


    @CheckReturnValue
    override fun callRequest(update: ApiController.UpdateMode, concurrency: ApiController.ConcurrencyMode, delay: ApiControllerDelay): Single<OP<V2, E>> {
        return source.callRequest(update, concurrency, delay).map { it.transform(payload, valueTranformer) }
    }

    override fun markAsOutdated() {
        source.markAsOutdated()
    }
}

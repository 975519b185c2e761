/*
 * Holds the request state for one payload. _dt is a BehaviorSubject seeded with NoData; it keeps
 * the latest DT and replays it to subscribers of dt. callRequest either returns that stored value
 * or starts generateCall. generateCall runs through SingleCallConcurrencyManager, sets Ongoing on
 * subscribe and stores the result's dt on success. markAsOutdated sets a flag, and the next
 * callRequest uses it to force a fresh call whatever the update mode.
 */
package com.caldavia.android_builder.utils.apiController

import com.caldavia.android_builder.modules.global.DT
import com.caldavia.android_builder.modules.global.OP
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import javax.annotation.CheckReturnValue

class MainPailoadedApiController<P, V, E> (override val payload: P, val api: Single<OP<V, E>>) : PayloadedApiController<P,V,E> {

    override val dt: Observable<DT<V, E>>
        get() = _dt
    override val lastValue: DT<V, E>?
        get() = _dt.value
    @CheckReturnValue
    override fun callRequest(update: ApiController.UpdateMode, concurrency: ApiController.ConcurrencyMode, delay: ApiControllerDelay): Single<OP<V, E>> {
        return Single.create { emitter ->
            val wasOutdated = outdated
            outdated = false
            if (wasOutdated) generateCall(concurrency, delay).subscribe { value -> emitter.onSuccess(value) }
            else{
                val lastValue = this._dt.value
                        ?: throw IllegalStateException("BehabiourSubject created with default. Should never be null")


                val source = when (update) {
                    ApiController.UpdateMode.ALWAYS -> generateCall(concurrency, delay)
                    // Example: under IF_NO_DATA a stored Error is returned as it is, while
                    // IF_NO_SUCCESS_DATA calls again. A stored Ongoing starts a call in both
                    // modes, and the concurrency mode decides how that call is handled.
                    ApiController.UpdateMode.IF_NO_DATA -> {
                        when (lastValue) {
                            is DT.Error -> Single.just(lastValue.toOP)
                            is DT.Ok -> Single.just(lastValue.toOP)
                            is DT.NoData, is DT.Ongoing -> generateCall(concurrency, delay)
                        }
                    }
                    ApiController.UpdateMode.IF_NO_SUCCESS_DATA -> {
                        when (lastValue) {
                            is DT.Ongoing, is DT.Error, is DT.NoData -> generateCall(concurrency, delay)
                            is DT.Ok -> Single.just(lastValue.toOP)
                        }
                    }
                }
                source.subscribe { value -> emitter.onSuccess(value) }
            }
        }
    }

    private fun generateCall(concurrency: ApiController.ConcurrencyMode, delay: ApiControllerDelay): Single<OP<V, E>> {
        // Ongoing is pushed at subscription, so observers of dt see it before the call finishes.
        return concurrencyManager.call(concurrency, delay).doOnSubscribe { _dt.onNext(DT.Ongoing()) }.doOnSuccess { _dt.onNext(it.dt) }
    }

    private var outdated : Boolean = false
    override fun markAsOutdated() {
        outdated = true
    }


    private val _dt: BehaviorSubject<DT<V, E>> = BehaviorSubject.createDefault(DT.NoData())
    private val concurrencyManager = SingleCallConcurrencyManager(api)
}

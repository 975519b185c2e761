/*
 * Lets concurrent callers share or replace one run of a Single. Each subscriber first listens for
 * the next published result, then either starts a call or joins the running one. A success reaches
 * every waiting subscriber, while an error fails them all.
 */
package com.caldavia.android_builder.utils.apiController

import com.caldavia.android_builder.extensions.exhaustive
import com.caldavia.android_builder.modules.global.OP

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

internal class SingleCallConcurrencyManager<V, E>(
    private val api: Single<OP<V, E>>
) {
    /**
     * A PublishSubject that has errored cannot emit again, so it is replaced only on failure.
     */
    private var results = PublishSubject.create<OP<V, E>>()
    private var ongoingCallDisposable: Disposable? = null

    fun call(
        concurrency: ApiController.ConcurrencyMode,
        delay: ApiControllerDelay
    ): Single<OP<V, E>> =
        Single.create { emitter -> synchronized(this) {
            // Every subscriber receives the next result published by whichever call completes
            results.take(1).subscribe({ emitter.onSuccess(it) }, { emitter.tryOnError(it) })

            when (concurrency) {
                ApiController.ConcurrencyMode.ABORT_PREVIUS -> {
                    // Disposing the old call drops its result, so subscribers waiting on it get
                    // the new call's outcome.
                    ongoingCallDisposable?.dispose()
                    ongoingCallDisposable = createNewCall(delay)
                }
                ApiController.ConcurrencyMode.SUBSCRIBE_TO_PREVIUS -> {
                    // With no handle, or a disposed one, a new call starts; otherwise this
                    // subscriber only waits on the running call.
                    if (ongoingCallDisposable == null || ongoingCallDisposable?.isDisposed ?: true) {
                        ongoingCallDisposable = createNewCall(delay)
                    } else Unit
                }
            }.exhaustive
        } }

    private fun createNewCall(delay: ApiControllerDelay) =
        api.delay(delay.time, delay.timeUnit).subscribe({ op ->
            synchronized(this) {
                if (ongoingCallDisposable?.isDisposed == true) ongoingCallDisposable = null
                results.onNext(op)
            }
        }, { error ->
            synchronized(this) {
                if (ongoingCallDisposable?.isDisposed == true) ongoingCallDisposable = null
                // Swapping before signalling means subscribers that arrive afterwards listen on a
                // subject that can still emit.
                val failed = results
                results = PublishSubject.create()
                failed.onError(error)
            }
        })
}

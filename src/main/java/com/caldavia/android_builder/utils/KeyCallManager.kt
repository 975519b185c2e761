/*
 * Runs a request for one fixed key and publishes its progress through a behavior subject that
 * starts at NoData and replays the latest value to each new observer. call cancels any pending
 * request, emits Ongoing when the request is subscribed on the given scheduler, then emits the dt
 * of the result. onceCall only starts a call when the last value is NoData, Error or null, so an
 * Ongoing or Ok state is kept as it is.
 */
package com.caldavia.android_builder.utils

import com.caldavia.android_builder.extensions.exhaustive
import com.caldavia.android_builder.modules.global.DT
import com.caldavia.android_builder.modules.global.DT.Error
import com.caldavia.android_builder.modules.global.DT.NoData
import com.caldavia.android_builder.modules.global.DT.Ok
import com.caldavia.android_builder.modules.global.DT.Ongoing
import com.caldavia.android_builder.modules.global.OP
import com.caldavia.android_builder.modules.login.utils.doNothing
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import javax.annotation.CheckReturnValue

class KeyCallManager<K, T, E>(
    val key: K,
    private val scheduler: Scheduler,
    val request: (K) -> Single<OP<T, E>>
) : KeyCallManagerInterface<K, T, E> {
    private val _subject: BehaviorSubject<DT<T, E>> = BehaviorSubject.createDefault(NoData())
    private val _disposables = CompositeDisposable()

    override fun obs(): Observable<DT<T, E>> {
        return _subject.hide()
    }

    override fun obsWithOnceCall(): Observable<DT<T, E>> {
        onceCall()

        return _subject.hide()
    }

    override fun getLastValue(): DT<T, E>? = _subject.value

    override fun clear() {
        _disposables.clear()
        // Without this reset, a cancelled request would leave observers stuck on Ongoing, and
        // onceCall would then never start a new one.
        if (getLastValue() is Ongoing) _subject.onNext(NoData())
    }

    @CheckReturnValue
    override fun onceCall() {
        when (getLastValue()) {
            is Ongoing -> doNothing()
            is NoData -> call()
            is Ok -> doNothing()
            is Error -> call()
            null -> call()
        }.exhaustive
    }

    @CheckReturnValue
    override fun call() {
        clear()

        val disposable = request(key)
            .doOnSubscribe { _subject.onNext(Ongoing()) }
            .subscribeOn(scheduler)
            .subscribe { op -> _subject.onNext(op.dt) }

        _disposables.add(disposable)
    }
}

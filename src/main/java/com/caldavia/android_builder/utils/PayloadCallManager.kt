/*
 * Runs a request with a payload given on each call and mirrors its progress into a behavior
 * subject that starts at NoData. call returns a lazy Single: only when it is subscribed does it
 * emit Ongoing, run the request, push the result's dt to the subject and pass the result on.
 * postValue overwrites the state directly.
 */
package com.caldavia.android_builder.utils

import com.caldavia.android_builder.modules.global.DT
import com.caldavia.android_builder.modules.global.DT.NoData
import com.caldavia.android_builder.modules.global.DT.Ongoing
import com.caldavia.android_builder.modules.global.OP
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject

class PayloadCallManager<P, T, E>(
    val request: (P) -> Single<OP<T, E>>
) {
    private val _subject: BehaviorSubject<DT<T, E>> = BehaviorSubject.createDefault(NoData())
    private val _disposables = CompositeDisposable()

    fun obs(): Observable<DT<T, E>> {
        return _subject.hide()
    }

    fun getLastValue(): DT<T, E> = _subject.value ?: NoData()

    fun clear() = _disposables.clear()

    fun call(payload: P): Single<OP<T, E>> {
        clear()

        return Single.create { emitter ->
            _subject.onNext(Ongoing())

            request(payload)
                .doOnSubscribe { _disposables.add(it) }
                .subscribe { op ->
                    _subject.onNext(op.dt)
                    emitter.onSuccess(op)
                }
        }
    }

    fun postValue(newVal: DT<T, E>) {
        _subject.onNext(newVal)
    }
}

/*
 * Chainable helpers: two log through Timber and return the receiver unchanged, one adds a
 * Disposable to a given CompositeDisposable.
 */
package com.caldavia.android_builder.utils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import timber.log.Timber

val <T> T?.logWifNull:T?
    get(){
    if(this==null){
        Timber.e("Variable is null")
    }
    return this

}

val Throwable.logError:Throwable
    get(){
    Timber.e(this)
    return this

}

fun Disposable.addDisposebag(bag:CompositeDisposable){
    bag.add(this)
}

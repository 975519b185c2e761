/*
 * Factory functions that build request-driven DT maps and a payload call manager from a request
 * returning Single<OP>.
 */
@file:JvmName("DTKt")

package com.caldavia.android_builder.modules.global

import com.caldavia.android_builder.utils.PayloadCallManagerGen

import io.reactivex.Scheduler
import io.reactivex.Single

fun <K,V, E> dtMapKey(scheduler: Scheduler, request: (K) -> Single<OP<V,E>>) = KeyDTMap<K,V,E>(request, scheduler)

/**
 * K is only the map key, while P is what the request receives, so keys and payloads are separate
 * types.
 */
fun <K,P,V, E> dtMapPayload(scheduler: Scheduler, request: (P) -> Single<OP<V,E>>) = PayloadDTMap<K,P,V,E>(request, scheduler)

fun <P,V, E> caller(request: (P) -> Single<OP<V, E>>) = PayloadCallManagerGen(request)

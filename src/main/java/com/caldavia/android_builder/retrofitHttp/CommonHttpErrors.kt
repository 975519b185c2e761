/*
 * Sealed set of HTTP failure kinds: offline or unexpected.
 */
package com.caldavia.android_builder.retrofitHttp

sealed class CommonHttpErrors{
    class NoInternet : CommonHttpErrors()
    class UNEXPECTED(val thr : Throwable) : CommonHttpErrors()
}

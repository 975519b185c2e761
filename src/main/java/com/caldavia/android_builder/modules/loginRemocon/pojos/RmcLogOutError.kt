/*
 * A single-case sealed type that wraps a CommonHttpErrors for logout failures.
 */
package com.caldavia.android_builder.modules.loginRemocon.pojos

import com.caldavia.android_builder.retrofitHttp.CommonHttpErrors

sealed class RmcLogOutError {
    class Common(val e: CommonHttpErrors): RmcLogOutError()
}

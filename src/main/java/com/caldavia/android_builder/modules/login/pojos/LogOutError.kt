/*
 * Logout has a single failure case, wrapping a shared HTTP error.
 */
package com.caldavia.android_builder.modules.login.pojos

import com.caldavia.android_builder.retrofitHttp.CommonHttpErrors

sealed class LogOutError {
    class Common(val e: CommonHttpErrors): LogOutError()
}

/*
 * Sealed set of login failures. WrongCredentials, INVALID_RESPONSE and Unexpected expose a fixed
 * string resource as toRes, INVALID_FORMAT and Common wrap a validation result or shared HTTP
 * error, and NO_SAVED_CREDENTIALS carries nothing.
 */
package com.caldavia.android_builder.modules.login.pojos

import com.caldavia.android_builder.R
import com.caldavia.android_builder.modules.login.bussiness.UserCredentialsValidationResult
import com.caldavia.android_builder.retrofitHttp.CommonHttpErrors
import com.caldavia.android_builder.utils.StringRes

sealed class LogInErr {
    class INVALID_FORMAT(val reason: UserCredentialsValidationResult.Invalid): LogInErr()
    class WrongCredentials: LogInErr(){
        val toRes = StringRes(R.string.login_failed_message)
    }
    class INVALID_RESPONSE: LogInErr(){
        val toRes = StringRes(R.string.generic_server_error)
    }
    class Common(val e: CommonHttpErrors): LogInErr()

    /**
     * Shows the same resource as INVALID_RESPONSE; the message is kept only as a field.
     */
    data class Unexpected(val message: String): LogInErr(){
        val toRes = StringRes(R.string.generic_server_error)
    }
    class NO_SAVED_CREDENTIALS: LogInErr()
}

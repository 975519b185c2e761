/*
 * Sealed set of failures when requesting a password recovery code. Failed, UnExistingEmail and
 * Unexpected each build a StringRes for toRes at construction, INVALID_FORMAT wraps a string
 * validation result and Common wraps a shared HTTP error.
 */
package com.caldavia.android_builder.modules.login.pojos

import com.caldavia.android_builder.R
import com.caldavia.android_builder.modules.login.bussiness.StringValidationResult
import com.caldavia.android_builder.retrofitHttp.CommonHttpErrors
import com.caldavia.android_builder.utils.StringRes

sealed class RequestPwdRecoveryCodeErr {

    class Failed: RequestPwdRecoveryCodeErr(){
        val toRes = StringRes(R.string.login_change_pwd_request_code_failed)
    }

    /**
     * Typed to the Invalid variant only, so a passing validation result cannot be stored here.
     */
    class INVALID_FORMAT(val reason: StringValidationResult.Invalid): RequestPwdRecoveryCodeErr()
    class UnExistingEmail: RequestPwdRecoveryCodeErr(){
        val toRes = StringRes(R.string.login_email_not_registered)
    }
    class Common(val e: CommonHttpErrors): RequestPwdRecoveryCodeErr()

    data class Unexpected(val message: String): RequestPwdRecoveryCodeErr(){
        val toRes = StringRes(R.string.generic_unexpected_error)
    }
}

/*
 * A sealed set of login failures, so a when over it can be exhaustive without an else.
 * INVALID_RESPONSE, Unexpected, WrongCredentials and NotValidated each supply a fixed toRes, while
 * NO_SAVED_CREDENTIALS, INVALID_FORMAT and Common carry none.
 */
package com.caldavia.android_builder.modules.loginRemocon.pojos

import com.caldavia.android_builder.R
import com.caldavia.android_builder.modules.loginRemocon.bussiness.RmcUserCredentialsValidationResult
import com.caldavia.android_builder.retrofitHttp.CommonHttpErrors
import com.caldavia.android_builder.utils.StringRes

sealed class RmcLogInErr {
    /**
     * Holds no data and no toRes, and as a plain class its instances compare by identity.
     */
    class NO_SAVED_CREDENTIALS() : RmcLogInErr()
    class INVALID_FORMAT(val reason: RmcUserCredentialsValidationResult.Invalid) : RmcLogInErr()
    class Common(val e: CommonHttpErrors) : RmcLogInErr()
    class INVALID_RESPONSE(): RmcLogInErr() {
        val toRes = StringRes(R.string.generic_server_error)
    }
    /**
     * Shares its string resource with INVALID_RESPONSE, and message stays plain data that toRes
     * does not use.
     */
    data class Unexpected(val message: String): RmcLogInErr() {
        val toRes = StringRes(R.string.generic_server_error)
    }
    class WrongCredentials : RmcLogInErr() {
        val toRes = StringRes(R.string.login_failed_message)
    }
    class NotValidated : RmcLogInErr() {
        val toRes = StringRes(R.string.rmc_login_login_not_validated_error_messsage)
    }
}

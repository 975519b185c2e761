/*
 * Sealed set of registration failures. Failed, RepeatedEmail and Unexpected expose a fixed string
 * resource as toRes, while InvalidFormat and Common hold a payload the caller must turn into text.
 */
package com.caldavia.android_builder.modules.login.pojos

import com.caldavia.android_builder.R
import com.caldavia.android_builder.modules.login.bussiness.RegiterPayloadValidationResult
import com.caldavia.android_builder.retrofitHttp.CommonHttpErrors
import com.caldavia.android_builder.utils.StringRes

sealed class LoginRegisterError {
    class Failed: LoginRegisterError(){
        val toRes = StringRes(R.string.login_register_failed)
    }
    class RepeatedEmail: LoginRegisterError(){
        val toRes = StringRes(R.string.login_register_email_already_registered)
    }
    /**
     * Data classes here compare by their wrapped value, whereas Failed and RepeatedEmail use
     * identity, so two separate instances are never equal.
     */
    data class InvalidFormat( val reason: RegiterPayloadValidationResult.Invalid): LoginRegisterError()


    data class Common(val commonHttp: CommonHttpErrors): LoginRegisterError()
    data class Unexpected(val message: String): LoginRegisterError(){
        val toRes = StringRes(R.string.generic_unexpected_error)
    }
}

/*
 * A sealed set of registration failures. Unexpected, Failed and RepeatedEmail each build a fixed
 * toRes, while InvalidFormat and Common have none and hold a validation result or a
 * CommonHttpErrors instead.
 */
package com.caldavia.android_builder.modules.loginRemocon.pojos

import com.caldavia.android_builder.R
import com.caldavia.android_builder.modules.loginRemocon.bussiness.RmcRegiterPayloadValidationResult
import com.caldavia.android_builder.retrofitHttp.CommonHttpErrors
import com.caldavia.android_builder.utils.StringRes

sealed class RmcLoginRegisterError {
    data class Unexpected(val message: String): RmcLoginRegisterError() {
        val toRes = StringRes(R.string.generic_unexpected_error)
    }
    class Failed: RmcLoginRegisterError() {
        val toRes = StringRes(R.string.login_register_failed)
    }
    class RepeatedEmail : RmcLoginRegisterError() {
        val toRes = StringRes(R.string.login_register_email_already_registered)
    }
    /**
     * As a data class, its equality follows the wrapped Invalid result, and no toRes is defined
     * here.
     */
    data class InvalidFormat(val reason: RmcRegiterPayloadValidationResult.Invalid): RmcLoginRegisterError()
    data class Common(val commonHttp: CommonHttpErrors): RmcLoginRegisterError()
}

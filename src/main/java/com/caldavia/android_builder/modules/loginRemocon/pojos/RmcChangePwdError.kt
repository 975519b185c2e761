/*
 * A sealed hierarchy of the ways a pwd change can fail, so a when over it can cover every case
 * without an else. WrongRecoveryCode, Unexpected, Failed and UnexistingEmail each build a fixed
 * toRes message. INVALID_FORMAT and Common have no toRes and hold a validation result or a
 * CommonHttpErrors instead.
 */
package com.caldavia.android_builder.modules.loginRemocon.pojos

import com.caldavia.android_builder.R
import com.caldavia.android_builder.modules.loginRemocon.bussiness.RmcChangePwdValidationResult
import com.caldavia.android_builder.retrofitHttp.CommonHttpErrors
import com.caldavia.android_builder.utils.StringRes

sealed class RmcChangePwdError {
    class INVALID_FORMAT(val reason: RmcChangePwdValidationResult.Invalid): RmcChangePwdError()
    class Common(val e: CommonHttpErrors): RmcChangePwdError()
    class WrongRecoveryCode : RmcChangePwdError() {
        val toRes = StringRes(R.string.login_wrong_pwd_change_code)
    }
    /**
     * As a data class, two Unexpected values with the same message are equal, but toRes ignores
     * the message.
     */
    data class Unexpected(val message: String): RmcChangePwdError() {
        val toRes = StringRes(R.string.generic_unexpected_error)
    }
    class Failed : RmcChangePwdError() {
        val toRes = StringRes(R.string.login_change_pwd_error)
    }
    class UnexistingEmail : RmcChangePwdError() {
        val toRes = StringRes(R.string.login_email_not_registered)
    }
}

/*
 * A sealed set of failures when requesting a pwd recovery code. INVALID_FORMAT wraps a
 * StringValidationResult from the login module, not an Rmc-specific result, and Common wraps
 * CommonHttpErrors. The other three cases each expose a fixed toRes.
 */
package com.caldavia.android_builder.modules.loginRemocon.pojos

import com.caldavia.android_builder.R
import com.caldavia.android_builder.modules.login.bussiness.StringValidationResult
import com.caldavia.android_builder.retrofitHttp.CommonHttpErrors
import com.caldavia.android_builder.utils.StringRes

sealed class RmcRequestPwdRecoveryCodeErr {
    class INVALID_FORMAT(val reason: StringValidationResult.Invalid): RmcRequestPwdRecoveryCodeErr()
    class Common(val e: CommonHttpErrors): RmcRequestPwdRecoveryCodeErr()
    data class Unexpected(val message: String): RmcRequestPwdRecoveryCodeErr() {
        val toRes = StringRes(R.string.generic_unexpected_error)
    }
    class Failed: RmcRequestPwdRecoveryCodeErr() {
        val toRes = StringRes(R.string.login_change_pwd_request_code_failed)
    }
    /**
     * Uses the same string resource as UnexistingEmail in the change-pwd errors.
     */
    class UnExistingEmail: RmcRequestPwdRecoveryCodeErr() {
        val toRes = StringRes(R.string.login_email_not_registered)
    }
}

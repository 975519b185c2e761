/*
 * Models password-change failures as a sealed hierarchy, so a when over it must cover every
 * subclass. Failed, UnexistingEmail, WrongRecoveryCode and Unexpected build a fixed string
 * resource as toRes when constructed, while INVALID_FORMAT and Common carry a validation result or
 * shared HTTP error instead.
 */
package com.caldavia.android_builder.modules.login.pojos

import com.caldavia.android_builder.R
import com.caldavia.android_builder.modules.login.bussiness.ChangePwdValidationResult
import com.caldavia.android_builder.retrofitHttp.CommonHttpErrors
import com.caldavia.android_builder.utils.StringRes

sealed class ChangePwdError {

    class Failed: ChangePwdError(){
        val toRes = StringRes(R.string.login_change_pwd_error)
    }

    class INVALID_FORMAT(val reason: ChangePwdValidationResult.Invalid): ChangePwdError()
    class UnexistingEmail: ChangePwdError(){
        val toRes = StringRes(R.string.login_email_not_registered)
    }
    class WrongRecoveryCode: ChangePwdError(){
        val toRes = StringRes(R.string.login_wrong_pwd_change_code)
    }
    class Common(val e: CommonHttpErrors): ChangePwdError()
    /**
     * Being a data class, two instances with the same message compare equal; the message does not
     * feed into toRes.
     */
    data class Unexpected(val message: String): ChangePwdError(){
        val toRes = StringRes(R.string.generic_unexpected_error)
    }
}

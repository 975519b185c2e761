/*
 * Outcome of checking a password-change form: either valid, carrying the accepted password, or
 * invalid, carrying a separate failure reason for each field.
 */
package com.caldavia.android_builder.modules.loginRemocon.bussiness

import com.caldavia.android_builder.modules.login.bussiness.ValidationFailureReason

sealed class RmcChangePwdValidationResult() {
    class Valid(val pwd: String) : RmcChangePwdValidationResult()
    /**
     * Every reason is nullable, so each field can be reported on its own.
     */
    data class Invalid(val pwd: ValidationFailureReason?,
                       val pwdConfirmation: ValidationFailureReason?,
                       val code: ValidationFailureReason?) : RmcChangePwdValidationResult()
}

/*
 * Outcome of validating a password change.
 */
package com.caldavia.android_builder.modules.login.bussiness

sealed class ChangePwdValidationResult{
    /**
     * Each field holds its own nullable reason, so several fields can fail together.
     */
    data class Invalid(
        val pwd: ValidationFailureReason?,
        val pwdConfirmation: ValidationFailureReason?,
        val code: ValidationFailureReason?
    ) : ChangePwdValidationResult()

    class Valid(val pwd: String) : ChangePwdValidationResult()
}

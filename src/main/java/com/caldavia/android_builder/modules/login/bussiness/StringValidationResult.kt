/*
 * Result of checking one string: either the accepted string or a single failure reason.
 */
package com.caldavia.android_builder.modules.login.bussiness

sealed class StringValidationResult {
    class Valid(val string: String) : StringValidationResult()
    data class Invalid(val reason: ValidationFailureReason) : StringValidationResult()
}

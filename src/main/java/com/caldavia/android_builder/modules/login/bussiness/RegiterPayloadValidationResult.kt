/*
 * Outcome of checking a registration payload: Valid wraps the payload, while Invalid holds a
 * reason for each failing field.
 */
package com.caldavia.android_builder.modules.login.bussiness

sealed class RegiterPayloadValidationResult {
    class Valid(
        val payload: RegisterCustomerPayload
    ) : RegiterPayloadValidationResult()

    /**
     * Each field defaults to null, which carries no reason for that field.
     */
    data class Invalid(
        val email: ValidationFailureReason? = null,
        val pwd: ValidationFailureReason? = null,
        val pwdConfirm: ValidationFailureReason? = null
    ) : RegiterPayloadValidationResult()
}

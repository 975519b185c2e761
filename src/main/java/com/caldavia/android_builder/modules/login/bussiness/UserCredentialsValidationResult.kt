/*
 * Outcome of checking login credentials: Valid wraps UserCredentials, while Invalid holds optional
 * reasons for the email and the password.
 */
package com.caldavia.android_builder.modules.login.bussiness

import com.caldavia.android_builder.modules.login.pojos.UserCredentials

sealed class UserCredentialsValidationResult {
    class Valid(val credentials: UserCredentials) : UserCredentialsValidationResult()
    /**
     * A null field here carries no reason.
     */
    data class Invalid(
        val email: ValidationFailureReason? = null,
        val pwd: ValidationFailureReason? = null
    ) : UserCredentialsValidationResult()
}

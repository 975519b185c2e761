/*
 * Models a credential check's outcome: success carries the credentials, failure carries an
 * optional reason for each field.
 */
package com.caldavia.android_builder.modules.loginRemocon.bussiness

import com.caldavia.android_builder.modules.login.bussiness.ValidationFailureReason
import com.caldavia.android_builder.modules.loginRemocon.pojos.RmcUserCredentials

sealed class RmcUserCredentialsValidationResult{
    class Valid(val credentials: RmcUserCredentials): RmcUserCredentialsValidationResult()
    /**
     * Both reasons default to null, so a null field means that field recorded no failure.
     */
    data class Invalid(val email: ValidationFailureReason? = null, val pwd: ValidationFailureReason? = null):RmcUserCredentialsValidationResult()
}

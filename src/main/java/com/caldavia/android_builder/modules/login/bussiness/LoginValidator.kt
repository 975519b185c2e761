/*
 * Checks login, password-change and registration input field by field and reports the first
 * failure as a typed result carrying a ValidationFailureReason. Each public check runs the shared
 * email, password or code helpers, then picks a result in a fixed priority order, so each Invalid
 * result names just one reason. The class keeps no state, so one injected singleton can serve
 * every caller.
 */
package com.caldavia.android_builder.modules.login.bussiness

import android.util.Patterns
import com.caldavia.android_builder.modules.login.pojos.UserCredentials
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LoginValidator @Inject constructor(
) {
    /**
     * Both helpers run up front, but the when reports only the first failure, so an invalid email
     * hides a short password: email "" with pwd "ab" yields Invalid(email =
     * MissingCompulsoryField).
     */
    fun validate(credentials: UserCredentials): UserCredentialsValidationResult {
        val emailResult =
            validateEmail(credentials.email)
        val pwdResult =
            validatePwd(credentials.pwd)

        return when {
            emailResult is StringValidationResult.Invalid ->
                UserCredentialsValidationResult.Invalid(
                    email = emailResult.reason
                )

            pwdResult is StringValidationResult.Invalid ->
                UserCredentialsValidationResult.Invalid(
                    pwd = pwdResult.reason
                )

            else -> UserCredentialsValidationResult.Valid(credentials)
        }
    }

    // Passwords need at least 4 characters
    private fun validatePwd(pwd: String): StringValidationResult =
        if (pwd.length < 4) {
            // The 4 passed to TooShort should match the length check, since getToRes puts that
            // value into the message; a 3-character password fails and a 4-character one passes.
            StringValidationResult.Invalid(ValidationFailureReason.TooShort(4))
        } else StringValidationResult.Valid(pwd)

    fun validateEmail(email: String): StringValidationResult =
        when {
            // An empty email gets its own reason before the pattern check, so the user sees a
            // missing-field message rather than a format error.
            email.isEmpty() -> StringValidationResult.Invalid(ValidationFailureReason.MissingCompulsoryField())

            !Patterns.EMAIL_ADDRESS.matcher(email).matches() ->
                StringValidationResult.Invalid(ValidationFailureReason.InvalidFormat())

            else -> StringValidationResult.Valid(email)
        }

    fun validateChangePwd(changePwdPayload: ChangePwdPayload): ChangePwdValidationResult {
        val pwdResult =
            validatePwd(changePwdPayload.pwd)
        val codeResult =
            validateChangePwdCode(changePwdPayload.code)

        // The code is checked before the password, and the confirmation is compared only when both
        // pass, so a mismatch is never reported alongside a too-short password.
        return when {
            codeResult is StringValidationResult.Invalid ->
                ChangePwdValidationResult.Invalid(
                    null, null, codeResult.reason
                )

            pwdResult is StringValidationResult.Invalid ->
                ChangePwdValidationResult.Invalid(
                    pwdResult.reason, null, null
                )

            changePwdPayload.pwd != changePwdPayload.pwdConfirm ->
                ChangePwdValidationResult.Invalid(
                    null, ValidationFailureReason.PwdMismatch(), null
                )

            else -> ChangePwdValidationResult.Valid(changePwdPayload.pwd)
        }
    }

    private fun validateChangePwdCode(code: String): StringValidationResult {
        if (code.isEmpty())
            return StringValidationResult.Invalid(ValidationFailureReason.MissingCompulsoryField())

        return StringValidationResult.Valid(code)
    }

    fun validateRegiterPayload(payload: RegisterCustomerPayload): RegiterPayloadValidationResult {
        val emailResult =
            validateEmail(payload.email)
        val pwdResult =
            validatePwd(payload.pwd)

        return when {
            emailResult is StringValidationResult.Invalid ->
                RegiterPayloadValidationResult.Invalid(
                    email = emailResult.reason
                )

            pwdResult is StringValidationResult.Invalid ->
                RegiterPayloadValidationResult.Invalid(
                    pwd = pwdResult.reason
                )

            // Confirmation is compared only after email and password pass; strings compare by
            // content and case, so "abcd" against "abcD" is a mismatch.
            payload.pwd != payload.pwdConfirm ->
                RegiterPayloadValidationResult.Invalid(
                    pwdConfirm = ValidationFailureReason.PwdMismatch()
                )

            else -> RegiterPayloadValidationResult.Valid(payload)
        }
    }
}

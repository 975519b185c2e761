/*
 * Holds the email check, the length constants and the mapping from failure reasons to string
 * resources that RmcLoginValidator and its callers use. JvmName fixes the generated Java class
 * name.
 */
@file:JvmName("RmcLoginValidatorKt")

package com.caldavia.android_builder.modules.loginRemocon.bussiness

import android.util.Patterns

import com.caldavia.android_builder.R
import com.caldavia.android_builder.modules.login.bussiness.StringValidationResult
import com.caldavia.android_builder.modules.login.bussiness.ValidationFailureReason
import com.caldavia.android_builder.utils.StringRes

/**
 * Emptiness comes first, so a blank value reports MissingCompulsoryField rather than
 * InvalidFormat. matches() requires the whole string to fit Patterns.EMAIL_ADDRESS.
 */
internal fun String.validateEmail(): StringValidationResult {
    return when {
        isEmpty() ->
            StringValidationResult.Invalid(ValidationFailureReason.MissingCompulsoryField())
        !Patterns.EMAIL_ADDRESS.matcher(this).matches() ->
            StringValidationResult.Invalid(ValidationFailureReason.InvalidFormat())
        else -> StringValidationResult.Valid(this)
    }
}

private const val email_minimum_lenght = 5
/**
 * Both password checks share this value.
 */
internal const val pwd_minimum_lenght = 4
private const val province_minimum_lenght = 3
private const val username_minimum_lenght = 3

// Maps a validation failure to the message shown to the user
fun ValidationFailureReason.getToRes():StringRes{
    // With no else branch, this compiles only while these four cover every reason. TooShort passes
    // its minimum as a format argument.
    return when(this){
        is ValidationFailureReason.PwdMismatch -> StringRes(R.string.generic_pwd_missmatch)
        is ValidationFailureReason.MissingCompulsoryField -> StringRes(R.string.generic_compulsory_field)
        is ValidationFailureReason.InvalidFormat -> StringRes(R.string.form_value_invalid_email_format)
        is ValidationFailureReason.TooShort -> StringRes(R.string.form_value_too_short,minimum)
    }
}

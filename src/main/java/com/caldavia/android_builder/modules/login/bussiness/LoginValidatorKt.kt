/*
 * Turns validation failure reasons into string resource wrappers so the UI can show a message for
 * each kind of failure.
 */
@file:JvmName("LoginValidatorKt")

package com.caldavia.android_builder.modules.login.bussiness

import com.caldavia.android_builder.R
import com.caldavia.android_builder.utils.StringRes

private const val email_minimum_lenght = 5

private const val pwd_minimum_lenght = 4

/**
 * TooShort is the only case that passes an argument: TooShort(4) from LoginValidator yields
 * StringRes(form_value_too_short, 4).
 */
fun ValidationFailureReason.getToRes() = when (this) {
    is ValidationFailureReason.InvalidFormat ->
        StringRes(R.string.form_value_invalid_email_format)

    is ValidationFailureReason.PwdMismatch ->
        StringRes(R.string.generic_pwd_missmatch)

    is ValidationFailureReason.MissingCompulsoryField ->
        StringRes(R.string.generic_compulsory_field)

    is ValidationFailureReason.TooShort ->
        StringRes(R.string.form_value_too_short, minimum)
}

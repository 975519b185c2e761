/*
 * Holds the state of the change-password screen as read-only values: the email, optional field
 * errors and message, and the submit and resend-code button states.
 */
package com.caldavia.android_builder.modules.login.pages

import com.caldavia.android_builder.utils.LoadableButtonState
import com.caldavia.android_builder.utils.StringRes

data class LoginChangePwdUI(
    val email: String,
    val pwdFieldError: StringRes?,
    val confirmPwdFieldError: StringRes?,
    val message: StringRes?,
    val submitButtonState: LoadableButtonState,
    val resendCodeButtonState: LoadableButtonState,
    val codeFieldError: StringRes?
){
    companion object{
        /**
         * Starting state: an empty email, no errors or message, and both buttons enabled.
         */
        val INITIAL = LoginChangePwdUI("", null, null, null, LoadableButtonState.BUTTON_ENABLED, LoadableButtonState.BUTTON_ENABLED, null)
    }
}

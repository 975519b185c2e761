package com.caldavia.android_builder.modules.login.pages

import com.caldavia.android_builder.utils.LoadableButtonState
import com.caldavia.android_builder.utils.StringRes

/**
 * Immutable snapshot of the password recovery screen; a new copy replaces the whole state.
 */
data class LoginRecoverPwdUI(val email: String,

                             /** whether email field is editable
                              */
                             val isEmailEditable: Boolean,

                             /** text feedback to user */
                             val message: StringRes?,

                             /** validation error to email field */
                             val emailFieldError: StringRes?,

                             /** current state of the request button */
                             val requestButtonState: LoadableButtonState) {


    companion object {
        /**
         * Starting state: an empty, editable email, no feedback and the request button enabled.
         */
        val INITIAL = LoginRecoverPwdUI("",
                isEmailEditable = true,
                message = null,
                emailFieldError = null,
                requestButtonState = LoadableButtonState.BUTTON_ENABLED)
    }
}

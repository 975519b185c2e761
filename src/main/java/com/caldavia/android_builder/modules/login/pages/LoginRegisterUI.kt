/*
 * Immutable registration-screen state: a submit button state plus an optional general message and
 * errors for each field, defaulting to an enabled button with nothing shown.
 */
package com.caldavia.android_builder.modules.login.pages

import com.caldavia.android_builder.utils.LoadableButtonState
import com.caldavia.android_builder.utils.StringRes

data class LoginRegisterUI(
        val submitButtonState: LoadableButtonState = LoadableButtonState.BUTTON_ENABLED,
        val message: StringRes? = null,
        val emailFieldError: StringRes? = null,
        val pwdFieldError: StringRes? = null,
        val pwdConfirmFieldError: StringRes? = null
)

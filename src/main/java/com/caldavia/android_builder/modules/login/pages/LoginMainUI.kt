/*
 * Immutable snapshot of the login screen: shown email, login button state, optional field errors
 * and an optional message. configureUI renders it.
 */
package com.caldavia.android_builder.modules.login.pages

import com.caldavia.android_builder.utils.LoadableButtonState
import com.caldavia.android_builder.utils.StringRes

data class LoginMainUI(
    val shownEmail: String,
    val loginButtonState: LoadableButtonState,
    val emailFieldError: StringRes?,

    val pwdFieldError: StringRes?,

    val message: StringRes?
) {
    companion object {
        /**
         * No errors or message, so configureUI clears both field errors and shows no snackbar.
         */
        val INITIAL =
            LoginMainUI(
                "",
                LoadableButtonState.BUTTON_ENABLED,
                null,
                null,
                null
            )
    }
}

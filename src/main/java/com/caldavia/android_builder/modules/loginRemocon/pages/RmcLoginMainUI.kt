/*
 * Holds one immutable snapshot of the login screen's state, which the view model replaces with
 * modified copies as the login progresses.
 */
package com.caldavia.android_builder.modules.loginRemocon.pages

import com.caldavia.android_builder.utils.LoadableButtonState
import com.caldavia.android_builder.utils.StringRes

data class RmcLoginMainUI(
        val shownEmail: String,
        val loginButtonState: LoadableButtonState,
        val emailFieldError: StringRes?,
        val pwdFieldError: StringRes?,
        val message: StringRes?) {

    companion object {
        /**
         * Starting state: an empty email, an enabled button, no field errors and no message.
         */
        val INITIAL = RmcLoginMainUI(
               shownEmail = "",
               loginButtonState = LoadableButtonState.BUTTON_ENABLED,
               emailFieldError = null,
               pwdFieldError = null,
               message = null)
    }

}

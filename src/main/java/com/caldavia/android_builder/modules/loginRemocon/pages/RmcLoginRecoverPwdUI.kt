/*
 * Immutable state for the password-recovery screen; the fragment redraws itself from one whole
 * instance on each emission.
 */
package com.caldavia.android_builder.modules.loginRemocon.pages

import com.caldavia.android_builder.utils.LoadableButtonState
import com.caldavia.android_builder.utils.StringRes

data class RmcLoginRecoverPwdUI(
    val email: String,
    val isEmailEditable:Boolean,
    val message: StringRes?,
    val emailFieldError: StringRes?,
    val requestButtonState: LoadableButtonState
) {

    companion object {
        /**
         * Starting state: empty editable email, no message or error, and an enabled button.
         */
        val INITIAL = RmcLoginRecoverPwdUI(
            "",true,
            null,null,
            LoadableButtonState.BUTTON_ENABLED
        )
    }
}

/*
 * Immutable login-profile screen state whose defaults mean loading, with no email or message yet.
 */
package com.caldavia.android_builder.modules.loginRemocon.pages

import androidx.annotation.StringRes

data class LoginProfileUI (
    val email: String? = null,
    val pwdLenght: Int? = null,
    val isLoading: Boolean = true,
    val permanentMessage: StringRes? = null
)

/*
 * Immutable state for the login profile screen, whose defaults describe a loading screen with no
 * data.
 */
package com.caldavia.android_builder.modules.login.pages

import androidx.annotation.StringRes

data class LoginProfileUI constructor(
    val email: String? = null,
    val pwdLenght: Int? = null,
    val isLoading: Boolean = true,
    val permanentMessage: StringRes? = null
)

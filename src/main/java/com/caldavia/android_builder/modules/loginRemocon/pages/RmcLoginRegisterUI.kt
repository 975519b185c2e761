/*
 * Holds the register screen's state: the submit button's loading state, one general message and
 * one optional error per form field, defaulting to an enabled button with nothing shown.
 */
package com.caldavia.android_builder.modules.loginRemocon.pages

import com.caldavia.android_builder.utils.LoadableButtonState
import com.caldavia.android_builder.utils.StringRes

data class RmcLoginRegisterUI(
    val submitButtonState: LoadableButtonState = LoadableButtonState.BUTTON_ENABLED,
    val message: StringRes? = null,
    val usernameFieldError: StringRes? = null,
    val emailFieldError: StringRes? = null,
    val passwordFieldError: StringRes? = null,
    val nombre_comercialFieldError: StringRes? = null,
    val nombre_fiscalFieldError: StringRes? = null,
    val persona_contactoFieldError: StringRes? = null,
    val telefonosFieldError: StringRes? = null,
    val numero_de_serieFieldError: StringRes? = null
)

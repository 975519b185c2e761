/*
 * Carries the app id, email and both password entries for registration.
 */
package com.caldavia.android_builder.modules.login.bussiness

data class RegisterCustomerPayload (
    val appId: Int,
    val email: String,
    val pwd: String,
    val pwdConfirm: String
)

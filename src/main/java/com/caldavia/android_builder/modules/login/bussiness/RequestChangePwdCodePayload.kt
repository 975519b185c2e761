/*
 * Holds the email and app id for requesting a password-change code.
 */
package com.caldavia.android_builder.modules.login.bussiness

data class RequestChangePwdCodePayload(
    val email: String,
    val appId: Int
)

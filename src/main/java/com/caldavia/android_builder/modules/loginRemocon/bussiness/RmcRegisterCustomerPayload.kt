/*
 * Holds the fields of one customer registration request, including password confirmation.
 */
package com.caldavia.android_builder.modules.loginRemocon.bussiness

data class RmcRegisterCustomerPayload(
    val appId: Int,
    val email: String,
    val pwd: String,
    val pwdConfirm: String
)

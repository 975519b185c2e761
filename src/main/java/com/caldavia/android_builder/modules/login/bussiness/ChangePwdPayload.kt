/*
 * Holds the fields of a password-change request. It derives a sanitized copy and a login payload
 * that uses the new password.
 */
package com.caldavia.android_builder.modules.login.bussiness

import com.caldavia.android_builder.modules.login.pojos.UserCredentials
import com.caldavia.android_builder.utils.sanitizedEmail
import com.caldavia.android_builder.utils.sanitizedFieldValue

data class ChangePwdPayload(
        val email: String,
        val pwd: String,
        val pwdConfirm: String,
        val code: String,
        val appId: Int
) {

    /**
     * Rebuilt on every read from email and the new pwd, then passed through
     * LoginPayload.getSaneticed.
     */
    val loginPayload get() : LoginPayload = LoginPayload(
            appId = appId,
            credentials = UserCredentials(
                    email = email,
                    pwd = pwd
            )
    ).getSaneticed()

    /**
     * Only email and code are sanitized. pwd and pwdConfirm are copied unchanged, and each read
     * creates a new instance.
     */
    val saneticed get() : ChangePwdPayload =
            ChangePwdPayload(
                    email = email.sanitizedEmail,
                    pwd = pwd,
                    pwdConfirm = pwdConfirm,
                    code = code.sanitizedFieldValue,
                    appId = appId
            )

}

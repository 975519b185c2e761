/*
 * Carries a password-change request and derives cleaned copies of it, including a login payload
 * built from the same email, new password and app id.
 */
package com.caldavia.android_builder.modules.loginRemocon.bussiness

import com.caldavia.android_builder.modules.loginRemocon.pojos.RmcUserCredentials
import com.caldavia.android_builder.utils.sanitizedEmail
import com.caldavia.android_builder.utils.sanitizedFieldValue

data class RmcChangePwdPayload(
		val email: String,
		val pwd: String,
		val pwdConfirm: String,
		val code: String,
		val appId: Int
) {
    // region helper functions
    val loginPayload: RmcLoginPayload
        get() = RmcLoginPayload(appId, RmcUserCredentials(email, pwd)).saneticed
    /**
     * Builds a new instance on each access. Email and code go through their sanitizers, while pwd,
     * pwdConfirm and appId are copied as they are, so the password pair is never altered.
     */
    val saneticed: RmcChangePwdPayload
        get() {
            val appId = this.appId
            return RmcChangePwdPayload(
                    email = email.sanitizedEmail,
                    pwd = pwd,
                    pwdConfirm = pwdConfirm,
                    code = code.sanitizedFieldValue,
                    appId = appId
            )
        }
    //endregion
}

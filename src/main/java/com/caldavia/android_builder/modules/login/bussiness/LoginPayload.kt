/*
 * Pairs an app id with user credentials; getSaneticed returns a new payload carrying
 * credentials.sanitized and the same appId.
 */
package com.caldavia.android_builder.modules.login.bussiness

import com.caldavia.android_builder.modules.login.pojos.UserCredentials

data class LoginPayload(
    val appId: Int,
    val credentials: UserCredentials
) {
    fun getSaneticed(): LoginPayload {
        return LoginPayload(
            appId,
            credentials.sanitized
        )
    }
}

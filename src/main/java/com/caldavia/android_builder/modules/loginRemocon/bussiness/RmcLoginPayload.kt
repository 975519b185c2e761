/*
 * Pairs an app id with user credentials for a login request. saneticed returns a copy with
 * sanitized credentials and the same appId.
 */
package com.caldavia.android_builder.modules.loginRemocon.bussiness

import com.caldavia.android_builder.modules.loginRemocon.pojos.RmcUserCredentials

data class RmcLoginPayload(
                           val appId: Int,
                           val credentials: RmcUserCredentials
) {
    val saneticed: RmcLoginPayload
        get() {
            return RmcLoginPayload(appId = appId, credentials = credentials.sanitized)
        }

}

/*
 * Declares the login contract: logging in with given or stored credentials, logging out, starting,
 * and reading login state either as a stream or at once. Login and password-code requests are also
 * exposed as payload call managers, typed by payload, success value and error.
 */
package com.caldavia.android_builder.modules.loginRemocon.bussiness

import com.caldavia.android_builder.modules.global.OP
import com.caldavia.android_builder.modules.loginRemocon.pojos.RmcAppUser
import com.caldavia.android_builder.modules.loginRemocon.pojos.RmcLogInErr
import com.caldavia.android_builder.modules.loginRemocon.pojos.RmcRequestPwdRecoveryCodeErr
import com.caldavia.android_builder.modules.loginRemocon.pojos.RmcUserCredentials
import com.caldavia.android_builder.utils.EntityBase
import com.caldavia.android_builder.utils.PayloadCallManager

import io.reactivex.Observable
import io.reactivex.Single

import javax.annotation.CheckReturnValue

interface RmcLoginEntity : EntityBase {
    fun logout()
    fun performLogin(credentials: RmcUserCredentials): Single<OP<RmcAppUser, RmcLogInErr>>
    /**
     * Callers are expected to subscribe to or otherwise use the returned Single rather than
     * discard it.
     */
    @CheckReturnValue
    fun logInWithStoredCredentials(): Single<OP<RmcAppUser, RmcLogInErr>>
    fun safeStart()
    val login: PayloadCallManager<RmcLoginPayload, RmcAppUser, RmcLogInErr>
    val pwdCodeRequest: PayloadCallManager<RmcRequestChangePwdCodePayload, Boolean, RmcRequestPwdRecoveryCodeErr>
    /**
     * Emits login state over time, while isLoggedNow answers synchronously.
     */
    fun isLogged(): Observable<Boolean>
    fun isLoggedNow(): Boolean
}

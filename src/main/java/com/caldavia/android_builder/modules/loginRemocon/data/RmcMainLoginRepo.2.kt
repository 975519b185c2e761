package com.caldavia.android_builder.modules.loginRemocon.data

import com.caldavia.android_builder.modules.loginRemocon.pojos.RmcLoginRegisterError
import com.caldavia.android_builder.retrofitHttp.pojos.RmcLoginStatusCodes

val Int?.toRmcLoginStatus get() = RmcLoginStatus.fromInt(this)
/**
 * A null or unlisted code becomes GENERIC_ERROR.
 */
val Int?.toRmcRegisterStatus get() = RmcRegisterStatus.fromInt(this)
val Int?.toRmcRecoverPwdStatus get() = RmcRecoverPwdStatus.fromInt(this)

/**
 * Registration only treats RepeatedEmail and Ko as failures; Ok and every other code arriving here
 * becomes Unexpected, carrying the code's text.
 */
private val RmcLoginStatusCodes.toLoginRegisterError: RmcLoginRegisterError
    get() = when (this) {
        is RmcLoginStatusCodes.RepeatedEmail -> RmcLoginRegisterError.RepeatedEmail()
        is RmcLoginStatusCodes.Ko -> RmcLoginRegisterError.Failed()
        is RmcLoginStatusCodes.Ok,
        is RmcLoginStatusCodes.WrongRecoveryCode,
        is RmcLoginStatusCodes.UnexistingEmail,
        is RmcLoginStatusCodes.NotMatchingOperation,
        is RmcLoginStatusCodes.UnexpectedCode -> RmcLoginRegisterError.Unexpected("UnexpectedCode: ${this}")
    }

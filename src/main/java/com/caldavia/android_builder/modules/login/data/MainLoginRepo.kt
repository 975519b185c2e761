package com.caldavia.android_builder.modules.login.data

import com.caldavia.android_builder.modules.login.pojos.LoginRegisterError
import com.caldavia.android_builder.retrofitHttp.pojos.RmcLoginStatusCodes

internal val RmcLoginStatusCodes.toLoginRegisterError: LoginRegisterError
    get() = when (this) {
        is RmcLoginStatusCodes.Ko ->  LoginRegisterError.Failed()
        is RmcLoginStatusCodes.Ok,
        is RmcLoginStatusCodes.UnexistingEmail,
        is RmcLoginStatusCodes.UnexpectedCode,
        is RmcLoginStatusCodes.WrongRecoveryCode,
        is RmcLoginStatusCodes.NotMatchingOperation ->
            LoginRegisterError.Unexpected("UnexpectedCode: $this")
        is RmcLoginStatusCodes.RepeatedEmail ->  LoginRegisterError.RepeatedEmail()
    }

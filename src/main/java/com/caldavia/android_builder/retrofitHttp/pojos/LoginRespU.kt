/*
 * Turns the raw reply of the login service, an integer status and a list payload, into a LoginResp
 * with a typed status and at most one item. Each status is then mapped to the error type of one
 * operation: login, recovery-code request, password change or recovery-code check.
 */
package com.caldavia.android_builder.retrofitHttp.pojos

import com.caldavia.android_builder.modules.login.pojos.ChangePwdError
import com.caldavia.android_builder.modules.login.pojos.LogInErr
import com.caldavia.android_builder.modules.login.pojos.RequestPwdRecoveryCodeErr

/**
 * Wire form of a reply: status is a bare integer and data arrives as a list, which may be empty.
 */
data class LoginRespU<T>(
    val status: Int,
    val data: List<T>
)

/**
 * Keeps only the first list element, so an empty list gives null data and extra elements are
 * dropped; the status goes through RmcLoginStatusCodes.fromCode.
 */
val <T> LoginRespU<T>.safe: LoginResp<T> get() = LoginResp (codeObj(status), data.firstOrNull())

private fun codeObj(code: Int) = RmcLoginStatusCodes.fromCode(code)

/**
 * Ko and UnexistingEmail both become WrongCredentials, so a bad password cannot be told apart from
 * an unknown email; every other status, even Ok, becomes Unexpected.
 */
val RmcLoginStatusCodes.toLoginErr: LogInErr
    get() = when(this){
        is RmcLoginStatusCodes.Ok -> LogInErr.Unexpected("Trying to cast to LogInErr: $this")
        is RmcLoginStatusCodes.Ko -> LogInErr.WrongCredentials()
        is RmcLoginStatusCodes.RepeatedEmail -> LogInErr.Unexpected("Not expected code on login operation: $this")
        is RmcLoginStatusCodes.UnexistingEmail -> LogInErr.WrongCredentials()
        is RmcLoginStatusCodes.UnexpectedCode -> LogInErr.Unexpected("Unexpected code: $code")
        is RmcLoginStatusCodes.WrongRecoveryCode -> LogInErr.Unexpected("Not expected code on login operation: $this")
        is RmcLoginStatusCodes.NotMatchingOperation -> LogInErr.Unexpected("NotMatchingOperation")
    }

/**
 * Only Ko and UnexistingEmail get specific errors; Ok counts as unexpected here too.
 */
val RmcLoginStatusCodes.toRequestPwdRecoveryCodeErr: RequestPwdRecoveryCodeErr
    get() = when(this){
        is RmcLoginStatusCodes.Ko -> RequestPwdRecoveryCodeErr.Failed()
        is RmcLoginStatusCodes.UnexistingEmail -> RequestPwdRecoveryCodeErr.UnExistingEmail()
        is RmcLoginStatusCodes.Ok,
        is RmcLoginStatusCodes.RepeatedEmail,
        is RmcLoginStatusCodes.WrongRecoveryCode -> RequestPwdRecoveryCodeErr.Unexpected("Code: $this")
        is RmcLoginStatusCodes.UnexpectedCode -> RequestPwdRecoveryCodeErr.Unexpected("UnexpectedCode: $code")
        is RmcLoginStatusCodes.NotMatchingOperation -> RequestPwdRecoveryCodeErr.Unexpected("NotMatchingOperation")
    }

/**
 * Ko, UnexistingEmail and WrongRecoveryCode map to their own errors; the rest are Unexpected.
 */
val RmcLoginStatusCodes.toChangePwdError: ChangePwdError
    get() = when(this){
        is RmcLoginStatusCodes.Ko -> ChangePwdError.Failed()
        is RmcLoginStatusCodes.UnexistingEmail -> ChangePwdError.UnexistingEmail()
        is RmcLoginStatusCodes.WrongRecoveryCode -> ChangePwdError.WrongRecoveryCode()
        is RmcLoginStatusCodes.UnexpectedCode -> ChangePwdError.Unexpected("Code: $this")
        is RmcLoginStatusCodes.Ok,
        is RmcLoginStatusCodes.NotMatchingOperation,
        is RmcLoginStatusCodes.RepeatedEmail -> ChangePwdError.Unexpected("Status: $this")
    }

/**
 * Unlike toChangePwdError, Ko here becomes WrongRecoveryCode, so a plain failure during the check
 * reads as a bad code.
 */
val RmcLoginStatusCodes.toCheckRecoveryCodeError: ChangePwdError
    get() = when(this){
        is RmcLoginStatusCodes.Ko -> ChangePwdError.WrongRecoveryCode()
        is RmcLoginStatusCodes.UnexistingEmail -> ChangePwdError.UnexistingEmail()
        is RmcLoginStatusCodes.WrongRecoveryCode -> ChangePwdError.WrongRecoveryCode()
        is RmcLoginStatusCodes.UnexpectedCode -> ChangePwdError.Unexpected("Code: $this")
        is RmcLoginStatusCodes.Ok,
        is RmcLoginStatusCodes.RepeatedEmail,
        is RmcLoginStatusCodes.NotMatchingOperation -> ChangePwdError.Unexpected("Status: $this")
    }

/*
 * Turns the remote login service calls (login, password-recovery request, password change,
 * registration) into `Single` results carrying `OP` success or typed error values. Each method
 * builds a request from its arguments and runs the service call on the io scheduler. It reads the
 * response status through `.safe` and maps any non-Ok status to that method's error type. Thrown
 * exceptions become a `Common` error built from `commonHttp`, so the returned `Single` reports
 * failures as `OP.Error` values rather than as errors. A password change chains two calls, and
 * logout makes no call at all.
 */
package com.caldavia.android_builder.modules.login.data

import com.caldavia.android_builder.modules.login.pojos.LoginRegisterError
import com.caldavia.android_builder.retrofitHttp.pojos.RmcLoginStatusCodes
import com.caldavia.android_builder.modules.global.OP
import com.caldavia.android_builder.modules.login.bussiness.ChangePwdPayload
import com.caldavia.android_builder.modules.login.bussiness.RegisterCustomerPayload
import com.caldavia.android_builder.modules.login.pojos.AppUser
import com.caldavia.android_builder.modules.login.pojos.ChangePwdError
import com.caldavia.android_builder.modules.login.pojos.LogInErr
import com.caldavia.android_builder.modules.login.pojos.LogOutError
import com.caldavia.android_builder.modules.login.pojos.RequestPwdRecoveryCodeErr
import com.caldavia.android_builder.modules.login.pojos.UserCredentials
import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider
import com.caldavia.android_builder.retrofitHttp.commonHttp
import com.caldavia.android_builder.retrofitHttp.CaldaviaService
import com.caldavia.android_builder.retrofitHttp.pojos.LgnChangePwdRequest
import com.caldavia.android_builder.retrofitHttp.pojos.LgnCheckPwdRecoveryCodeRequest
import com.caldavia.android_builder.retrofitHttp.pojos.LgnGetPwdRecoveryCodeRequest
import com.caldavia.android_builder.retrofitHttp.pojos.LgnLoginRequest
import com.caldavia.android_builder.retrofitHttp.pojos.LgnRegisterRequest
import com.caldavia.android_builder.retrofitHttp.pojos.safe
import com.caldavia.android_builder.retrofitHttp.pojos.toChangePwdError
import com.caldavia.android_builder.retrofitHttp.pojos.toCheckRecoveryCodeError
import com.caldavia.android_builder.retrofitHttp.pojos.toLoginErr
import com.caldavia.android_builder.retrofitHttp.pojos.toRequestPwdRecoveryCodeErr
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Maps a status code to a registration error: `Ko` gives `Failed`, `RepeatedEmail` gives
 * `RepeatedEmail`, and every other code, `Ok` included, gives `Unexpected` carrying the code's
 * text. `register` only calls this for non-Ok statuses. The `when` has no `else`, so adding a
 * status subtype stops compilation until it is mapped here.
 */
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

/**
 * One shared instance is injected with the service and the scheduler provider. It keeps no other
 * state between calls.
 */
@Singleton
class MainLoginRepo @Inject constructor(
    private val service: CaldaviaService,
    private val schedulers: BaseSchedulerProvider
) {

    /**
     * Reports a successful logout at once without contacting the service.
     */
    fun logout(): Single<OP<Boolean, LogOutError>> = Single.just(OP.Success(true))

    /**
     * Sends the app id with the given email and password and emits a single `OP`. Because
     * `onErrorReturn` converts network or parsing exceptions into `LogInErr.Common`, callers see
     * failures as `OP.Error` values.
     */
    fun logIn(appId: Int, credentials: UserCredentials): Single<OP<AppUser, LogInErr>> = Single.create { subscriber ->
        service.lgnLogin(
            LgnLoginRequest(
                id_app = appId,
                email = credentials.email,
                pwd = credentials.pwd
            )
        )
            .map<OP<AppUser, LogInErr>> { response ->

                val safeResponse = response.safe

                // Only an `Ok` status can produce a user; every other status is turned into an
                // error below.
                when (safeResponse.status) {
                    is RmcLoginStatusCodes.Ok -> {
                        // A missing `data` or missing `id_customer` both give null here. The
                        // resulting user takes its email and password from the caller's
                        // credentials, not from the response.
                        val user = safeResponse.data?.id_customer
                        if (user != null) {
                            OP.Success(
                                AppUser(
                                    id = user,
                                    email = credentials.email,
                                    pwd = credentials.pwd
                                )
                            )
                        } else {
                            // Covers an `Ok` status with no customer id.
                            OP.Error(LogInErr.INVALID_RESPONSE())
                        }
                    }
                    else -> {
                        // Maps any non-Ok status through `toLoginErr`.
                        OP.Error(safeResponse.status.toLoginErr)
                    }
                }
            }
            .onErrorReturn { exception ->
                OP.Error(LogInErr.Common(exception.commonHttp))
            }
            .subscribeOn(schedulers.io())
            .subscribe(
                { subscriber.onSuccess(it) },
                { subscriber.onError(it) }
            )
    }

    /**
     * Asks the service to issue a recovery code for the email in the given app. Success carries
     * only `true`, and exceptions become `RequestPwdRecoveryCodeErr.Common`.
     */
    fun requestPwdRecoveryCode(appId: Int, email: String): Single<OP<Boolean, RequestPwdRecoveryCodeErr>> = Single.create { subscriber ->
        service.lgnGetPwdRecoveryCode(LgnGetPwdRecoveryCodeRequest(appId, email))
            .map<OP<Boolean, RequestPwdRecoveryCodeErr>> { response ->

                val safeResponse = response.safe

                when (safeResponse.status) {
                    is RmcLoginStatusCodes.Ok -> {
                        OP.Success(true)
                    }
                    else -> {
                        // Maps any non-Ok status through `toRequestPwdRecoveryCodeErr`.
                        OP.Error(safeResponse.status.toRequestPwdRecoveryCodeErr)
                    }
                }
            }
            .onErrorReturn { exception ->
                OP.Error(RequestPwdRecoveryCodeErr.Common(exception.commonHttp))
            }
            .subscribeOn(schedulers.io())
            .subscribe(
                { subscriber.onSuccess(it) },
                { subscriber.onError(it) }
            )
    }

    /**
     * Checks the recovery code first and sends the new password only if that check returns `Ok`.
     * The second call runs inside `flatMap`, so its exceptions also reach the `onErrorReturn`
     * below and become `ChangePwdError.Common`.
     */
    fun changePwd(payload: ChangePwdPayload): Single<OP<Boolean, ChangePwdError>> = Single.create { subscriber ->
        service.lgnCheckPwdRecoveryCode(
            LgnCheckPwdRecoveryCodeRequest(
                id_app = payload.appId,
                email = payload.email,
                code = payload.code
            )
        )
            .flatMap<OP<Boolean, ChangePwdError>> { response ->
                val safeResponse = response.safe

                // A failed code check ends the chain here, and the password-change request is
                // never sent.
                when (safeResponse.status) {
                    is RmcLoginStatusCodes.Ok -> {
                        // Reuses the same app id and email as the code check, adding the new
                        // password from the payload.
                        service.lgnChangePwd(LgnChangePwdRequest(payload.appId, payload.email, payload.pwd))
                            .map { secondResponse ->
                                val safeSecondResponse = secondResponse.safe

                                when (safeSecondResponse.status) {
                                    is RmcLoginStatusCodes.Ok -> {
                                        OP.Success(true)
                                    }
                                    else -> {
                                        // Maps a non-Ok status from the second call through
                                        // `toChangePwdError`, a different mapping from the one
                                        // used for the code check.
                                        OP.Error(safeSecondResponse.status.toChangePwdError)
                                    }
                                }
                            }
                    }
                    else -> {
                        // Wrapped in `Single.just` because `flatMap` must return a `Single`. The
                        // error comes from `toCheckRecoveryCodeError`.
                        Single.just(OP.Error(safeResponse.status.toCheckRecoveryCodeError))
                    }
                }
            }
            .onErrorReturn { exception ->
                OP.Error(ChangePwdError.Common(exception.commonHttp))
            }
            .subscribeOn(schedulers.io())
            .subscribe(
                { subscriber.onSuccess(it) },
                { subscriber.onError(it) }
            )
    }

    /**
     * Registers a customer from the payload's app id, email and password. Success carries `Unit`,
     * and exceptions become `LoginRegisterError.Common`.
     */
    fun register(payload: RegisterCustomerPayload): Single<OP<Unit, LoginRegisterError>> = Single.create<OP<Unit, LoginRegisterError>> { subscriber ->
        service.lgnRegister(LgnRegisterRequest(payload.appId, payload.email, payload.pwd))
            .map<OP<Unit, LoginRegisterError>> { response ->

                val safeResponse = response.safe

                when (safeResponse.status) {
                    is RmcLoginStatusCodes.Ok -> {
                        OP.Success(Unit)
                    }
                    else -> {
                        // Uses the mapping defined at the top of this file. For example, a
                        // `RepeatedEmail` status yields `LoginRegisterError.RepeatedEmail` and
                        // `Ko` yields `Failed`.
                        OP.Error(safeResponse.status.toLoginRegisterError)
                    }
                }
            }
            .onErrorReturn { exception ->
                OP.Error(LoginRegisterError.Common(exception.commonHttp))
            }
            .subscribeOn(schedulers.io())
            .subscribe(
                { subscriber.onSuccess(it) },
                { subscriber.onError(it) }
            )
    }
}

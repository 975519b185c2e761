/*
 * Handles login, registration, password-recovery code requests, password change and logout,
 * checking input with the validator before calling the repo. Successful logins and password
 * changes update the user saved in storage, and logout removes it. The login call manager holds
 * the shared login state: logInWithStoredCredentials and logout post values to it, and isLogged
 * and isLoggedNow read from it. Until safeStart or performLogin has run, this class has posted
 * nothing to login.
 */
package com.caldavia.android_builder.modules.login.bussiness

import com.caldavia.android_builder.config.ConfigHolder
import com.caldavia.android_builder.modules.global.DT
import com.caldavia.android_builder.modules.global.OP
import com.caldavia.android_builder.modules.global.caller
import com.caldavia.android_builder.modules.login.data.LoginStorage
import com.caldavia.android_builder.modules.login.data.MainLoginRepo
import com.caldavia.android_builder.modules.login.pojos.AppUser
import com.caldavia.android_builder.modules.login.pojos.ChangePwdError
import com.caldavia.android_builder.modules.login.pojos.LogInErr
import com.caldavia.android_builder.modules.login.pojos.LoginRegisterError
import com.caldavia.android_builder.modules.login.pojos.RequestPwdRecoveryCodeErr
import com.caldavia.android_builder.modules.login.pojos.UserCredentials
import com.caldavia.android_builder.utils.EntityBase
import com.caldavia.android_builder.utils.PayloadCallManager
import com.caldavia.android_builder.utils.sanitizedEmail
import com.caldavia.android_builder.utils.apiAccessorsOld.OnceCaller
import com.caldavia.android_builder.utils.apiAccessorsOld.onceCaller

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

import javax.annotation.CheckReturnValue
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton scope makes every injected consumer share one login manager and one recovery state.
 */
@Singleton
class MainLoginEntity @Inject constructor(
    private val loginRepo: MainLoginRepo,
    private val validator : LoginValidator,
    private val config: ConfigHolder,
    val storage: LoginStorage
) : LoginEntity, EntityBase {

    private var _disposables = CompositeDisposable()
    var hintEmail: String = ""
    /**
     * Filled only after a recovery code request succeeds, and kept until cleared.
     */
    var pwdRecoveryState = PwdRecoveryState()

    /**
     * Stored-credential login wrapped for safeStart; the post to login happens when
     * logInWithStoredCredentials is invoked, so subscribing only consumes an already-built Single.
     */
    private val _initializer: OnceCaller<Boolean> by onceCaller<Boolean> {
        logInWithStoredCredentials().subscribe()
    }

    override val login: PayloadCallManager<LoginPayload, AppUser, LogInErr> by caller<LoginPayload, AppUser, LogInErr> {
        // Invalid credentials return INVALID_FORMAT without reaching the repo; only an OP.Success
        // result is saved, so a failed attempt keeps any earlier stored user.
        when(val validation = validator.validate(it.credentials)){
            is UserCredentialsValidationResult.Valid-> loginRepo.logIn(it.appId, it.credentials)
                .doOnSuccess{ op->if (op is OP.Success) storage.saveStoredUser(op.data) }

            is UserCredentialsValidationResult.Invalid-> Single.just<OP<AppUser, LogInErr>>(OP.Error(LogInErr.INVALID_FORMAT(validation)))
        }
    }

    override val pwdCodeRequest: PayloadCallManager<RequestChangePwdCodePayload, Boolean, RequestPwdRecoveryCodeErr> by caller<RequestChangePwdCodePayload, Boolean, RequestPwdRecoveryCodeErr> {
        when(val validation = validator.validateEmail(it.email)){
            is StringValidationResult.Valid-> loginRepo.requestPwdRecoveryCode(it.appId, it.email)
                .doOnSuccess { op->if (op is OP.Success) {
                    // Set only on success, so a rejected or failed request leaves any previous
                    // recovery email in place.
                    pwdRecoveryState.email = it.email

                } }

            is StringValidationResult.Invalid-> Single.just<OP<Boolean, RequestPwdRecoveryCodeErr>>(
                OP.Error(RequestPwdRecoveryCodeErr.INVALID_FORMAT(validation))
            )
        }
    }

    /**
     * Read once at construction and used by performLogin.
     */
    private val _appId = config.general.header.appConfig.appId

    val changePwd: PayloadCallManager<ChangePwdPayload, Boolean, ChangePwdError> by caller<ChangePwdPayload, Boolean, ChangePwdError>{ payload->
        when(val validation = validator.validateChangePwd(payload)){
            is ChangePwdValidationResult.Valid->
                loginRepo.changePwd(payload)
                    .doOnSuccess { op-> if (op is OP.Success) {
                        // Rewritten only when a stored user exists; with nothing stored, storage
                        // stays empty after a successful change.
                        storage.readStoredUser()?.copy(pwd = payload.pwd)?.let{
                            storage.saveStoredUser(it)
                        }

                    } }

            is ChangePwdValidationResult.Invalid-> Single.just(OP.Error<Boolean, ChangePwdError>(ChangePwdError.INVALID_FORMAT(validation)))
        }
    }

    fun register(email: String, pwd: String, pwdConfirm: String) : Single<OP<Unit, LoginRegisterError>>{
        // The email is sanitized before validation and the repo call.
        val payload = RegisterCustomerPayload(config.general.header.appConfig.appId, email.sanitizedEmail, pwd, pwdConfirm)
        // Every result other than Invalid falls to the else branch and reaches the repo.
        return when(val v = validator.validateRegiterPayload(payload)){
            is RegiterPayloadValidationResult.Invalid ->Single.just<OP<Unit, LoginRegisterError>>(OP.Error(LoginRegisterError.InvalidFormat(v)))
            else->loginRepo.register(payload)
        }
    }

    override fun safeStart() {
        _initializer.call(true)
    }

    override fun logout() {
        // doOnSuccess fires on any emitted value, so storage is cleared and NoData posted only
        // when the repo logout Single succeeds, whatever its content; an error skips both.
        loginRepo.logout().doOnSuccess { storage.removeStoredUser() }
                .doOnSuccess { login.postValue(DT.NoData()) }
                .subscribe()
    }

    @CheckReturnValue
    override fun logInWithStoredCredentials() : Single<OP<AppUser, LogInErr>>{
        val user =  storage.readStoredUser()
        // With no stored user this returns NO_SAVED_CREDENTIALS and posts nothing, so the login
        // state keeps its last value.
        return if (user==null) Single.just<OP<AppUser, LogInErr>>(OP.Error(LogInErr.NO_SAVED_CREDENTIALS()))
        else {
            // Posted at call time, before anyone subscribes to the returned Single.
            login.postValue(DT.Ok(user))
            Single.just<OP<AppUser, LogInErr>>(OP.Success(user))
        }
    }

    override fun isLogged() : Observable<Boolean> {
        // Emits true only for DT.Ok values; any other value, such as NoData after logout, maps to
        // false.
        return login.obs().map { it is DT.Ok }
    }

    override fun isLoggedNow() : Boolean{
        // Snapshot of the last posted value.
        return login.getLastValue() is DT.Ok
    }

    override fun performLogin(credentials: UserCredentials): Single<OP<AppUser, LogInErr>> {
        // Routed through the login manager, so validation and storage-on-success apply here too.
        val payload = LoginPayload(_appId, credentials).getSaneticed()
        return login.call(payload)
    }
}

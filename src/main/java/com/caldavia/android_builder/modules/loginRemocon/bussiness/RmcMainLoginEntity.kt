/*
 * Handles login, password change, password recovery and registration. Each action first validates
 * its input, and on failure returns an immediate error without calling the repository; otherwise
 * it delegates to the repository. A successful login or password change updates the stored user,
 * which logInWithStoredCredentials later posts to login as DT.Ok. safeStart runs that restore
 * through _initializer. logout clears the stored user and posts DT.NoData, so isLogged and
 * isLoggedNow report false.
 */
package com.caldavia.android_builder.modules.loginRemocon.bussiness

import com.caldavia.android_builder.config.ConfigHolder
import com.caldavia.android_builder.modules.global.DT
import com.caldavia.android_builder.modules.global.OP
import com.caldavia.android_builder.modules.global.caller
import com.caldavia.android_builder.modules.loginRemocon.data.RmcLoginStorage
import com.caldavia.android_builder.modules.loginRemocon.data.RmcMainLoginRepo
import com.caldavia.android_builder.modules.loginRemocon.pages.RegisterPayload
import com.caldavia.android_builder.modules.loginRemocon.pojos.RmcAppUser
import com.caldavia.android_builder.modules.loginRemocon.pojos.RmcChangePwdError
import com.caldavia.android_builder.modules.loginRemocon.pojos.RmcLogInErr
import com.caldavia.android_builder.modules.loginRemocon.pojos.RmcLoginRegisterError
import com.caldavia.android_builder.modules.loginRemocon.pojos.RmcRequestPwdRecoveryCodeErr
import com.caldavia.android_builder.modules.loginRemocon.pojos.RmcUserCredentials
import com.caldavia.android_builder.modules.login.bussiness.StringValidationResult
import com.caldavia.android_builder.utils.EntityBase
import com.caldavia.android_builder.utils.apiAccessorsOld.onceCaller

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

import javax.annotation.CheckReturnValue
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RmcMainLoginEntity @Inject constructor(
    private val loginRepo       : RmcMainLoginRepo,
    private val validator       : RmcLoginValidator,
    private val config          : ConfigHolder,
    val storage : RmcLoginStorage
) : RmcLoginEntity, EntityBase {

    private var _disposables = CompositeDisposable()

    var hintEmail: String = ""

    var pwdRecoveryState = RmcPwdRecoveryState()

    override val login by caller { payload : RmcLoginPayload ->
        val validation = validator.validate(payload.credentials)
        when(validation){
            is RmcUserCredentialsValidationResult.Valid -> {
                loginRepo.logIn(payload.credentials).doOnSuccess {
                    // Only a successful result is persisted. An error leaves any previously stored
                    // user untouched.
                    if (it is OP.Success){
                        storage.saveStoredUser(it.data)
                    }
                }
            }
            is RmcUserCredentialsValidationResult.Invalid -> {
                // Invalid credentials never reach the repository, and the validation result is
                // carried inside the error.
                Single.just(OP.Error(RmcLogInErr.INVALID_FORMAT(validation)))
            }
        }
    }

    override fun safeStart() {
        // The Boolean argument is ignored by _initializer; only the call itself matters.
        _initializer.call(true)
    }

    override val pwdCodeRequest by caller {payload: RmcRequestChangePwdCodePayload->
        val validation = validator.validateEmail(payload.email)
        when(validation){
            is StringValidationResult.Valid -> {
                loginRepo.requestPwdRecoveryCode(payload.email).doOnSuccess {
                    if (it is OP.Success) {
                        pwdRecoveryState.apply {
                            // The email is recorded only after the repository reports success, so
                            // a failed request keeps the previous value.
                            email = payload.email
                        }
                    }
                }
            }
            is StringValidationResult.Invalid -> {
                Single.just(OP.Error(RmcRequestPwdRecoveryCodeErr.INVALID_FORMAT(validation)))
            }
        }
    }

    /**
     * Read once when the entity is constructed; performLogin attaches this value to every login
     * payload.
     */
    private val _appId = config.general.header.appConfig.appId

    // Restores the stored session only on the first start
    private val _initializer by onceCaller { _: Boolean -> logInWithStoredCredentials().subscribe() }

    val changePwd by caller { changePwdPayload: RmcChangePwdPayload ->
        val validate = validator.validateChangePwd(changePwdPayload)

        when (validate) {
            is RmcChangePwdValidationResult.Valid -> {
                loginRepo.changePwd(changePwdPayload).doOnSuccess {
                    if(it is OP.Success){
                        // If nothing is stored, readStoredUser yields null and nothing is saved.
                        // Otherwise the stored copy gets the new password, so a later
                        // logInWithStoredCredentials uses current credentials.
                        storage.readStoredUser()?.copy(pwd = changePwdPayload.pwd)?.also { 
                            storage.saveStoredUser(it)
                        }

                    }

                }
            }

            is RmcChangePwdValidationResult.Invalid -> {
                Single.just(OP.Error<Boolean, RmcChangePwdError>(RmcChangePwdError.INVALID_FORMAT(validate)))
            }
        }
    }

    override fun logout() {
        // Both callbacks run only if logout succeeds, in order: storage is cleared before login
        // posts NoData. If logout fails, the stored user and the login state stay as they were.
        loginRepo.logout().doOnSuccess { storage.removeStoredUser() }.doOnSuccess { login.postValue(DT.NoData()) }.subscribe()
    }

    /**
     * Any state other than DT.Ok, such as NoData or an error, maps to false.
     */
    override fun isLogged() = login.obs().map { it is DT.Ok }

    override fun isLoggedNow() = login.getLastValue() is DT.Ok

    @CheckReturnValue
    override fun logInWithStoredCredentials():Single<OP<RmcAppUser, RmcLogInErr>> {
        // The repository is not contacted; the stored user is posted straight to login. With no
        // stored user, login is left unchanged and NO_SAVED_CREDENTIALS is returned.
        return storage.readStoredUser()?.
        let {
            login.postValue(DT.Ok(it))
            Single.just(OP.Success(it))
        }?: Single.just(OP.Error(RmcLogInErr.NO_SAVED_CREDENTIALS()))
    }

    override fun performLogin(credentials: RmcUserCredentials) = login.call(RmcLoginPayload(_appId,credentials).saneticed)


    fun register(payload: RegisterPayload) : Single<OP<Unit, RmcLoginRegisterError>> {
        var validatedPayload = validator.validateRegiterPayload(payload)

        // Unlike login, a successful registration stores nothing and leaves login unchanged.
        if (validatedPayload is RmcRegiterPayloadValidationResult.Invalid)
            return Single.just(OP.Error(RmcLoginRegisterError.InvalidFormat(validatedPayload)))
        else {
            return loginRepo.register(payload)
        }
    }

}

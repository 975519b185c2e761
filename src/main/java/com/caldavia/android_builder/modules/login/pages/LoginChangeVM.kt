/*
 * Drives the change-password screen: it keeps a LiveData UI state and updates it when the user
 * submits a new password or asks for the recovery code again. Each action reads the recovery email
 * from loginEntity.pwdRecoveryState, calls an Rx operation on loginEntity, and builds the new
 * state by copying the last posted one. After a successful password change it logs in with the
 * same email and password, unless the login stream already holds DT.Ok, and reports the outcome
 * through the caller's callbacks. safeStart seeds the state with the email, and every subscription
 * is held in one CompositeDisposable that is released in onCleared.
 */
package com.caldavia.android_builder.modules.login.pages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.caldavia.android_builder.R
import com.caldavia.android_builder.config.ConfigHolder
import com.caldavia.android_builder.extensions.exhaustive
import com.caldavia.android_builder.modules.global.DT
import com.caldavia.android_builder.modules.global.OP
import com.caldavia.android_builder.modules.login.bussiness.ChangePwdPayload
import com.caldavia.android_builder.modules.login.bussiness.LoginPayload
import com.caldavia.android_builder.modules.login.bussiness.MainLoginEntity
import com.caldavia.android_builder.modules.login.bussiness.RequestChangePwdCodePayload
import com.caldavia.android_builder.modules.login.bussiness.getToRes
import com.caldavia.android_builder.modules.login.pojos.ChangePwdError
import com.caldavia.android_builder.modules.login.pojos.RequestPwdRecoveryCodeErr
import com.caldavia.android_builder.modules.login.pojos.UserCredentials
import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider
import com.caldavia.android_builder.retrofitHttp.toRes
import com.caldavia.android_builder.utils.LoadableButtonState
import com.caldavia.android_builder.utils.StringRes
import com.caldavia.android_builder.utils.apiAccessorsOld.onceCaller

import io.reactivex.disposables.CompositeDisposable

class LoginChangeVM(val loginEntity: MainLoginEntity,
                    val config: ConfigHolder,
                    val schedulers: BaseSchedulerProvider) : ViewModel() {

    /**
     * Holds every subscription made by resendCode and performSubmit, including the nested login
     * one, so onCleared can dispose of them together.
     */
    private val _disposables = CompositeDisposable()
    /**
     * Written only through postValue, which can be called from background threads; the public ui
     * property exposes it read-only.
     */
    private val _ui = MutableLiveData<LoginChangePwdUI>()

    /**
     * Delegate built by onceCaller; when given the recovery email, its lambda posts INITIAL with
     * that email filled in. safeStart is its only caller in this class.
     */
    private val _initializer by onceCaller<String> { email ->
        _ui.postValue(LoginChangePwdUI.INITIAL.copy(email = email))
    }

    val ui: LiveData<LoginChangePwdUI> get() = _ui

    /**
     * Throws RuntimeException when no recovery email is stored, as submit and resendCode also do,
     * so pwdRecoveryState.email must be set before this screen is used.
     */
    fun safeStart() {
        val email = loginEntity.pwdRecoveryState.email ?: throw RuntimeException("email not set")

        _initializer.call(email)
    }

    fun submit(pwd: String,
               pwdConfirm: String,
               code: String,
               onLoginSucceeded: () -> Unit,
               onLoginFailed: () -> Unit,
               onWasAlreadyLogged: () -> Unit) {
        val email = loginEntity.pwdRecoveryState.email ?: throw RuntimeException("email not set")

        // The app id comes from the config header. The saneticed form of the payload, not the raw
        // one, is passed on, and the follow-up login uses that form's email and pwd.
        val payload = ChangePwdPayload(email, pwd, pwdConfirm, code, config.general.header.appConfig.appId)

        performSubmit(payload.saneticed, onLoginSucceeded, onLoginFailed, onWasAlreadyLogged)
    }

    fun resendCode() {
        val email = loginEntity.pwdRecoveryState.email ?: throw RuntimeException("email not set")

        // Clears the message, shows a loader on the resend button and disables submit, so neither
        // action can start while the request is pending.
        _ui.postValue(
            lastUI().copy(
                message = null,
                submitButtonState = LoadableButtonState.BUTTON_DISABLED,
                resendCodeButtonState = LoadableButtonState.LOADER
            )
        )

        // The result is applied with postValue, so it can be emitted on any thread; the
        // subscription is kept in _disposables so onCleared can cancel it.
        val request = loginEntity.pwdCodeRequest.call(RequestChangePwdCodePayload(email, config.general.header.appConfig.appId)).subscribe { op ->
            when (op) {
                is OP.Success -> {
                    _ui.postValue(
                        lastUI().copy(
                            submitButtonState = LoadableButtonState.BUTTON_ENABLED,
                            resendCodeButtonState = LoadableButtonState.BUTTON_ENABLED,
                            message = StringRes(R.string.login_change_pwd_code_resent)
                        )
                    )
                }
                is OP.Error -> {
                    // Both outcomes re-enable both buttons. On error, each
                    // RequestPwdRecoveryCodeErr case maps to one message: INVALID_FORMAT through
                    // its nested reason, Common through its wrapped e, and the rest directly.
                    _ui.postValue(
                        lastUI().copy(
                            submitButtonState = LoadableButtonState.BUTTON_ENABLED,
                            resendCodeButtonState = LoadableButtonState.BUTTON_ENABLED,
                            message = when (val error = op.error) {
                                is RequestPwdRecoveryCodeErr.INVALID_FORMAT -> error.reason.reason.getToRes()
                                is RequestPwdRecoveryCodeErr.Common -> error.e.toRes
                                is RequestPwdRecoveryCodeErr.Unexpected -> error.toRes
                                is RequestPwdRecoveryCodeErr.Failed -> error.toRes
                                is RequestPwdRecoveryCodeErr.UnExistingEmail -> error.toRes
                            }.exhaustive
                        )
                    )
                }
            }
        }

        _disposables.add(request)
    }

    private fun performSubmit(payload: ChangePwdPayload,
                              onLoginSucceeded: () -> Unit,
                              onLoginFailed: () -> Unit,
                              onWasAlreadyLogged: () -> Unit) {
        // Clears field errors and the message left by an earlier attempt, shows a loader on submit
        // and disables resend until the request ends.
        _ui.postValue(
            lastUI().copy(
                pwdFieldError = null,
                confirmPwdFieldError = null,
                codeFieldError = null,
                message = null,
                submitButtonState = LoadableButtonState.LOADER,
                resendCodeButtonState = LoadableButtonState.BUTTON_DISABLED
            )
        )

        val disposable =
            loginEntity.changePwd.call(payload)
                .observeOn(schedulers.ui()).subscribe { op ->
                    when (op) {
                        is OP.Success -> {
                            // On success, every error is cleared and both buttons are re-enabled
                            // before any login is attempted.
                            _ui.postValue(
                                lastUI().copy(
                                    pwdFieldError = null,
                                    confirmPwdFieldError = null,
                                    codeFieldError = null,
                                    message = null,
                                    submitButtonState = LoadableButtonState.BUTTON_ENABLED,
                                    resendCodeButtonState = LoadableButtonState.BUTTON_ENABLED
                                )
                            )

                            // try login

                            if (loginEntity.login.getLastValue() is DT.Ok) {
                                // Reached when the login stream's last value is DT.Ok; no new
                                // login request is sent.
                                onWasAlreadyLogged()
                            }
                            else {
                                // Logs in with the email and password that were just changed.
                                // Success or failure is reported only through the callbacks; the
                                // UI state is left as it is.
                                val loginDisposable =
                                    loginEntity.login.call(LoginPayload(config.general.header.appConfig.appId, UserCredentials(payload.email, payload.pwd)))
                                        .observeOn(schedulers.ui())
                                        .subscribe { loginOp ->
                                            when (loginOp) {
                                                is OP.Success -> {
                                                    onLoginSucceeded()
                                                }
                                                is OP.Error -> {
                                                    onLoginFailed()
                                                }
                                            }.exhaustive
                                        }

                                // Added to the same CompositeDisposable, so onCleared also cancels
                                // a login that is still running.
                                _disposables.add(loginDisposable)
                            }
                        }
                        is OP.Error -> {
                            // The error is split into four independent lookups. For example, an
                            // INVALID_FORMAT error with only a pwdConfirmation reason sets
                            // confirmPwdFieldError and leaves the other three null, while
                            // WrongRecoveryCode sets only codeFieldError.
                            val pwdIcon: StringRes? =
                                when (val error = op.error) {
                                    is ChangePwdError.INVALID_FORMAT -> error.reason.pwd?.getToRes()
                                    else -> null
                                }

                            val pwdConfirmIcon: StringRes? =
                                when (val error = op.error) {
                                    is ChangePwdError.INVALID_FORMAT -> error.reason.pwdConfirmation?.getToRes()
                                    else -> null
                                }

                            val codeIcon: StringRes? =
                                when (val error = op.error) {
                                    is ChangePwdError.INVALID_FORMAT -> error.reason.code?.getToRes()
                                    is ChangePwdError.WrongRecoveryCode -> error.toRes
                                    else -> null
                                }

                            // A snackbar message is shown only for Common, Unexpected, Failed and
                            // UnexistingEmail; format and wrong-code errors appear next to their
                            // fields instead.
                            val snackBar: StringRes? =
                                when (val error = op.error) {
                                    is ChangePwdError.Common -> error.e.toRes
                                    is ChangePwdError.Unexpected -> error.toRes
                                    is ChangePwdError.Failed -> error.toRes
                                    is ChangePwdError.UnexistingEmail -> error.toRes
                                    else -> null
                                }

                            // Every field error is replaced, so a field with no reason in this
                            // error drops any stale message. Both buttons become usable again for
                            // a retry.
                            _ui.postValue(
                                lastUI().copy (
                                    pwdFieldError = pwdIcon,
                                    confirmPwdFieldError = pwdConfirmIcon,
                                    codeFieldError = codeIcon,
                                    message = snackBar,
                                    submitButtonState = LoadableButtonState.BUTTON_ENABLED,
                                    resendCodeButtonState = LoadableButtonState.BUTTON_ENABLED

                                )
                            )
                        }
                    }.exhaustive
                }

        _disposables.add(disposable)
    }

    override fun onCleared() {
        // Disposes of each held subscription, so no pending result can post to _ui or call the
        // screen's callbacks afterwards.
        _disposables.clear()
        super.onCleared()
    }

    /**
     * Falls back to INITIAL when nothing has been posted yet. Because postValue applies its value
     * later on the main thread, this returns the last applied value, not one that is still
     * pending.
     */
    private fun lastUI() = ui.value ?: LoginChangePwdUI.INITIAL
}

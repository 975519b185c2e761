/*
 * Drives the password-recovery screen by holding its UI state in LiveData, seeding that state once
 * from an optional preset email, and sending a recovery-code request through loginEntity. Each
 * request posts a loading state when subscribed, then either clears the errors and calls
 * onSuccess, or sorts the error into an email-field error or a general message. Every new state
 * copies the last posted state, or INITIAL when nothing has been posted yet. Subscriptions are
 * collected so they can be disposed when the ViewModel is cleared.
 */
package com.caldavia.android_builder.modules.login.pages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.caldavia.android_builder.config.ConfigHolder
import com.caldavia.android_builder.extensions.exhaustive
import com.caldavia.android_builder.modules.global.OP
import com.caldavia.android_builder.modules.login.bussiness.getToRes
import com.caldavia.android_builder.modules.login.bussiness.MainLoginEntity
import com.caldavia.android_builder.modules.login.bussiness.RequestChangePwdCodePayload
import com.caldavia.android_builder.modules.login.pojos.RequestPwdRecoveryCodeErr
import com.caldavia.android_builder.retrofitHttp.toRes as commonToRes
import com.caldavia.android_builder.utils.LoadableButtonState
import com.caldavia.android_builder.utils.StringRes
import com.caldavia.android_builder.utils.apiAccessorsOld.onceCaller

import io.reactivex.disposables.CompositeDisposable

class LoginRecoverVM(
    val loginEntity: MainLoginEntity,
    val config: ConfigHolder
) : ViewModel() {

    /**
     * Holds every request subscription so that onCleared can cancel all of them together.
     */
    private val _disposables = CompositeDisposable()

    private val _recoverUI = MutableLiveData<LoginRecoverPwdUI>()
    val recoverUI: LiveData<LoginRecoverPwdUI> get() = _recoverUI

    // Runs only once; a preset email makes the email field read-only.
    private val _initializer by onceCaller<String?> {
        // A null preset becomes an empty email, and the second argument is true only when no email
        // was given.
        _recoverUI.postValue(
            LoginRecoverPwdUI.INITIAL.copy(
                it.orEmpty(),
                it == null
            )
        )
    }

    fun safeStart(preset_email: String?) {
        _initializer.call(preset_email)
    }

    fun requestRecoverPwd(email: String, onSuccess: () -> Unit) {
        loginEntity.pwdCodeRequest.let {
            // The payload pairs the typed email with the app id taken from the configuration.
            loginEntity.pwdCodeRequest.call(
                RequestChangePwdCodePayload(
                    email,
                    config.general.header.appConfig.appId
                )
            )
                .doOnSubscribe {
                    // Posted on subscribe, before any result arrives, so the button shows a loader
                    // and earlier errors are cleared.
                    _recoverUI.postValue(
                        lastRecoverUI().copy(
                            email = email,
                            message = null,
                            emailFieldError = null,
                            requestButtonState = LoadableButtonState.LOADER
                        )
                    )
                }
                .subscribe { op ->
                    when (op) {
                        is OP.Success -> {
                            // Success clears both error slots and re-enables the button before the
                            // caller's onSuccess runs.
                            _recoverUI.postValue(
                                lastRecoverUI()
                                    .copy(
                                        email = email,
                                        message = null,
                                        emailFieldError = null,
                                        requestButtonState = LoadableButtonState.BUTTON_ENABLED
                                    )
                            )
                            onSuccess()
                        }
                        is OP.Error -> {
                            // Each error case fills exactly one of these two slots, and the other
                            // stays null, so posting both replaces any error shown before.
                            var commonErr: StringRes? = null
                            var emailErr: StringRes? = null

                            // For example, UnExistingEmail sets only emailErr, so the post below
                            // shows it under the email field with no general message.
                            when (val err = op.error) {
                                is RequestPwdRecoveryCodeErr.INVALID_FORMAT -> {
                                    emailErr = err.reason.reason.getToRes()
                                }
                                is RequestPwdRecoveryCodeErr.Common -> {
                                    commonErr = err.e.commonToRes
                                }
                                is RequestPwdRecoveryCodeErr.Failed -> {
                                    commonErr = err.toRes
                                }
                                is RequestPwdRecoveryCodeErr.UnExistingEmail -> {
                                    emailErr = err.toRes
                                }
                                is RequestPwdRecoveryCodeErr.Unexpected -> {
                                    commonErr = err.toRes
                                }
                            }.exhaustive

                            // The button is re-enabled on every error, so the user can send the
                            // request again.
                            _recoverUI.postValue(
                                lastRecoverUI().copy(
                                    email = email,
                                    emailFieldError = emailErr,
                                    message = commonErr,
                                    requestButtonState = LoadableButtonState.BUTTON_ENABLED
                                )
                            )
                        }
                    }.exhaustive
                }.also {
                    // Added so that disposal in onCleared stops a pending request from posting
                    // after the ViewModel is gone.
                    _disposables.add(it)
                }
        }
    }

    /**
     * Falls back to INITIAL when safeStart has not posted a state yet.
     */
    private fun lastRecoverUI() = _recoverUI.value ?: LoginRecoverPwdUI.INITIAL

    override fun onCleared() {
        _disposables.dispose()
        super.onCleared()
    }

}

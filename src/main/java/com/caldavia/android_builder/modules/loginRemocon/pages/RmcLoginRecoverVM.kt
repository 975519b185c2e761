/*
 * Drives the password-recovery screen by rebuilding one RmcLoginRecoverPwdUI state at each step of
 * a recovery-code request. safeStart seeds the state from an optional preset email.
 * requestRecoverPwd then posts a loader state when subscribed, and on the result posts an enabled
 * button with either no errors or the mapped error. isEmailEditable is read back from the current
 * state each time, so it keeps the value safeStart set. Requests are held in one
 * CompositeDisposable that onCleared clears.
 */
package com.caldavia.android_builder.modules.loginRemocon.pages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.caldavia.android_builder.config.ConfigHolder
import com.caldavia.android_builder.extensions.exhaustive
import com.caldavia.android_builder.modules.global.OP
import com.caldavia.android_builder.modules.loginRemocon.bussiness.getToRes
import com.caldavia.android_builder.modules.loginRemocon.bussiness.RmcMainLoginEntity
import com.caldavia.android_builder.modules.loginRemocon.bussiness.RmcRequestChangePwdCodePayload
import com.caldavia.android_builder.modules.loginRemocon.pojos.RmcRequestPwdRecoveryCodeErr
import com.caldavia.android_builder.retrofitHttp.toRes
import com.caldavia.android_builder.utils.LoadableButtonState
import com.caldavia.android_builder.utils.StringRes
import com.caldavia.android_builder.utils.apiAccessorsOld.onceCaller

import io.reactivex.disposables.CompositeDisposable

class RmcLoginRecoverVM(
    val loginEntity: RmcMainLoginEntity,
    val config: ConfigHolder,
) : ViewModel() {

    private val _disposables = CompositeDisposable()
    /**
     * Backing state stays null until something is posted; lastRecoverUI covers that case by
     * falling back to INITIAL.
     */
    private val _recoverUI = MutableLiveData<RmcLoginRecoverPwdUI>()
    //region INITIALIZER
    private val _initializer by onceCaller { presetEmail: String? ->
        _recoverUI.postValue(
            RmcLoginRecoverPwdUI.INITIAL.copy(
                email = presetEmail.orEmpty(),
                isEmailEditable = presetEmail == null
            )
        )
    }

    fun safeStart(presetEmail: String?) {
        _initializer.call(presetEmail)
    }
    //endregion

    //region PUBLIC METHODS
    fun requestRecoverPwd(email: String, onSuccess: () -> Unit) {
        // Added to _disposables so onCleared can drop a pending request; the payload pairs the
        // typed email with the configured app id.
        _disposables.add(
            loginEntity.pwdCodeRequest.call(
                RmcRequestChangePwdCodePayload(email, config.general.header.appConfig.appId)
            ).doOnSubscribe {
                // On subscribe the button shows the loader and earlier messages and field errors
                // are cleared, while the typed email is kept.
                _recoverUI.postValue(
                    RmcLoginRecoverPwdUI(
                        requestButtonState = LoadableButtonState.LOADER,
                        email = email,
                        message = null,
                        emailFieldError = null,
                        isEmailEditable = lastRecoverUI().isEmailEditable
                    )
                )
            }.subscribe { op ->
                when (op) {
                    is OP.Success -> {
                        // Re-enables the button with no errors before control passes to the
                        // caller's onSuccess.
                        _recoverUI.postValue(
                            RmcLoginRecoverPwdUI(
                                requestButtonState = LoadableButtonState.BUTTON_ENABLED,
                                email = email,
                                message = null,
                                emailFieldError = null,
                                isEmailEditable = lastRecoverUI().isEmailEditable
                            )
                        )
                        onSuccess()
                    }
                    is OP.Error -> {
                        // Snapshot taken before the error mapping, so the posted state keeps the
                        // same editability flag.
                        val lastKnownUI = lastRecoverUI()

                        // Each error kind sets exactly one of these two: UnExistingEmail and
                        // INVALID_FORMAT go under the email field, while Unexpected, Failed and
                        // Common go to the general message.
                        var messageError: StringRes? = null
                        var emailError: StringRes? = null

                        when (val error = op.error) {
                            is RmcRequestPwdRecoveryCodeErr.Unexpected ->
                                { messageError = error.toRes }
                            is RmcRequestPwdRecoveryCodeErr.UnExistingEmail ->
                                { emailError = error.toRes }
                            is RmcRequestPwdRecoveryCodeErr.Failed ->
                                { messageError = error.toRes }
                            is RmcRequestPwdRecoveryCodeErr.INVALID_FORMAT ->
                                { emailError = error.reason.reason.getToRes() }
                            is RmcRequestPwdRecoveryCodeErr.Common ->
                                { messageError =  error.e.toRes }
                        }.exhaustive

                        // The button is re-enabled so the user can retry; the slot left null hides
                        // the other kind of error.
                        _recoverUI.postValue(
                            RmcLoginRecoverPwdUI(
                                requestButtonState = LoadableButtonState.BUTTON_ENABLED,
                                email = email,
                                message = messageError,
                                emailFieldError = emailError,
                                isEmailEditable = lastKnownUI.isEmailEditable
                            )
                        )
                    }
                }.exhaustive
            }
        )
    }
    //endregion

    override fun onCleared() {
        // Disposes pending requests so no late result posts state or calls onSuccess after the
        // ViewModel is gone.
        _disposables.clear()
        super.onCleared()
    }

    //region LIVE_DATA
    val recoverUI: LiveData<RmcLoginRecoverPwdUI>
        get() = _recoverUI
    //endregion

    //region AUX
    private fun lastRecoverUI(): RmcLoginRecoverPwdUI =
        _recoverUI.value ?: RmcLoginRecoverPwdUI.INITIAL
    //endregion
}

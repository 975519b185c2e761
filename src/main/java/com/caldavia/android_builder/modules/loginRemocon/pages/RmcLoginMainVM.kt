/*
 * Drives the login screen by turning each state emitted by loginEntity.login into a new
 * RmcLoginMainUI posted on ui. Callers run initialize first, which sets up that subscription and
 * starts the entity. performLogin and autoLogin only trigger logins and report success through a
 * callback. The screen state itself changes only inside the login stream subscription. Every
 * subscription goes into one CompositeDisposable, which onCleared clears.
 */
package com.caldavia.android_builder.modules.loginRemocon.pages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.caldavia.android_builder.R
import com.caldavia.android_builder.extensions.exhaustive
import com.caldavia.android_builder.modules.global.DT
import com.caldavia.android_builder.modules.global.OP
import com.caldavia.android_builder.modules.login.utils.doNothing
import com.caldavia.android_builder.modules.loginRemocon.bussiness.RmcMainLoginEntity
import com.caldavia.android_builder.modules.loginRemocon.bussiness.getToRes
import com.caldavia.android_builder.modules.loginRemocon.pojos.RmcAppUser
import com.caldavia.android_builder.modules.loginRemocon.pojos.RmcLogInErr
import com.caldavia.android_builder.modules.loginRemocon.pojos.RmcUserCredentials
import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider
import com.caldavia.android_builder.retrofitHttp.toRes
import com.caldavia.android_builder.utils.LoadableButtonState
import com.caldavia.android_builder.utils.StringRes
import com.caldavia.android_builder.utils.apiAccessorsOld.OnceCaller
import com.caldavia.android_builder.utils.apiAccessorsOld.onceCaller

import io.reactivex.disposables.CompositeDisposable

class RmcLoginMainVM(
        val loginEntity: RmcMainLoginEntity,
        val schedulers: BaseSchedulerProvider) : ViewModel() {

    /**
     * Holds every subscription made here so that onCleared can dispose of them together.
     */
    private val _disposables = CompositeDisposable()
    private val _ui = MutableLiveData<RmcLoginMainUI>()
    val ui: LiveData<RmcLoginMainUI> get() = _ui

    /**
     * Wraps unsafeInitalize through onceCaller. initialize reaches the subscription setup only
     * through this call, and unsafeInitalize ignores the Boolean argument.
     */
    private val _initializer: OnceCaller<Boolean> by onceCaller(this::unsafeInitalize)
    fun initialize() {
        _initializer.call(true)
        loginEntity.safeStart()
    }

    /**
     * Falls back to INITIAL while no value is set yet. postValue is asynchronous, so the first
     * emissions can arrive before the INITIAL post has landed.
     */
    private fun lastMainUI(): RmcLoginMainUI = _ui.value ?: RmcLoginMainUI.INITIAL

    /**
     * Calls onLoginSuccess only for OP.Success. An OP.Error is dropped here without touching the
     * UI.
     */
    fun autoLogin(onLoginSuccess: () -> Unit) {
        _disposables.add(
            loginEntity.logInWithStoredCredentials()
                .subscribe { op ->
                    when (op) {
                        is OP.Success ->  onLoginSuccess()
                        is OP.Error -> doNothing()
                    }.exhaustive
                }
        )
    }

    /**
     * Stores the typed email as hintEmail on subscription, before the login runs, so UI states
     * built afterwards show that email. The outcome is observed on the UI scheduler, so
     * onLoginSuccess runs there.
     */
    fun performLogin(credentials: RmcUserCredentials, onLoginSuccess: () -> Unit) {
        (loginEntity.performLogin(credentials)
                .observeOn(schedulers.ui())
                .doOnSubscribe { loginEntity.hintEmail = credentials.email }
                .doOnSuccess {
                    when (it) {
                        is OP.Success -> onLoginSuccess()
                        is OP.Error -> {}
                    }
                }
                .subscribe())
            .apply(_disposables::add)
    }

    private fun unsafeInitalize(key: Boolean) {
        _ui.postValue(RmcLoginMainUI.INITIAL)

        // Each DT emission rebuilds the screen. Errors and message start at null, so a state that
        // sets none of them clears any left from an earlier error.
        _disposables.add(
                loginEntity.login.obs().subscribe { dt ->
                    var emailError: StringRes? = null
                    var pwdError: StringRes? = null
                    var state = LoadableButtonState.BUTTON_ENABLED
                    var message: StringRes? = null

                    when (dt) {
                        is DT.NoData,
                        is DT.Ok -> { state = LoadableButtonState.BUTTON_ENABLED }
                        is DT.Ongoing -> { state = LoadableButtonState.LOADER }
                        is DT.Error -> {
                            when (val error = dt.error) {
                                is RmcLogInErr.WrongCredentials -> { message = error.toRes }
                                is RmcLogInErr.NotValidated -> { message = error.toRes }
                                is RmcLogInErr.Common -> { message = error.e.toRes }
                                is RmcLogInErr.INVALID_FORMAT -> {
                                    // An INVALID_FORMAT error marks the fields at fault and leaves
                                    // the general message null. A null reason part clears that
                                    // field's error.
                                    emailError = error.reason.email?.getToRes()
                                    pwdError = error.reason.pwd?.getToRes()
                                }
                                is RmcLogInErr.INVALID_RESPONSE -> { message = error.toRes }
                                is RmcLogInErr.NO_SAVED_CREDENTIALS -> { message = StringRes(R.string.login_no_saved_credentials_error) }
                                is RmcLogInErr.Unexpected -> { message = error.toRes }
                            }.exhaustive
                            state = LoadableButtonState.BUTTON_ENABLED
                        }
                    }.exhaustive

                    _ui.postValue(
                            lastMainUI().copy(
                                    shownEmail = loginEntity.hintEmail,
                                    loginButtonState = state,
                                    emailFieldError = emailError,
                                    pwdFieldError = pwdError,
                                    message = message))
                })
    }

    override fun onCleared() {
        _disposables.clear()
        super.onCleared()
    }

}

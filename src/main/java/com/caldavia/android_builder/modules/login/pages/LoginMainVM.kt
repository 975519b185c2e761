/*
 * Drives the login screen by turning the entity's login stream into LoginMainUI values and by
 * starting login requests. ui has no value until initialize runs. initialize posts INITIAL,
 * subscribes to loginEntity.login.obs() and only then calls safeStart on the entity. Each emission
 * is mapped to a button state, field errors and a message, and these are copied onto the last
 * posted UI. performLogin stores the email as hintEmail and calls the caller's callback only for
 * an OP.Success result. Both kinds of subscription share one CompositeDisposable, which is cleared
 * in onCleared.
 */
package com.caldavia.android_builder.modules.login.pages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.caldavia.android_builder.R
import com.caldavia.android_builder.extensions.exhaustive
import com.caldavia.android_builder.modules.global.DT
import com.caldavia.android_builder.modules.global.OP
import com.caldavia.android_builder.modules.login.bussiness.MainLoginEntity
import com.caldavia.android_builder.modules.login.bussiness.getToRes
import com.caldavia.android_builder.modules.login.pojos.LogInErr
import com.caldavia.android_builder.modules.login.pojos.UserCredentials
import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider
import com.caldavia.android_builder.retrofitHttp.toRes
import com.caldavia.android_builder.utils.LoadableButtonState
import com.caldavia.android_builder.utils.StringRes
import com.caldavia.android_builder.utils.apiAccessorsOld.OnceCaller
import com.caldavia.android_builder.utils.apiAccessorsOld.onceCaller
import io.reactivex.disposables.CompositeDisposable

class LoginMainVM constructor(
    val loginEntity: MainLoginEntity,
    val schedulers: BaseSchedulerProvider
) : ViewModel() {
    /**
     * Holds the UI worker subscription and every login request subscription, so that clearing it
     * stops all of them together.
     */
    private val _disposables = CompositeDisposable()

    //-------------------------------------------------------------------------
    //              UI
    //-------------------------------------------------------------------------
    private val _ui = MutableLiveData<LoginMainUI>()
    val ui: LiveData<LoginMainUI> get() = _ui

    //-------------------------------------------------------------------------
    //              INIT VM
    //-------------------------------------------------------------------------
    private val _initializer: OnceCaller<Boolean> by onceCaller { key: Boolean ->
        unsafeInitalize(key)
    }

    /**
     * The UI subscription is made before loginEntity.safeStart is called. unsafeInitalize is
     * reached only through _initializer, keyed with true.
     */
    fun initialize() {
        _initializer.call(true)
        loginEntity.safeStart()
    }

    fun performLogin(credentials: UserCredentials, onLoginSuccess: () -> Unit) {

        // The result is observed on the UI scheduler, so onLoginSuccess runs there. On-screen
        // errors and loading come from the worker, not from this chain.
        val disposable = loginEntity.performLogin(credentials)
            .observeOn(schedulers.ui())
            .doOnSubscribe {
                // Set on subscribe, and the worker reads hintEmail on every emission, so the next
                // UI copy shows the email just typed whether or not the login succeeds.
                loginEntity.hintEmail = credentials.email
            }
            .doOnSuccess {op->
                //PERFORM SIDE EFFECTS
                when (op) {
                    is OP.Success -> {
                        // Any result other than OP.Success is ignored here and left for the worker
                        // to display.
                        onLoginSuccess()
                    }
                    else -> {}
                }
            }
            .subscribe()
        // Kept so that onCleared disposes a request that is still running.
        _disposables.add(disposable)
    }

    private fun unsafeInitalize(key: Boolean) {

        //-------------------------------------------------------------------------
        //              UI UPDATER WORKER
        //-------------------------------------------------------------------------
        _ui.postValue(LoginMainUI.INITIAL)
        // This chain has no observeOn, so the updates use postValue, which may be called off the
        // main thread.
        val disposable = loginEntity.login.obs()
            .subscribe { dt ->
                //UI SYSTEM UPDATER
                var permanentMessage: StringRes? = null
                // The errors start as null on each emission, so a later non-error emission clears
                // earlier field errors and the message.
                var emailErr: StringRes? = null
                var pwdErr: StringRes? = null
                // Only DT.Ongoing shows the loader. DT.Error, DT.Ok and DT.NoData all re-enable
                // the button.
                val loadingState = when (dt) {
                    is DT.Error -> {
                        when (val error = dt.error) {
                            is LogInErr.WrongCredentials -> {
                                permanentMessage = error.toRes
                            }
                            is LogInErr.NO_SAVED_CREDENTIALS -> {
                                permanentMessage = StringRes(R.string.login_no_saved_credentials_error)
                            }
                            is LogInErr.INVALID_FORMAT -> {
                                // Format errors go only to the fields and set no message. A null
                                // part of the reason leaves that field without an error.
                                emailErr = error.reason.email?.getToRes()
                                pwdErr = error.reason.pwd?.getToRes()
                            }
                            is LogInErr.Common -> {
                                permanentMessage = error.e.toRes
                            }
                            is LogInErr.INVALID_RESPONSE -> {
                                permanentMessage = error.toRes
                            }
                            is LogInErr.Unexpected -> {
                                permanentMessage = error.toRes
                            }
                        }.exhaustive
                        LoadableButtonState.BUTTON_ENABLED
                    }
                    is DT.Ongoing -> LoadableButtonState.LOADER
                    is DT.Ok -> LoadableButtonState.BUTTON_ENABLED
                    is DT.NoData -> LoadableButtonState.BUTTON_ENABLED
                }
                // Fields not listed keep their values. For example, an INVALID_FORMAT error with
                // only a bad email sets emailFieldError, sets pwdFieldError and message to null,
                // and makes the button enabled.
                _ui.postValue(
                    lastMainUI().copy(
                        shownEmail = loginEntity.hintEmail,
                        loginButtonState = loadingState,
                        emailFieldError = emailErr,
                        pwdFieldError = pwdErr,
                        message = permanentMessage
                    )
                )
            }
        _disposables.add(disposable)

    }

    /**
     * Falls back to INITIAL while _ui holds no value yet.
     */
    private fun lastMainUI() = _ui.value ?: LoginMainUI.INITIAL

    /**
     * Disposes the worker and any pending login, so none of their callbacks fire after the
     * ViewModel is gone.
     */
    override fun onCleared() {
        _disposables.clear()
        super.onCleared()
    }
}

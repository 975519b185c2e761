/*
 * A ViewModel drives a register-then-login screen and exposes its state as LiveData of
 * LoginRegisterUI. safeStart publishes a default UI through the onceCaller delegate.
 * registerAndLogin subscribes to loginEntity.register and shows a loader while it runs. On
 * OP.Success it chains a login with the same credentials, then calls one of two callbacks. On
 * OP.Error it turns the error variant into a common message or up to three field messages. Both
 * subscriptions go into one CompositeDisposable, which is cleared in onCleared.
 */
package com.caldavia.android_builder.modules.login.pages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.caldavia.android_builder.config.ConfigHolder
import com.caldavia.android_builder.extensions.exhaustive
import com.caldavia.android_builder.modules.global.OP
import com.caldavia.android_builder.modules.login.bussiness.LoginPayload
import com.caldavia.android_builder.modules.login.bussiness.MainLoginEntity
import com.caldavia.android_builder.modules.login.bussiness.getToRes
import com.caldavia.android_builder.modules.login.pojos.LoginRegisterError
import com.caldavia.android_builder.modules.login.pojos.UserCredentials
import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider
import com.caldavia.android_builder.retrofitHttp.toRes
import com.caldavia.android_builder.utils.LoadableButtonState
import com.caldavia.android_builder.utils.StringRes
import com.caldavia.android_builder.utils.apiAccessorsOld.onceCaller

import io.reactivex.disposables.CompositeDisposable

class LoginRegisterVM(
    val loginEntity: MainLoginEntity,
    val schedulers: BaseSchedulerProvider,
    val config: ConfigHolder
) : ViewModel()
{
    private val _disposables = CompositeDisposable()
    private val _ui = MutableLiveData<LoginRegisterUI>()
    private val _initializer by onceCaller<Boolean> { unsafeInitalize(it) }

    val ui:LiveData<LoginRegisterUI>
    get() = _ui

    // Captured once at construction time
    private val lastUI = _ui.value ?: LoginRegisterUI()

    fun safeStart(){
        // The true key is ignored by unsafeInitalize, so only the delegate's handling of the call
        // matters here.
        _initializer.call(true)
    }

    private fun unsafeInitalize(key: Boolean) {
        // postValue lets this run off the main thread, but observers see the value only after it
        // is dispatched to the main thread.
        _ui.postValue(LoginRegisterUI())
    }

    fun registerAndLogin(
        email: String,
        pwd: String,
        pwdConfirm: String,
        onRegisterSuccess: () -> Unit,
        onLoginSuccess: () -> Unit
    ) {
        // The whole register chain runs inside this single subscription, including the nested
        // login.
        val disposable = loginEntity.register(
                email,
                pwd,
                pwdConfirm
        ).doOnSubscribe {
            // _ui has no value at construction, so lastUI holds the defaults. Each copy here
            // therefore sets only the button state and drops any field errors shown before.
            _ui.postValue(lastUI.copy(LoadableButtonState.LOADER))
        }.subscribeOn(schedulers.ui())
        .doOnSuccess {
            //Side effects on success/error (ui updates or dispatch actions via callbacks)
            when (it) {
                is OP.Success -> {
                    // Logs in right after registering, with the same email (sanitized as on
                    // register) and password and the app id from config.
                    _disposables.add(loginEntity.login.call(
                            LoginPayload(
                                    config.general.header.appConfig.appId,
                                    UserCredentials(
                                            email,
                                            pwd
                                    )
                            ).getSaneticed()
                    ).subscribe { op ->
                        _ui.postValue(lastUI.copy(LoadableButtonState.BUTTON_ENABLED))
                        // The email is stored whether or not the login succeeded.
                        loginEntity.hintEmail = email
                        // A failed login after a successful register still reports
                        // onRegisterSuccess, so the caller learns the account exists.
                        when (op) {
                            is OP.Success -> onLoginSuccess()
                            is OP.Error -> onRegisterSuccess()
                        }.exhaustive
                    })
                }
                is OP.Error -> {
                    // All four start as null, so any message not set by the matching branch is
                    // cleared in the posted state.
                    var commonError: StringRes? = null
                    var fieldError1: StringRes? = null
                    var fieldError2: StringRes? = null
                    var fieldError3: StringRes? = null

                    when (val event = it.error) {
                        is LoginRegisterError.Common -> {
                            commonError = event.commonHttp.toRes
                        }
                        is LoginRegisterError.Unexpected -> {
                            commonError = event.toRes
                        }
                        is LoginRegisterError.Failed -> {
                            commonError = event.toRes
                        }
                        is LoginRegisterError.RepeatedEmail -> {
                            fieldError1 = event.toRes
                        }
                        is LoginRegisterError.InvalidFormat -> {
                            // Each InvalidFormat reason is optional, so one, two or all three
                            // fields may get a message.
                            fieldError1 = event.reason.email?.getToRes()
                            fieldError2 = event.reason.pwd?.getToRes()
                            fieldError3 = event.reason.pwdConfirm?.getToRes()
                        }
                    }.exhaustive

                    // Arguments are positional: button state, then common error, then the email,
                    // password and confirmation field errors.
                    _ui.postValue(lastUI.copy(
                            LoadableButtonState.BUTTON_ENABLED,
                            commonError,
                            fieldError1,
                            fieldError2,
                            fieldError3))
                }
            }
        }.subscribeOn(schedulers.io()).subscribe()

        _disposables.add(disposable)
    }

    override fun onCleared() {
        // clear disposes the register and login subscriptions, so their callbacks stop once the
        // ViewModel is cleared.
        _disposables.clear()
        super.onCleared()
    }


}

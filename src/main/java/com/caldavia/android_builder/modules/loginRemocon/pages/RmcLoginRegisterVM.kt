/*
 * Holds the registration form's UI state and runs the sign-up request. The view observes ui and
 * calls safeStart on each start, which posts a default state through _initializer. The view also
 * calls register with the collected payload. register posts a loading state when the request is
 * subscribed. On success it re-enables the button, records the email and runs the success
 * callback; on failure it maps the returned error into a general message and per-field messages.
 * Subscriptions are kept in _disposables until the view model is cleared.
 */
package com.caldavia.android_builder.modules.loginRemocon.pages

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.caldavia.android_builder.config.ConfigHolder
import com.caldavia.android_builder.extensions.exhaustive
import com.caldavia.android_builder.modules.global.OP
import com.caldavia.android_builder.modules.loginRemocon.bussiness.RmcMainLoginEntity
import com.caldavia.android_builder.modules.loginRemocon.bussiness.getToRes
import com.caldavia.android_builder.modules.loginRemocon.pojos.RmcLoginRegisterError
import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider
import com.caldavia.android_builder.retrofitHttp.toRes
import com.caldavia.android_builder.utils.LoadableButtonState
import com.caldavia.android_builder.utils.StringRes
import com.caldavia.android_builder.utils.apiAccessorsOld.onceCaller

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

class RmcLoginRegisterVM(
    val loginEntity: RmcMainLoginEntity
    , val schedulers: BaseSchedulerProvider
    , val config: ConfigHolder
) : ViewModel() {

    /**
     * Holds each register subscription so onCleared can dispose any request that is still running.
     */
    private val _disposables= CompositeDisposable()

    /**
     * Written in this class only with postValue, which hands the value to the main thread, so it
     * can be updated from whichever scheduler runs the Rx callbacks; the view reads it through ui.
     */
    internal val _ui =MutableLiveData<RmcLoginRegisterUI>()
    val ui: LiveData<RmcLoginRegisterUI> get() = _ui

    private val _initializer by onceCaller<Boolean>{ unsafeInitalize(key = it)}

    fun safeStart(){
        _initializer.call(true)
    }

    /**
     * Posts a state built from RmcLoginRegisterUI's defaults, replacing whatever was shown before.
     */
    private fun unsafeInitalize(key:Boolean){
        _ui.postValue(RmcLoginRegisterUI())
    }

    /**
     * Evaluated once at construction, when _ui has no value yet, so it is always the default
     * state. Every update in register is a copy of that default, so any property not passed to
     * copy takes its default value rather than the one last shown.
     */
    internal val lastUI = _ui.value?: RmcLoginRegisterUI()


    /**
     * onRegisterSuccess runs only after a successful result; errors never call it and are reported
     * only through _ui.
     */
    fun register(payload: RegisterPayload
                 , onRegisterSuccess:()->Unit
    ){
        // The subscription is added to _disposables, so clearing the view model disposes a request
        // still in flight and its callbacks stop posting state.
        loginEntity.register(payload)
            .doOnSubscribe {
                // Runs when the request is subscribed, switching the submit button to its loader
                // before any response arrives.
                _ui.postValue(lastUI.copy(submitButtonState = LoadableButtonState.LOADER))
            }
            .subscribeOn(schedulers.ui())
            .doOnSuccess { op->
                when(op){
                    is OP.Success ->{
                        _ui.postValue(lastUI.copy(LoadableButtonState.BUTTON_ENABLED))
                        loginEntity.hintEmail = payload.email
                        // The callback goes through a one-item Single on the UI scheduler, so the
                        // dialog it builds is created on that scheduler's thread rather than on
                        // the thread delivering the result.
                        Single.just(0)
                            .subscribeOn(schedulers.ui())
                            .subscribe { _ ->
                                onRegisterSuccess()
                            }
                    }
                    is OP.Error ->{
                        // One slot per message the UI can show: blockMessage is the general
                        // message and the rest are per-field errors; a slot left null shows
                        // nothing for that field or message.
                        var blockMessage:StringRes?=null
                        var username:StringRes?=null
                        var email:StringRes?=null
                        var password:StringRes?=null
                        var commercialName:StringRes?=null
                        var fiscalName:StringRes?=null
                        var contactPerson:StringRes?=null
                        var phones:StringRes?=null
                        var sn:StringRes?=null
                        when(val error=op.error){
                            is RmcLoginRegisterError.Unexpected ->{
                                blockMessage=error.toRes
                            }
                            is RmcLoginRegisterError.Failed ->{
                                blockMessage=error.toRes
                            }
                            is RmcLoginRegisterError.RepeatedEmail ->{
                                // A repeated email is flagged both under the email field and as
                                // the general message.
                                email=error.toRes
                                blockMessage=error.toRes
                            }
                            is RmcLoginRegisterError.InvalidFormat ->{
                                val reason=error.reason
                                //the first failing field, in payload order, becomes the block message
                                username=reason.username?.let { it.getToRes() }
                                reason.username?.let { reason-> reason.getToRes()?.also {
                                    username=it
                                    blockMessage=blockMessage?:it
                                } }
                                // Example: username passes but email and password fail. Both
                                // fields get their messages, and blockMessage becomes the email
                                // message because email is checked first.
                                email=reason.email?.let { reason-> reason.getToRes()?.also {
                                    blockMessage=blockMessage?:it
                                } }
                                password=reason.password?.let { reason-> reason.getToRes()?.also {
                                    blockMessage=blockMessage?:it
                                } }
                                commercialName=reason.nombre_comercial?.let { reason-> reason.getToRes()?.also {
                                    blockMessage=blockMessage?:it
                                } }
                                fiscalName=reason.nombre_fiscal?.let { reason-> reason.getToRes()?.also {
                                    blockMessage=blockMessage?:it
                                } }
                                contactPerson=reason.persona_contacto?.let { reason-> reason.getToRes()?.also {
                                    blockMessage=blockMessage?:it
                                } }
                                phones=reason.telefonos?.let { reason-> reason.getToRes()?.also {
                                    blockMessage=blockMessage?:it
                                } }
                                sn=reason.numero_de_serie?.let { reason-> reason.getToRes()?.also {
                                    blockMessage=blockMessage?:it
                                } }
                                // From here on the reasons have no field slot, so they can only
                                // supply the general message, and only when no earlier field
                                // failed.
                                reason.provincia?.let { it.getToRes() }?.also {
                                    blockMessage=blockMessage?:it
                                }
                                reason.sector?.let { it.getToRes() }?.also {
                                    blockMessage=blockMessage?:it
                                }
                                reason.si_posee_duplicadora_remocon?.let { it.getToRes() }?.also {
                                    blockMessage=blockMessage?:it
                                }
                                reason.tipo_duplicadora?.let { it.getToRes() }?.also {
                                    blockMessage=blockMessage?:it
                                }
                                reason.si_posee_otra_dupl?.let { it.getToRes() }?.also {
                                    blockMessage=blockMessage?:it
                                }
                                reason.si_consume_mas_remos?.let { it.getToRes() }?.also {
                                    blockMessage=blockMessage?:it
                                }
                                reason.cuales_mas_productos?.let { it.getToRes() }?.also {
                                    blockMessage=blockMessage?:it
                                }
                                reason.tiempo_interes_compr?.let { it.getToRes() }?.also {
                                    blockMessage=blockMessage?:it
                                }
                                reason.interested_sectors?.let { it.getToRes() }?.let {
                                    blockMessage=blockMessage?:it
                                }
                            }
                            is RmcLoginRegisterError.Common ->{
                                // Generic HTTP failures become a general message only.
                                blockMessage=error.commonHttp.toRes
                            }
                        }.exhaustive
                        // Arguments are positional, so they must stay in the order of
                        // RmcLoginRegisterUI's constructor parameters: button state, message, then
                        // the field errors as listed. Reordering either side can put a message
                        // under the wrong field.
                        _ui.postValue(lastUI.copy(LoadableButtonState.BUTTON_ENABLED
                            , blockMessage
                            //STRINGS
                            , username
                            , email
                            , password
                            , commercialName
                            , fiscalName
                            , contactPerson
                            , phones
                            , sn))

                    }
                }
            }
            .subscribeOn(schedulers.io())
            .subscribe()
            .also { _disposables.add(it) }
    }

    override fun onCleared() {
        _disposables.clear()
        super.onCleared()
    }

}

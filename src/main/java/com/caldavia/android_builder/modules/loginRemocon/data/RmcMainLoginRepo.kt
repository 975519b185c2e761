/*
 * Turns the remote login, password recovery and registration calls of CaldaviaService into Single
 * streams of OP results, so callers get a success value or a typed error instead of a raw status
 * code. The logIn, requestPwdRecoveryCode and register methods each build a request from their
 * input and run it on the io scheduler. They then parse the reply as an integer and map it through
 * a status enum to an OP.Success or an OP.Error. Thrown failures become the Common variant of each
 * error type via commonHttp. The top-level Int? extensions feed those enum lookups, and the
 * private mapping at the end converts RmcLoginStatusCodes into registration errors.
 */
package com.caldavia.android_builder.modules.loginRemocon.data

import com.caldavia.android_builder.modules.global.OP
import com.caldavia.android_builder.modules.loginRemocon.bussiness.RmcChangePwdPayload
import com.caldavia.android_builder.modules.loginRemocon.pages.RegisterPayload
import com.caldavia.android_builder.modules.loginRemocon.pojos.RmcAppUser
import com.caldavia.android_builder.modules.loginRemocon.pojos.RmcChangePwdError
import com.caldavia.android_builder.modules.loginRemocon.pojos.RmcLogInErr
import com.caldavia.android_builder.modules.loginRemocon.pojos.RmcLogOutError
import com.caldavia.android_builder.modules.loginRemocon.pojos.RmcLoginRegisterError
import com.caldavia.android_builder.modules.loginRemocon.pojos.RmcRequestPwdRecoveryCodeErr
import com.caldavia.android_builder.modules.loginRemocon.pojos.RmcUserCredentials
import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider
import com.caldavia.android_builder.retrofitHttp.CaldaviaService
import com.caldavia.android_builder.retrofitHttp.RmcLoginRequest
import com.caldavia.android_builder.retrofitHttp.commonHttp
import com.caldavia.android_builder.retrofitHttp.pojos.RmcLoginStatusCodes

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Repositorio que abarca todos los datos correspondientes al login de remocon
 * Esto es apertura de sesion, login, registros, cambios de contraseña, ...
 */
@Singleton
class RmcMainLoginRepo @Inject constructor(
        private val service: CaldaviaService,
        private val schedulers: BaseSchedulerProvider,
) {

    /**
     * Cierra la sesion actual de remocon
     */
    fun logout(): Single<OP<Boolean, RmcLogOutError>> {
        //para remocon no hay nada que hacer
        return Single.just(OP.Success(true))
    }


    /** Intenta hacer LogIn con las credenciales dadas. Devuelve un objeto de usuario */
    fun logIn(credentials: RmcUserCredentials): Single<OP<RmcAppUser, RmcLogInErr>> {
        // The inner chain is subscribed inside Single.create and its result is forwarded to the
        // emitter. Because of subscribeOn, the network call runs on the io scheduler, so the
        // emission arrives on that thread unless the caller observes elsewhere.
        return Single.create { emitter ->
            service.rmcLogin(RmcLoginRequest(credentials.email, credentials.pwd))
                    .map<OP<RmcAppUser, RmcLogInErr>> {
                        // The reply is parsed with toIntOrNull, so a non-numeric body reaches
                        // toRmcLoginStatus as null. The when has no else branch, so each status
                        // must resolve to one of these three values.
                        when (it.toIntOrNull().toRmcLoginStatus) {
                            // The user object is built from the submitted email and password, not
                            // from anything in the reply.
                            RmcLoginStatus.SUCCESS -> OP.Success(RmcAppUser(credentials.email, credentials.pwd))
                            RmcLoginStatus.NOT_VALIDATED -> OP.Error(RmcLogInErr.NotValidated())
                            // Every ERROR status is reported as wrong credentials, with no further
                            // detail about the cause.
                            RmcLoginStatus.ERROR -> OP.Error(RmcLogInErr.WrongCredentials())
                        }
                    }
                    .onErrorReturn { OP.Error(RmcLogInErr.Common(it.commonHttp)) }
                    .subscribeOn(schedulers.io())
                    .subscribe(
                            { emitter.onSuccess(it) },
                            { emitter.onError(it) }
                    )
        }
    }

    /** Pide un codigo de reseteo de contraseña al email indicado */
    fun requestPwdRecoveryCode(email: String): Single<OP<Boolean, RmcRequestPwdRecoveryCodeErr>> {
        // This follows the same shape as logIn. Errors thrown by the call or the mapping are
        // turned into Common by onErrorReturn, so they reach the emitter through onSuccess as an
        // OP.Error rather than through onError.
        return Single.create { emitter ->
            service.rmcRecoverPwd(RmcLgnRecoverPwdRequest(email))
                    .map<OP<Boolean, RmcRequestPwdRecoveryCodeErr>> {
                        // A non-numeric reply becomes null before the status lookup, exactly as in
                        // logIn.
                        when (it.toIntOrNull().toRmcRecoverPwdStatus) {
                            RmcRecoverPwdStatus.SUCCESS -> OP.Success(true)
                            // An unknown email gets its own error, separate from the generic
                            // failure, so the caller can tell the user the address is not
                            // registered.
                            RmcRecoverPwdStatus.EMAIL_NOT_FOUND -> OP.Error(RmcRequestPwdRecoveryCodeErr.UnExistingEmail())
                            RmcRecoverPwdStatus.GENERIC_ERROR -> OP.Error(RmcRequestPwdRecoveryCodeErr.Failed())
                        }
                    }
                    .onErrorReturn { OP.Error(RmcRequestPwdRecoveryCodeErr.Common(it.commonHttp)) }
                    .subscribeOn(schedulers.io())
                    .subscribe(
                            { emitter.onSuccess(it) },
                            { emitter.onError(it) }
                    )
        }
    }

    /** Introduce una nueva contraseña para resetear la que ya tenia */
    fun changePwd(payload: RmcChangePwdPayload): Single<OP<Boolean, RmcChangePwdError>> {
        TODO()
    }

    /** Se intenta crear una nueva cuenta de usuario devolviendo si fue correcto o no */
    fun register(payload: RegisterPayload): Single<OP<Unit, RmcLoginRegisterError>> {
        // Every RegisterPayload field is passed positionally, so the argument order must match the
        // RmcLgnRegisterRequest constructor or values land in the wrong fields.
        return Single.create { emitter ->
            service.rmcRegister(RmcLgnRegisterRequest(
                    payload.username,
                    payload.email,
                    payload.password,
                    payload.nombre_comercial,
                    payload.nombre_fiscal,
                    payload.persona_contacto,
                    payload.telefonos,
                    payload.provincia,
                    payload.sector,
                    payload.si_posee_duplicadora_remocon,
                    payload.tipo_duplicadora,
                    payload.numero_de_serie,
                    payload.si_posee_otra_dupl,
                    payload.si_consume_mas_remos,
                    payload.cuales_mas_productos,
                    payload.tiempo_interes_compr,
                    payload.interested_sectors
            ))
                    .map<OP<Unit, RmcLoginRegisterError>> {
                        // Success carries Unit because only the outcome matters. A repeated email
                        // is kept apart from the generic failure so the caller can react to it
                        // specifically.
                        when (it.toIntOrNull().toRmcRegisterStatus) {
                            RmcRegisterStatus.SUCCESS -> OP.Success(Unit)
                            RmcRegisterStatus.GENERIC_ERROR -> OP.Error(RmcLoginRegisterError.Failed())
                            RmcRegisterStatus.EMAIL_ALREADY_REGISTERED -> OP.Error(RmcLoginRegisterError.RepeatedEmail())
                        }
                    }
                    .onErrorReturn { OP.Error(RmcLoginRegisterError.Common(it.commonHttp)) }
                    .subscribeOn(schedulers.io())
                    .subscribe(
                            { emitter.onSuccess(it) },
                            { emitter.onError(it) }
                    )
        }
    }
}

/**
 * These convert a parsed reply into the status enums. The receiver is nullable so that toIntOrNull
 * results can be passed straight in, leaving the null case to each fromInt.
 */
val Int?.toRmcLoginStatus get() = RmcLoginStatus.fromInt(this)
val Int?.toRmcRegisterStatus get() = RmcRegisterStatus.fromInt(this)
val Int?.toRmcRecoverPwdStatus get() = RmcRecoverPwdStatus.fromInt(this)

/**
 * RepeatedEmail and Ko have direct registration counterparts. Every other code, Ok included,
 * becomes Unexpected carrying the code's text for diagnosis.
 */
private val RmcLoginStatusCodes.toLoginRegisterError: RmcLoginRegisterError
    get() = when (this) {
        is RmcLoginStatusCodes.RepeatedEmail -> RmcLoginRegisterError.RepeatedEmail()
        is RmcLoginStatusCodes.Ko -> RmcLoginRegisterError.Failed()
        is RmcLoginStatusCodes.Ok,
        is RmcLoginStatusCodes.WrongRecoveryCode,
        is RmcLoginStatusCodes.UnexistingEmail,
        is RmcLoginStatusCodes.NotMatchingOperation,
        is RmcLoginStatusCodes.UnexpectedCode -> RmcLoginRegisterError.Unexpected("UnexpectedCode: ${this}")
    }

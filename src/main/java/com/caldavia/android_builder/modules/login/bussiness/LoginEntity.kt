package com.caldavia.android_builder.modules.login.bussiness

import com.caldavia.android_builder.modules.global.OP
import com.caldavia.android_builder.modules.login.pojos.AppUser
import com.caldavia.android_builder.modules.login.pojos.LogInErr
import com.caldavia.android_builder.modules.login.pojos.RequestPwdRecoveryCodeErr
import com.caldavia.android_builder.modules.login.pojos.UserCredentials
import com.caldavia.android_builder.utils.EntityBase
import com.caldavia.android_builder.utils.PayloadCallManager

import io.reactivex.Observable
import io.reactivex.Single

import javax.annotation.CheckReturnValue

/**
 * Extends EntityBase so KeyDTMap and PayloadDTMap, which only delegate for EntityBase, can back
 * properties in implementations.
 */
interface LoginEntity: EntityBase {

    /**
     * Takes a LoginPayload and yields AppUser or LogInErr, the same result types performLogin
     * returns.
     */
    val login: PayloadCallManager<LoginPayload, AppUser, LogInErr>

    /**
     * Success is a Boolean, while failure is a RequestPwdRecoveryCodeErr.
     */
    val pwdCodeRequest: PayloadCallManager<RequestChangePwdCodePayload, Boolean, RequestPwdRecoveryCodeErr>

    /**
     * @returns an observable containing the latest state of the login
     */
    fun isLogged(): Observable<Boolean>

    /**
     * @returns whether this entity instance is logged now
     */
    fun isLoggedNow(): Boolean

    fun safeStart()

    /**
     * Logs in with the user credentials stored in the app
     * @returns a single observable with the result of the login request and the AppUser entity in case of success (and an Error otherwise)
     */
    @CheckReturnValue
    fun logInWithStoredCredentials(): Single<OP<AppUser, LogInErr>>

    /**
     * Perform logout
     *
     */
    fun logout()

    /**
     * Performs the login action
     *
     * @returns a single observable with the result of the login request and the AppUser entity in case of success (and an Error otherwise)
     */
    fun performLogin(credentials: UserCredentials): Single<OP<AppUser, LogInErr>>
}

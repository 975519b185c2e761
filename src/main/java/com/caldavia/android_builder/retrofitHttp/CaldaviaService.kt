/*
 * Declares the backend's HTTP endpoints for Retrofit, which generates the implementation; every
 * method is a POST to one server, with the query parameter c choosing the handler. Paths starting
 * with "/" resolve from the host root, while "?c=..." paths resolve against the configured base
 * URL. Methods that share a path differ only in their request body, and the shown body classes
 * carry a fixed op field for that. Calls return RxJava Observable or Single, so a request is sent
 * only when the caller subscribes.
 */
package com.caldavia.android_builder.retrofitHttp

import com.caldavia.android_builder.modules.article.pojos.ArticleResponse
import com.caldavia.android_builder.modules.booking.pojos.BkBooking
import com.caldavia.android_builder.modules.booking.pojos.BkConfigData
import com.caldavia.android_builder.modules.loginRemocon.data.RmcLgnRecoverPwdRequest
import com.caldavia.android_builder.modules.loginRemocon.data.RmcLgnRegisterRequest
import com.caldavia.android_builder.retrofitHttp.pojos.BodyBkCreateBooking
import com.caldavia.android_builder.retrofitHttp.pojos.BodyBkGetBookings
import com.caldavia.android_builder.retrofitHttp.pojos.BodyBkGetConfig
import com.caldavia.android_builder.retrofitHttp.pojos.BodyBkRmBooking
import com.caldavia.android_builder.retrofitHttp.pojos.GenericResponse
import com.caldavia.android_builder.retrofitHttp.pojos.LgnChangePwdRequest
import com.caldavia.android_builder.retrofitHttp.pojos.LgnCheckPwdRecoveryCodeRequest
import com.caldavia.android_builder.retrofitHttp.pojos.LgnGetPwdRecoveryCodeRequest
import com.caldavia.android_builder.retrofitHttp.pojos.LgnLoginRequest
import com.caldavia.android_builder.retrofitHttp.pojos.LgnLoginResponse
import com.caldavia.android_builder.retrofitHttp.pojos.LgnRegisterRequest
import com.caldavia.android_builder.retrofitHttp.pojos.LoginRespU
import com.caldavia.android_builder.retrofitHttp.pojos.Resp
import com.caldavia.android_builder.retrofitHttp.pojos.StandardRequest
import com.caldavia.android_builder.utils.push.pojos.PushTokenSendResponse

import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

//WS
interface CaldaviaService {

    /**
     * Sends moduleId in the URL as id and serializes requestBody as JSON, matching the explicit
     * Content-Type header.
     */
    @Headers("Content-Type: application/json")
    @POST("?c=app_article&lang=es")
    fun getArticle(@Query("id") moduleId: Int, @Body requestBody: StandardRequest): Observable<ArticleResponse>

    /**
     * Form-encoded: moduleId goes in the URL query as id, while questionId is posted in the form
     * body under the same name id. respondInJson is sent as a string field, not a boolean.
     */
    @FormUrlEncoded
    @POST("?c=app_votar&lang=es")
    fun votingModuleVote(@Query("id") moduleId: Int, @Field("id") questionId: String,
                         @Field("oid") answerId: String, @Field("token") pushToken: String, @Field("jsonResponse") respondInJson: String
    ): Observable<GenericResponse<Any>>

    /**
     * Posts the new token and the previous one, with device type and code version; unlike the
     * article and voting calls, this path has no lang parameter.
     */
    @FormUrlEncoded
    @POST("?c=app_push_token")
    fun sendPushToken(@Query("id") appId: Int, @Field("token") token: String,
                      @Field("previus_token") previus_token: String, @Field("mobile_type") mobile_type: String,
                      @Field("codeVersion") codeVersion: String):  Observable<PushTokenSendResponse>


    /*
   LOGIN WS
    */

    @Headers("Content-Type: application/json")
    @POST("/?c=app_customer_login&lang=es")
    fun lgnLogin(@Body body : LgnLoginRequest) : Single<LoginRespU<LgnLoginResponse>>

    /**
     * Same path and header as lgnLogin; only the body type differs, and LoginRespU<Unit> means no
     * data payload is read from the reply.
     */
    @Headers("Content-Type: application/json")
    @POST("/?c=app_customer_login&lang=es")
    fun lgnRegister(@Body body : LgnRegisterRequest) : Single<LoginRespU<Unit>>

    /**
     * Shares the login path as well; the body class alone tells this call apart.
     */
    @Headers("Content-Type: application/json")
    @POST("/?c=app_customer_login&lang=es")
    fun lgnGetPwdRecoveryCode(@Body body : LgnGetPwdRecoveryCodeRequest) : Single<LoginRespU<Unit>>

    @Headers("Content-Type: application/json")
    @POST("/?c=app_customer_login&lang=es")
    fun lgnCheckPwdRecoveryCode(@Body body : LgnCheckPwdRecoveryCodeRequest) : Single<LoginRespU<Unit>>

    @Headers("Content-Type: application/json")
    @POST("/?c=app_customer_login&lang=es")
    fun lgnChangePwd(@Body body : LgnChangePwdRequest) : Single<LoginRespU<Unit>>


    /*REMOCON LOGIN*/
    @Headers("Content-Type: application/json","Accept: application/json")
    @POST("/?c=app_login&lang=es")
    fun rmcLogin(@Body body : RmcLoginRequest) : Single<String>

    /**
     * Same path as rmcLogin; the reply comes back as a raw String, so the caller must parse it.
     */
    @Headers("Content-Type: application/json","Accept: application/json")
    @POST("/?c=app_login&lang=es")
    fun rmcRegister(@Body body : RmcLgnRegisterRequest) : Single<String>

    @Headers("Content-Type: application/json","Accept: application/json")
    @POST("/?c=app_login&lang=es")
    fun rmcRecoverPwd(@Body body : RmcLgnRecoverPwdRequest) : Single<String>

    /*
     BOOKING WS
    */


    @Headers("Content-Type: application/json")
    @POST("/?c=app_reservations&lang=es")
    fun bkGetBookings(@Body body : BodyBkGetBookings) : Single<Resp<BkBooking>>

    /**
     * Shares the reservations path with bkGetBookings; the getConfig op in the body tells them
     * apart.
     */
    @Headers("Content-Type: application/json")
    @POST("/?c=app_reservations&lang=es")
    fun bkGetConfig(@Body body : BodyBkGetConfig) : Single<Resp<BkConfigData>>

    /**
     * Resp<Unit> means no data payload is expected back; the op setBookings in the body marks this
     * as a create.
     */
    @Headers("Content-Type: application/json")
    @POST("/?c=app_reservations&lang=es")
    fun bkCreateBooking(@Body body : BodyBkCreateBooking): Single<Resp<Unit>>

    @Headers("Content-Type: application/json")
    @POST("/?c=app_reservations&lang=es")
    fun bkRmBooking(@Body body : BodyBkRmBooking)  : Single<Resp<Unit>>
}

/*
 * Body for rmcLogin; op is fixed and kept out of equality.
 */
package com.caldavia.android_builder.retrofitHttp

data class RmcLoginRequest(
        val email : String,
        val password : String
        ){

    val op = "comprobarLogin"
}

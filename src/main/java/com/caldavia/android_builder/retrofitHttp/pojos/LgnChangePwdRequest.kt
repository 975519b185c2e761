/*
 * Password-change body: callers give app, email, password; op stays fixed.
 */
package com.caldavia.android_builder.retrofitHttp.pojos

//** CHANGE_PWD
data class LgnChangePwdRequest(
    val id_app: Int,
    val email: String,
    val pwd: String
) {
    val op: String = "restorePwd"
}

/*
 * Login body carrying app id, email and password; op stays fixed.
 */
package com.caldavia.android_builder.retrofitHttp.pojos

//** LOGIN
data class LgnLoginRequest(
    val id_app: Int,
    val email: String,
    val pwd: String
) {
    val op: String = "login"
}

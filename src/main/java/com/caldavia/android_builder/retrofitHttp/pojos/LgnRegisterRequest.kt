/*
 * Sign-up body with app id, email and password; op stays fixed.
 */
package com.caldavia.android_builder.retrofitHttp.pojos

//** REGISTER
data class LgnRegisterRequest(
    val id_app: Int,
    val email: String,
    val pwd: String
) {
    val op: String = "signUp"
}

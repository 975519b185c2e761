/*
 * Body requesting a recovery code for an email; op stays fixed.
 */
package com.caldavia.android_builder.retrofitHttp.pojos

//** GET_RECOVERY_PWD_CODE
data class LgnGetPwdRecoveryCodeRequest(
    val id_app: Int,
    val email: String
) {
    val op: String = "askRestorePwd"
}

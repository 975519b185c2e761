/*
 * Body sending an email's recovery code for checking; op stays fixed.
 */
package com.caldavia.android_builder.retrofitHttp.pojos

//** CHECK_RECOVERY_PWD_CODE
data class LgnCheckPwdRecoveryCodeRequest(
    val id_app: Int,
    val email: String,
    val code: String
) {
    val op: String = "checkRestorePwdCode"
}

/*
 * Pairs an email with a constant op string.
 */
package com.caldavia.android_builder.modules.loginRemocon.data

data class RmcLgnRecoverPwdRequest(
    val email: String

) {
    /**
     * As a body property, op is left out of equals, hashCode, toString and copy.
     */
    val op = "recordarPassLogin"
}

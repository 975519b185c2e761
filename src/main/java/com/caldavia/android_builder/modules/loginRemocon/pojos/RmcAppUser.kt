/*
 * Pairs email and pwd strings; data class equality compares both fields.
 */
package com.caldavia.android_builder.modules.loginRemocon.pojos

data class RmcAppUser (
    val email: String,
    val pwd: String
)

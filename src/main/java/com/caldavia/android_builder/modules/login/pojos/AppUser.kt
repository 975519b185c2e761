/*
 * Immutable user record pairing a numeric id with an email and a password.
 */
package com.caldavia.android_builder.modules.login.pojos

data class AppUser(
    val id: Int,
    val email: String,
    val pwd: String
)

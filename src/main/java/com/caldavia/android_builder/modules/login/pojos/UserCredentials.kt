/*
 * Email and password pair that can produce a cleaned copy of itself.
 */
package com.caldavia.android_builder.modules.login.pojos

import com.caldavia.android_builder.utils.sanitizedEmail
import com.caldavia.android_builder.utils.sanitizedPwd

data class UserCredentials(
    val email: String,
    val pwd: String
){
    /**
     * Custom getter: each read builds a new instance and leaves this one unchanged.
     */
    val sanitized get() =  UserCredentials(
        email = email.sanitizedEmail,
        pwd =   pwd.sanitizedPwd
    )
}

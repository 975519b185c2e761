/*
 * Holds an email and password pair; sanitized returns a new instance with both values passed
 * through the sanitizedEmail and sanitizedPwd extensions.
 */
package com.caldavia.android_builder.modules.loginRemocon.pojos

import com.caldavia.android_builder.utils.sanitizedEmail
import com.caldavia.android_builder.utils.sanitizedPwd

// =================================================================================================
// =================================================================================================
// === POJO used to hold the user credentials, (email and pwd)
// =================================================================================================
// =================================================================================================
data class RmcUserCredentials(val email:String,val pwd:String)
{
    /**
     * Computed on every access and never cached, so each read builds a fresh object while this
     * instance keeps its raw values.
     */
    val sanitized : RmcUserCredentials get()
    {
        return RmcUserCredentials(email.sanitizedEmail,pwd.sanitizedPwd)
    }
}

/*
 * Holds an email and an integer app id as one immutable value.
 */
package com.caldavia.android_builder.modules.loginRemocon.bussiness

data class RmcRequestChangePwdCodePayload(
   val email:String,
   val appId:Int
)

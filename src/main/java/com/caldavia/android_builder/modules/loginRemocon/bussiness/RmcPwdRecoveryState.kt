/*
 * Mutable holder for the recovery email; clear resets it to null.
 */
package com.caldavia.android_builder.modules.loginRemocon.bussiness

class RmcPwdRecoveryState(var email:String? = null){
    fun clear(){
        email = null
    }

}

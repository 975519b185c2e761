/*
 * Holds the pending recovery email; clear resets it to null.
 */
package com.caldavia.android_builder.modules.login.bussiness

class PwdRecoveryState(var email:String?=null) {
    fun clear(){
        email = null
    }
}

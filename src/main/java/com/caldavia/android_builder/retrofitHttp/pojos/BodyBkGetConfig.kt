/*
 * JSON body for bkGetConfig: module id plus fixed op.
 */
package com.caldavia.android_builder.retrofitHttp.pojos

import com.google.gson.annotations.SerializedName

data class BodyBkGetConfig (
    @SerializedName("id_module")
    val moduleId : Int){

    @SerializedName("op")
    val op = "getConfig"
}

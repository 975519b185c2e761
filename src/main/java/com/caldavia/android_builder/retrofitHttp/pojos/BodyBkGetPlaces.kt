/*
 * Gson request body carrying a module id under the key id_module.
 */
package com.caldavia.android_builder.retrofitHttp.pojos

import com.google.gson.annotations.SerializedName

data class BodyBkGetPlaces (
    @SerializedName("id_module")
    val moduleId : Int
)

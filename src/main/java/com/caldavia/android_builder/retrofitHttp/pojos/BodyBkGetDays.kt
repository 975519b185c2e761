/*
 * Gson request body carrying a pack id under the key id_pack.
 */
package com.caldavia.android_builder.retrofitHttp.pojos

import com.google.gson.annotations.SerializedName

data class BodyBkGetDays (
    @SerializedName("id_pack")
    val packId : Int
)

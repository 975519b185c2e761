/*
 * Gson request body carrying a place id under the key id_place.
 */
package com.caldavia.android_builder.retrofitHttp.pojos

import com.google.gson.annotations.SerializedName

data class BodyBkGetPacks (
    @SerializedName("id_place")
    val placeId : Int
)

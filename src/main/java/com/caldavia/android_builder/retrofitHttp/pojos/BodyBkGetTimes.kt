/*
 * Gson request body carrying a day id under the key id_day.
 */
package com.caldavia.android_builder.retrofitHttp.pojos

import com.google.gson.annotations.SerializedName

data class BodyBkGetTimes (
    @SerializedName("id_day")
    val dayId : Int
)

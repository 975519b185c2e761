/*
 * Gson-mapped response wrapper pairing an integer status with a list of T items.
 */
package com.caldavia.android_builder.retrofitHttp.pojos

import com.google.gson.annotations.SerializedName

data class Resp<T>(
    @SerializedName("status")
    val status: Int = 0,
    @SerializedName("data")
    val data: List<T>
)

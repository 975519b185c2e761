package com.caldavia.android_builder.retrofitHttp.pojos

import com.google.gson.annotations.SerializedName

/**
 * The back office's plain answer: code 0 means the request was accepted.
 */
data class GenericResponse<T>(
    @SerializedName("code")
    val code: Int = -1,
    @SerializedName("data")
    val data: T? = null
)

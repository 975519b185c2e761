package com.caldavia.android_builder.retrofitHttp.pojos

/**
 * Unlike LoginResp, status is a raw Int and data is a list, not one nullable value.
 */
data class LoginRespU<T>(
    val status: Int,
    val data: List<T>
)

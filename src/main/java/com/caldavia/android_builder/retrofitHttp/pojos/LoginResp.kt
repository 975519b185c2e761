package com.caldavia.android_builder.retrofitHttp.pojos

//** LOGIN
data class LoginResp<T>(
    val status: RmcLoginStatusCodes,
    val data: T?
)

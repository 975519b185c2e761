package com.caldavia.android_builder.retrofitHttp.pojos

//** LOGIN
data class LgnLoginResponse(
    val id_customer: Int
)

package com.caldavia.android_builder.utils.push.pojos

import com.google.gson.annotations.SerializedName

/**
 * The back office's answer to a push token: status 1 means it was stored.
 */
data class PushTokenSendResponse(
    @SerializedName("status")
    val status: Int = 0
)

/*
 * JSON body for bkGetBookings: customer id plus fixed op getBookings.
 */
package com.caldavia.android_builder.retrofitHttp.pojos

import com.google.gson.annotations.SerializedName

data class BodyBkGetBookings (
    @SerializedName("id_customer")
    val customerId : Int){

    @SerializedName("op")
    val op = "getBookings"
}

/*
 * JSON body for bkCreateBooking; Gson writes the four constructor fields plus the fixed op, and
 * the b_date format depends on Gson's date settings.
 */
package com.caldavia.android_builder.retrofitHttp.pojos

import com.google.gson.annotations.SerializedName

import java.util.Date

data class BodyBkCreateBooking (
    @SerializedName("id_schedule")
    val idSchedule : Int,
    @SerializedName("id_customer")
    val idCustomer : Int,
    @SerializedName("num")
    val num : Int,
    @SerializedName("b_date")
    val bDate: Date ){

    @SerializedName("op")
    val op = "setBookings"
}

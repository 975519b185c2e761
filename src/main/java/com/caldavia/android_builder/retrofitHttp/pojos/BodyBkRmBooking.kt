/*
 * Request body for deleting one booking; Gson sends the id plus a fixed op.
 */
package com.caldavia.android_builder.retrofitHttp.pojos

import com.google.gson.annotations.SerializedName

//** DELETE_BOOKINGS BODY
data class BodyBkRmBooking(
    @SerializedName("id_booking") val bookingId: Int
) {
    @SerializedName("op") val op: String = "deleteBookings"
}

/*
 * Holds one time slot record read by Gson from the JSON keys below, with its time zone,
 * reservation limit, reservation count and booking day.
 */
package com.caldavia.android_builder.modules.booking.pojos

import com.google.gson.annotations.SerializedName

import java.util.Date

data class BkTime(
    @field:SerializedName("id")
    val id: Int?,

    @field:SerializedName("time_zone")
    val timeZone: String?,

    @field:SerializedName("max_reservations")
    val maxReservations: Int?,

    @field:SerializedName("num")
    val numReservations: Int?,

    @field:SerializedName("booking_day")
    val bookingDay: Date?,

    @field:SerializedName("multi")
    val allowMultipleReservations: Int
)

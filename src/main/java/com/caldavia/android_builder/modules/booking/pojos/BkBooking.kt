/*
 * Receives a booking record from Gson with every field nullable, and converts it to a non-null
 * BkCuratedBooking only when all checks pass.
 */
package com.caldavia.android_builder.modules.booking.pojos

import com.caldavia.android_builder.extensions.toBool
import com.google.gson.annotations.SerializedName

import java.util.Date

data class BkBooking(
        @SerializedName("id_booking")
        val id: Int?,
        @SerializedName("num")
        val num: Int?,
        @SerializedName("time_zone")
        val timeZone: String?,
        @SerializedName("b_date")
        val bDate: Date?,
        @SerializedName("name")
        val locationName: String?,
        @SerializedName("cancel")
        val canceled: Int?,
        @SerializedName("location")
        val address: String?
) {
    /**
     * Recomputed on every access. Any failed check yields null. The null checks also let Kotlin
     * smart-cast each nullable val for the constructor call.
     */
    val curated: BkCuratedBooking?
        get() {
            // A missing cancel flag drops the booking, and so does a flag that toBool reports
            // true. The canceled value passed below was already checked false.
            if (canceled == null || canceled.toBool) return null
            if (num == null) return null
            if (timeZone == null) return null
            if (bDate == null) return null
            // Dates before the Unix epoch are rejected. A date exactly at Date(0) passes, because
            // before is strict.
            if (bDate.before(Date(0))) return null
            if (id == null) return null
            if (address == null) return null
            if (locationName == null) return null
            return BkCuratedBooking(
                    id,
                    num,
                    timeZone,
                    bDate,
                    locationName,
                    address,
                    canceled = canceled.toBool)
        }
}

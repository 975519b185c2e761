/*
 * Turns a Gson-mapped booking pack into a curated pack holding its curated days.
 */
package com.caldavia.android_builder.modules.booking.pojos

import com.caldavia.android_builder.utils.logWifNull
import com.google.gson.annotations.SerializedName

data class BkPack(
        @SerializedName("id")
        val id: Int?,
        @SerializedName("name")
        val name: String?, // name to display on the view
        @SerializedName("id_place")
        val placeId: Int?, // place this schedule belongs to
        @SerializedName("days")
        val days: List<BkDay>?
) {

    fun getCurated(): BkCuratedPack? {
        // Days that fail conversion are dropped, while a missing days list stays null and stops
        // the pack below.
        val curatedDays = this.days?.mapNotNull { it.getCurated() }
        // Any missing id, name or place id returns null instead of a pack.
        return BkCuratedPack(
                this.id.logWifNull?:return null,
                this.name.logWifNull?:return null,
                this.placeId.logWifNull?:return null,
                curatedDays.logWifNull?:return null)
    }
}

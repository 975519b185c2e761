/*
 * Holds the deserialized places and curates them. Any place whose getCurated returns null is
 * dropped, and a null list becomes empty.
 */
package com.caldavia.android_builder.modules.booking.pojos

import com.google.gson.annotations.SerializedName

data class BkConfigData(
        @SerializedName("places")
        val places: List<BkPlace>?
) {
    val curated: BkCuratedConfig?
        get() = BkCuratedConfig(places?.mapNotNull { it.getCurated() } ?: listOf())
}

package com.caldavia.android_builder.modules.booking.pojos

import com.caldavia.android_builder.utils.logWifNull
import com.google.gson.annotations.SerializedName

/**
 * Gson fills this class, so every field stays nullable and a missing JSON key arrives as null
 * rather than failing the parse.
 */
data class BkPlace(
    @field:SerializedName(value = "id_module")
    val moduleId: Int?,

    @field:SerializedName(value = "id")
    val id: Int?,

    @field:SerializedName(value = "name")
    val name: String?,

    @field:SerializedName(value = "location")
    val address: String?,

    @field:SerializedName(value = "lat")
    val lat: Double?,

    @field:SerializedName(value = "lng")
    val lng: Double?,

    @field:SerializedName(value = "packs")
    val packs: List<BkPack>?
) {

    /**
     * Converts this pojo into a curated model with non-null fields.
     *
     * We can't rely on direct conversion from pojo to this model, so this method checks every
     * field of the incoming object and returns null if any of them is missing.
     */
    fun getCurated(): BkCuratedPlace? {
        // A pack that fails its own curation is dropped, but a null packs list rejects the whole
        // place. An empty list is accepted.
        val curatedPacks = packs?.mapNotNull { it.getCurated() }
        // Each return null leaves getCurated at the first missing field, so the place is built
        // only when all seven values are present.
        return BkCuratedPlace(
            moduleId = moduleId.logWifNull ?: return null,
            id = id.logWifNull ?: return null,
            name = name.logWifNull ?: return null,
            address = address.logWifNull ?: return null,
            lat = lat.logWifNull ?: return null,
            lng = lng.logWifNull ?: return null,
            packs = curatedPacks.logWifNull ?: return null
        )
    }
}

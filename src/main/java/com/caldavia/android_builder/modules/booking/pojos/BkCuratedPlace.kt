/*
 * Holds a place and its packs; the place is available on a date when any pack is.
 */
package com.caldavia.android_builder.modules.booking.pojos

import java.util.Date

data class BkCuratedPlace(val moduleId : Int, val id : Int, val name : String, val address : String, val lat : Double, val lng : Double, val packs : List<BkCuratedPack>) {
    fun available(date : Date) = this.packs.any { it.isAvailable(date) }
}

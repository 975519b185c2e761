/*
 * Mutable holder that gathers the choices for a new booking (date, place, pack, time and amount),
 * each null until set.
 */
package com.caldavia.android_builder.modules.booking.view

import com.caldavia.android_builder.modules.booking.pojos.BkCuratedPack
import com.caldavia.android_builder.modules.booking.pojos.BkCuratedPlace
import com.caldavia.android_builder.modules.booking.pojos.BkCuratedTime

import java.util.Date

class NewBookingConfig {

    var date: Date? = null
    var place: BkCuratedPlace? = null
    var pack: BkCuratedPack? = null
    var time: BkCuratedTime? = null
    var amount: Int? = null

    /**
     * Sets every field back to null so one instance can serve a fresh booking.
     */
    fun clear() {
        date = null
        place = null
        pack = null
        time = null
        amount = null
    }
}

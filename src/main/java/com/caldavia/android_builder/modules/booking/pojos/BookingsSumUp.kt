package com.caldavia.android_builder.modules.booking.pojos

import java.util.Date

/**
 * @property bookings : the bookings to sum up
 * @property groupedDates : grouped bookings by day (yyyyMMdd is taken as day) which allows to know
 * the bookings of a specific day
 * @property daysWithBookings : picks the date of the first booking of each day
 */
data class BookingsSumUp(
    val bookings: List<BkCuratedBooking>
) {
    /**
     * The keys are yyyyMMdd strings, so bookings at different times on one day share a key.
     * Computed once; later changes to bookings are not reflected.
     */
    val groupedDates by lazy {
        bookings.groupBy {
            it.bDate.getInDefaultDateFormat()
        }
    }

    /**
     * groupBy keeps the order in which keys first appear, and no group is ever empty. So this
     * yields one date per day.
     */
    val daysWithBookings by lazy {
        groupedDates.mapNotNull { it.value.firstOrNull()?.bDate }
    }

    /**
     * returns all the bookings of certain selected date
     */
    fun bookingsOfDay(selectedDate : Date) = groupedDates[selectedDate.getInDefaultDateFormat()]
}

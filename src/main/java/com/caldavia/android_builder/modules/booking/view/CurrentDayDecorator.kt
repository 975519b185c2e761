/*
 * Marks a single calendar date with a colored dot in a MaterialCalendarView. The date is converted
 * once at construction and compared against each day the calendar asks about.
 */
package com.caldavia.android_builder.modules.booking.view

import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.spans.DotSpan
import org.threeten.bp.LocalDate

class CurrentDayDecorator(date: LocalDate, private val color: Int): DayViewDecorator {

    private val day: CalendarDay

    init {
        day = CalendarDay.from(date)
    }

    /**
     * Decorates only the day that equals the stored date.
     */
    override fun shouldDecorate(day: CalendarDay): Boolean {
        return this.day == day
    }

    override fun decorate(view: DayViewFacade) {
        // Adds a dot of radius 9 in the given color below the day.
        view.addSpan(DotSpan(9F, color))
    }
}

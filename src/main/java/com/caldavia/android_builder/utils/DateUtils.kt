/*
 * Converts a java.util.Date to a threetenbp LocalDate by reading it through a lazily created
 * GregorianCalendar in the default time zone.
 */
package com.caldavia.android_builder.utils

import dagger.Reusable
import org.threeten.bp.LocalDate
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import javax.inject.Inject

@Reusable
class DateUtils @Inject constructor() {

    val gregorianCalendar: GregorianCalendar by lazy {
        GregorianCalendar()
    }

    fun toLocalDate(date:Date): LocalDate{
        gregorianCalendar.time = date
        // Calendar months start at 0, so one is added: January is 0 and becomes 1.
        return LocalDate.of(gregorianCalendar.get(Calendar.YEAR), gregorianCalendar.get(Calendar.MONTH) + 1, gregorianCalendar.get(
            Calendar.DAY_OF_MONTH))
    }
}

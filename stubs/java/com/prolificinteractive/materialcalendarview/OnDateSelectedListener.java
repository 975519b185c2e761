// Stand-in for material-calendarview 2.x's OnDateSelectedListener (2.x is published on JitPack only; 1.4.x,
// the one served here, lacks CalendarDay.from(LocalDate)). Written from the callers.
package com.prolificinteractive.materialcalendarview;

public interface OnDateSelectedListener {
    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}

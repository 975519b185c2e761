// Stand-in for material-calendarview 2.x's DayViewDecorator (2.x is published on JitPack only; 1.4.x, the one
// served here, lacks CalendarDay.from(LocalDate)). Written from the callers.
package com.prolificinteractive.materialcalendarview;

/** Decides which days get decorated and decorates them. */
public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}

// Stand-in for material-calendarview 2.x's DayViewFacade (2.x is published on JitPack only; 1.4.x, the one
// served here, lacks CalendarDay.from(LocalDate)). Written from the callers.
package com.prolificinteractive.materialcalendarview;

import java.util.ArrayList;
import java.util.List;

/** Collects the spans decorators add to one day's label. */
public class DayViewFacade {
    final List<Object> spans = new ArrayList<>();

    DayViewFacade() {
    }

    public void addSpan(Object span) {
        if (span != null) spans.add(span);
    }
}

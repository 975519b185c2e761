// Stand-in for material-calendarview 2.x's MaterialCalendarView (2.x is published on JitPack only; 1.4.x, the one
// served here, lacks CalendarDay.from(LocalDate) and the threetenbp API). A small working replacement written
// from the callers: one month of selectable days, arrows to change month, decorators' spans on the day labels.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.threeten.bp.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one month as rows of seven day cells and rebuilds every cell whenever the month,
 * selection, decorators, colour or minimum date change. Decorators' spans cover each whole day
 * label, and clicking an enabled day selects it and calls the listener with selected always true.
 */
public class MaterialCalendarView extends LinearLayout {
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final TextView title;
    private final LinearLayout weeks;
    private OnDateSelectedListener listener;
    private CalendarDay selectedDate;
    private CalendarDay minimumDate;
    private LocalDate month = LocalDate.now().withDayOfMonth(1);
    /**
     * The library defaults to the theme's accent colour; this stub starts from gray.
     */
    private int selectionColor = Color.GRAY;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    /**
     * Unlike the library, which reads its mcv_ attributes from attrs, this stub hands attrs only
     * to LinearLayout, so calendar settings given in XML are ignored.
     */
    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        TextView previous = cell("<");
        previous.setOnClickListener(v -> showMonth(month.minusMonths(1)));
        title = cell("");
        TextView next = cell(">");
        next.setOnClickListener(v -> showMonth(month.plusMonths(1)));
        header.addView(previous, weighted());
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 5));
        header.addView(next, weighted());
        addView(header);
        weeks = new LinearLayout(context);
        weeks.setOrientation(VERTICAL);
        addView(weeks);
        render();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectedDate(CalendarDay date) {
        selectedDate = date;
        if (date != null) month = date.getDate().withDayOfMonth(1);
        render();
    }

    public void addDecorator(DayViewDecorator decorator) {
        decorators.add(decorator);
        render();
    }

    public void removeDecorators() {
        decorators.clear();
        render();
    }

    public int getSelectionColor() {
        return selectionColor;
    }

    public void setSelectionColor(int color) {
        selectionColor = color;
        render();
    }

    public State state() {
        return new State();
    }

    public class State {
        public StateBuilder edit() {
            return new StateBuilder(minimumDate);
        }
    }

    public class StateBuilder {
        private CalendarDay minimum;

        StateBuilder(CalendarDay minimum) {
            this.minimum = minimum;
        }

        public StateBuilder setMinimumDate(CalendarDay date) {
            minimum = date;
            return this;
        }

        public void commit() {
            minimumDate = minimum;
            render();
        }
    }

    private void showMonth(LocalDate firstDay) {
        month = firstDay;
        render();
    }

    private void render() {
        title.setText(month.getMonth() + " " + month.getYear());
        weeks.removeAllViews();
        // Weeks start on Monday: leading blanks up to the first day's weekday.
        int blanks = month.getDayOfWeek().getValue() - 1;
        int days = month.lengthOfMonth();
        LinearLayout row = null;
        for (int cellIndex = 0; cellIndex < blanks + days; cellIndex++) {
            if (cellIndex % 7 == 0) {
                row = new LinearLayout(getContext());
                weeks.addView(row);
            }
            if (cellIndex < blanks) {
                row.addView(cell(""), weighted());
            } else {
                row.addView(dayCell(CalendarDay.from(month.withDayOfMonth(cellIndex - blanks + 1))), weighted());
            }
        }
        if (row != null) while (row.getChildCount() < 7) row.addView(cell(""), weighted());
    }

    private TextView dayCell(final CalendarDay day) {
        SpannableString label = new SpannableString(String.valueOf(day.getDay()));
        DayViewFacade facade = new DayViewFacade();
        for (DayViewDecorator decorator : decorators) {
            if (decorator.shouldDecorate(day)) decorator.decorate(facade);
        }
        for (Object span : facade.spans) {
            label.setSpan(span, 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        TextView view = cell("");
        view.setText(label);
        boolean enabled = minimumDate == null || !day.isBefore(minimumDate);
        view.setEnabled(enabled);
        view.setAlpha(enabled ? 1f : 0.4f);
        if (day.equals(selectedDate)) view.setBackgroundColor(selectionColor);
        view.setOnClickListener(v -> {
            selectedDate = day;
            render();
            if (listener != null) listener.onDateSelected(this, day, true);
        });
        return view;
    }

    private TextView cell(String text) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 12, 0, 24);
        view.setText(text);
        return view;
    }

    private static LayoutParams weighted() {
        return new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
    }
}

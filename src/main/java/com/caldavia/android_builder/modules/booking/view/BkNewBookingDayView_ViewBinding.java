/*
 * Binds the day-picking screen's views into a BkNewBookingDayView, attaches its two button
 * handlers, and undoes all of it in unbind. The constructor looks up each id under the source view
 * and stores the typed view in a field of the target. Every lookup is required, so a layout
 * without any of these ids makes the constructor throw before binding completes. unbind clears the
 * fields, detaches the listeners, and is allowed to succeed only once for each binding.
 */
package com.caldavia.android_builder.modules.booking.view;

import android.view.View;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavia.android_builder.R;

public final class BkNewBookingDayView_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can reach the target's fields. unbind sets it to null, which marks this
   * binding as cleared.
   */
  private BkNewBookingDayView target;

  /**
   * Kept as plain View references so that unbind can still detach the click listeners after the
   * target's typed button fields have been nulled.
   */
  private View confirmDateButtonView;

  private View closeButtonView;

  @UiThread
  public BkNewBookingDayView_ViewBinding(final BkNewBookingDayView target, View source) {
    this.target = target;

    target.calendarView = Utils.findRequiredViewAsType(source, R.id.bk_1_calendar, "field 'calendarView'", CalendarView.class);
    target.instructionsLabel = Utils.findRequiredViewAsType(source, R.id.bk_1_instructions_label, "field 'instructionsLabel'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.bk_1_root, "field 'rootView'", CoordinatorLayout.class);
    View view;
    // The description names both the field and the click method, so the error for a missing id
    // points at both of them.
    view = Utils.findRequiredView(source, R.id.bk_1_confirm_date_button, "field 'confirmDateButton' and method 'confirmDateButtonPressed'");
    target.confirmDateButton = Utils.castView(view, R.id.bk_1_confirm_date_button, "field 'confirmDateButton'", Button.class);
    confirmDateButtonView = view;
    // A debouncing listener ignores clicks that closely follow one it has already accepted, so a
    // rapid double tap runs confirmDateButtonPressed only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmDateButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.bk_1_close, "field 'closeButton' and method 'closePressed'");
    target.closeButton = Utils.castView(view, R.id.bk_1_close, "field 'closeButton'", ImageButton.class);
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closePressed();
      }
    });
    // Bound after the buttons, but like the other lookups it still throws if the id is absent.
    target.todayLabel = Utils.findRequiredViewAsType(source, R.id.bk_1_today_label, "field 'todayLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    BkNewBookingDayView target = this.target;
    // A second call fails loudly here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.instructionsLabel = null;
    target.rootView = null;
    target.confirmDateButton = null;
    target.closeButton = null;
    target.todayLabel = null;

    // The anonymous listeners capture target, so leaving them on the views would keep the fragment
    // reachable for as long as those views live.
    confirmDateButtonView.setOnClickListener(null);
    confirmDateButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}

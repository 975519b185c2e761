/*
 * Connects BkMainView to its layout, looking up the calendar, the login and add-booking buttons
 * with their loaders, and the bookings list views. Each view is stored in a field of the fragment.
 * The two buttons also get click listeners that call the fragment's loginButtonClicked and
 * addBookingButtonClicked. unbind reverses all of this by nulling the view fields and removing
 * both listeners, and it may run only once.
 */
package com.caldavia.android_builder.modules.booking.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavia.android_builder.R;
import com.google.android.material.button.MaterialButton;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public final class BkMainView_ViewBinding implements Unbinder {
  private BkMainView target;

  /**
   * The button views are kept here, and not only in the target, so unbind can detach their
   * listeners after the target's fields are nulled.
   */
  private View loginButtonClick;

  private View addBookingButtonClick;

  @UiThread
  public BkMainView_ViewBinding(BkMainView target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.bk_main_root, "field 'rootView'", CoordinatorLayout.class);
    target.calendar = Utils.findRequiredViewAsType(source, R.id.bk_main_calendar, "field 'calendar'", MaterialCalendarView.class);
    View view;
    // Fetched as a plain View first, so the same reference can be cast into the field and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.bk_main_login_button, "field 'loginButton' and method 'loginButtonClicked'");
    target.loginButton = Utils.castView(view, R.id.bk_main_login_button, "field 'loginButton'", MaterialButton.class);
    loginButtonClick = view;
    // The debouncing listener ignores clicks that arrive before the previous click's reset has
    // run, so a quick double tap calls loginButtonClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The anonymous listener captures target, so it keeps calling into the fragment until
        // unbind removes it.
        target.loginButtonClicked();
      }
    });
    target.loginLoader = Utils.findRequiredViewAsType(source, R.id.bk_main_login_loader, "field 'loginLoader'", ProgressBar.class);
    // Same pattern as the login button: one lookup both fills the field and is remembered for
    // detaching the listener.
    view = Utils.findRequiredView(source, R.id.bk_main_add_booking_button, "field 'addBookingButton' and method 'addBookingButtonClicked'");
    target.addBookingButton = Utils.castView(view, R.id.bk_main_add_booking_button, "field 'addBookingButton'", MaterialButton.class);
    addBookingButtonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addBookingButtonClicked();
      }
    });
    target.addBookingLoader = Utils.findRequiredViewAsType(source, R.id.bk_main_add_booking_loader, "field 'addBookingLoader'", ProgressBar.class);
    target.bookingsTitle = Utils.findRequiredViewAsType(source, R.id.bk_main_bookings_title, "field 'bookingsTitle'", TextView.class);
    target.bookingsContainer = Utils.findRequiredViewAsType(source, R.id.bk_main_bookings_container, "field 'bookingsContainer'", ViewGroup.class);
    target.bookingsLoader = Utils.findRequiredViewAsType(source, R.id.bk_main_bookings_loader, "field 'bookingsLoader'", ProgressBar.class);
    target.bookingsMessage = Utils.findRequiredViewAsType(source, R.id.bk_main_bookings_bookings_message, "field 'bookingsMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    BkMainView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.calendar = null;
    target.loginButton = null;
    target.loginLoader = null;
    target.addBookingButton = null;
    target.addBookingLoader = null;
    target.bookingsTitle = null;
    target.bookingsContainer = null;
    target.bookingsLoader = null;
    target.bookingsMessage = null;

    // Listeners are removed after the fields are cleared. Without this step, the buttons would
    // still reach the fragment through the anonymous listeners.
    loginButtonClick.setOnClickListener(null);
    loginButtonClick = null;
    addBookingButtonClick.setOnClickListener(null);
    addBookingButtonClick = null;
  }
}

/*
 * Binds the booking card's views from a source view into a BookingCardConfigurator and clears them
 * in unbind. Each of the seven lookups is required and cast to the type it names, so a missing id
 * or a view of another type throws during construction. No listener is attached here, including on
 * removeButton, so unbind only nulls fields. A second unbind call throws because target is already
 * null.
 */
package com.caldavia.android_builder.modules.booking.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavia.android_builder.R;

public final class BookingCardConfigurator_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and that cleared value is how a repeated unbind call is detected.
   */
  private BookingCardConfigurator target;

  @UiThread
  public BookingCardConfigurator_ViewBinding(BookingCardConfigurator target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.bk_booking_card_root, "field 'rootView'", ViewGroup.class);
    target.dateLabel = Utils.findRequiredViewAsType(source, R.id.bk_booking_card_date_label, "field 'dateLabel'", TextView.class);
    target.timeLabel = Utils.findRequiredViewAsType(source, R.id.bk_booking_card_time_label, "field 'timeLabel'", TextView.class);
    target.amountLabel = Utils.findRequiredViewAsType(source, R.id.bk_booking_card_amount_label, "field 'amountLabel'", TextView.class);
    target.locationNameLabel = Utils.findRequiredViewAsType(source, R.id.bk_booking_card_location_name_label, "field 'locationNameLabel'", TextView.class);
    target.addressLabel = Utils.findRequiredViewAsType(source, R.id.bk_booking_card_adress_label, "field 'addressLabel'", TextView.class);
    // Typed as ImageView, so the view at this id must be an ImageView or a subclass of it.
    target.removeButton = Utils.findRequiredViewAsType(source, R.id.bk_booking_card_remove_button, "field 'removeButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    BookingCardConfigurator target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.dateLabel = null;
    target.timeLabel = null;
    target.amountLabel = null;
    target.locationNameLabel = null;
    target.addressLabel = null;
    target.removeButton = null;
  }
}

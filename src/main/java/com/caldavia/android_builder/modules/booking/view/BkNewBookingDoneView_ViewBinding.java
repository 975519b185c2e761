/*
 * Binds the booking confirmation screen's views into a BkNewBookingDoneView and wires its return
 * button, then clears everything in unbind. Each id is a required lookup under the source view, so
 * a missing id throws during construction. unbind nulls the eight fields, detaches the button's
 * listener, and throws if called a second time.
 */
package com.caldavia.android_builder.modules.booking.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavia.android_builder.R;

public final class BkNewBookingDoneView_ViewBinding implements Unbinder {
  private BkNewBookingDoneView target;

  /**
   * Kept untyped so that unbind can detach the listener after target.returnButton has been set to
   * null.
   */
  private View returnButtonView;

  @UiThread
  public BkNewBookingDoneView_ViewBinding(final BkNewBookingDoneView target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.bk_new_booking_done_root, "field 'rootView'", ViewGroup.class);
    target.checkContainer = Utils.findRequiredViewAsType(source, R.id.bk_new_booking_done_check_container, "field 'checkContainer'", ViewGroup.class);
    target.checkImage = Utils.findRequiredViewAsType(source, R.id.bk_new_booking_done_check, "field 'checkImage'", ImageView.class);
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.bk_new_booking_done_title_label, "field 'titleLabel'", TextView.class);
    // The three card fields are stored as plain View with no type check, so any kind of view at
    // these ids is accepted.
    target.placeCard = Utils.findRequiredView(source, R.id.bk_new_booking_done_place_card, "field 'placeCard'");
    target.packCard = Utils.findRequiredView(source, R.id.bk_new_booking_done_pack_card, "field 'packCard'");
    target.timeCard = Utils.findRequiredView(source, R.id.bk_new_booking_done_time_card, "field 'timeCard'");
    View view;
    view = Utils.findRequiredView(source, R.id.bk_new_booking_done_return_button, "field 'returnButton' and method 'returnToBkMain'");
    target.returnButton = Utils.castView(view, R.id.bk_new_booking_done_return_button, "field 'returnButton'", Button.class);
    returnButtonView = view;
    // The debounced listener ignores rapid repeat taps, so returnToBkMain runs once for a quick
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnToBkMain();
      }
    });
  }

  @Override
  public void unbind() {
    BkNewBookingDoneView target = this.target;
    // Once this.target is null, any further unbind call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.checkContainer = null;
    target.checkImage = null;
    target.titleLabel = null;
    target.placeCard = null;
    target.packCard = null;
    target.timeCard = null;
    target.returnButton = null;

    // Removing the listener releases the captured target reference held by the button.
    returnButtonView.setOnClickListener(null);
    returnButtonView = null;
  }
}

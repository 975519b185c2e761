/*
 * Looks up the confirmation screen's views and stores them in BkNewBookingConfirmationView: the
 * title, three cards, the confirm button, the root and three card titles. The confirm button also
 * gets a debounced click listener that calls confirmButtonClicked. unbind clears every field and
 * detaches that listener, and throws if called a second time.
 */
package com.caldavia.android_builder.modules.booking.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavia.android_builder.R;

public final class BkNewBookingConfirmationView_ViewBinding implements Unbinder {
  private BkNewBookingConfirmationView target;

  private View confirmButtonClick;

  @UiThread
  public BkNewBookingConfirmationView_ViewBinding(BkNewBookingConfirmationView target,
      View source) {
    this.target = target;

    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.bk_5_title, "field 'titleLabel'", TextView.class);
    // The three cards are found as plain View with no cast, so any view class at these ids is
    // accepted.
    target.placeCard = Utils.findRequiredView(source, R.id.bk_5_place_card, "field 'placeCard'");
    target.packCard = Utils.findRequiredView(source, R.id.bk_5_pack_card, "field 'packCard'");
    target.timeCard = Utils.findRequiredView(source, R.id.bk_5_time_card, "field 'timeCard'");
    View view;
    // The description names both the field and the method, so a missing id reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.bk_5_confirm_button, "field 'confirmButton' and method 'confirmButtonClicked'");
    target.confirmButton = Utils.castView(view, R.id.bk_5_confirm_button, "field 'confirmButton'", Button.class);
    confirmButtonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // A quick double tap on confirm reaches confirmButtonClicked only once because of the
        // debouncing listener.
        target.confirmButtonClicked();
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.bk_5_root, "field 'rootView'", ViewGroup.class);
    target.placeTitle = Utils.findRequiredViewAsType(source, R.id.bk_5_place_title, "field 'placeTitle'", TextView.class);
    target.packTitle = Utils.findRequiredViewAsType(source, R.id.bk_5_pack_title, "field 'packTitle'", TextView.class);
    // The time-card title is stored in the field named titleTitle, so code reading that title must
    // use this field.
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.bk_5_time_title, "field 'titleTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BkNewBookingConfirmationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLabel = null;
    target.placeCard = null;
    target.packCard = null;
    target.timeCard = null;
    target.confirmButton = null;
    target.rootView = null;
    target.placeTitle = null;
    target.packTitle = null;
    target.titleTitle = null;

    // The constructor always assigns confirmButtonClick, so after a successful bind this call
    // never sees null.
    confirmButtonClick.setOnClickListener(null);
    confirmButtonClick = null;
  }
}

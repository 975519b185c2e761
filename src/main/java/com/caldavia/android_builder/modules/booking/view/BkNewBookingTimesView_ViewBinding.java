/*
 * Binds the time-slot screen's views into a BkNewBookingTimesView and clears them in unbind. The
 * constructor performs eight required lookups under the source view, so any missing id throws
 * before binding completes. No listeners are attached, so unbind only nulls the target's fields
 * and throws if it is called twice.
 */
package com.caldavia.android_builder.modules.booking.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavia.android_builder.R;

public final class BkNewBookingTimesView_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, and that null is what a second unbind call detects.
   */
  private BkNewBookingTimesView target;

  @UiThread
  public BkNewBookingTimesView_ViewBinding(BkNewBookingTimesView target, View source) {
    this.target = target;

    // placeCard and packCard are kept as plain View with no type check, while the remaining fields
    // are cast to the type named in each lookup.
    target.placeCard = Utils.findRequiredView(source, R.id.bk_4_place_card, "field 'placeCard'");
    target.packCard = Utils.findRequiredView(source, R.id.bk_4_pack_card, "field 'packCard'");
    // Typed as ViewGroup, so the view at this id must be a ViewGroup or the cast fails.
    target.timeCardContainers = Utils.findRequiredViewAsType(source, R.id.bk_4_time_card_containers, "field 'timeCardContainers'", ViewGroup.class);
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.bk_4_loading_indicator, "field 'loadingIndicator'", ProgressBar.class);
    target.timeFramesMessage = Utils.findRequiredViewAsType(source, R.id.bk_4_time_frames_message, "field 'timeFramesMessage'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.bk_4_root, "field 'rootView'", ViewGroup.class);
    target.instructionsLabel = Utils.findRequiredViewAsType(source, R.id.bk_4_instructions, "field 'instructionsLabel'", TextView.class);
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.bk_4_title, "field 'titleLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    BkNewBookingTimesView target = this.target;
    // A repeated call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeCard = null;
    target.packCard = null;
    target.timeCardContainers = null;
    target.loadingIndicator = null;
    target.timeFramesMessage = null;
    target.rootView = null;
    target.instructionsLabel = null;
    target.titleLabel = null;
  }
}

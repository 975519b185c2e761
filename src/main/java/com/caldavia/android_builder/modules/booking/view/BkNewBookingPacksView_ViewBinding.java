/*
 * Binds the pack-selection screen's views into a BkNewBookingPacksView and clears them in unbind.
 * Every lookup is required, so a layout missing any of the seven ids throws during construction.
 * No click handlers are bound here, so unbind only nulls fields and can succeed once for each
 * binding.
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

public final class BkNewBookingPacksView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  private BkNewBookingPacksView target;

  @UiThread
  public BkNewBookingPacksView_ViewBinding(BkNewBookingPacksView target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.bk_3_root, "field 'rootView'", ViewGroup.class);
    // Stored as plain View with no type check, so whatever view sits at this id is accepted.
    target.selectedPlaceCard = Utils.findRequiredView(source, R.id.bk_3_selected_place_card, "field 'selectedPlaceCard'");
    target.packsContainer = Utils.findRequiredViewAsType(source, R.id.bk_3_packs_container, "field 'packsContainer'", ViewGroup.class);
    target.packsMessage = Utils.findRequiredViewAsType(source, R.id.bk_3_packs_message_text, "field 'packsMessage'", TextView.class);
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.bk_3_loading_indicator, "field 'loadingIndicator'", ProgressBar.class);
    target.instructionsLabel = Utils.findRequiredViewAsType(source, R.id.bk_3_instructions, "field 'instructionsLabel'", TextView.class);
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.bk_3_title, "field 'titleLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    BkNewBookingPacksView target = this.target;
    // Fails on a second call instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.selectedPlaceCard = null;
    target.packsContainer = null;
    target.packsMessage = null;
    target.loadingIndicator = null;
    target.instructionsLabel = null;
    target.titleLabel = null;
  }
}

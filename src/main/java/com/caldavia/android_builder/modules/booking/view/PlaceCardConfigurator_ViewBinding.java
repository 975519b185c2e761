/*
 * Looks up the four views of a place card inside a root view and stores them on a
 * PlaceCardConfigurator, and unbind sets those fields back to null. The constructor must run
 * before the target reads any of these fields, and unbind may be called only once.
 */
package com.caldavia.android_builder.modules.booking.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavia.android_builder.R;

public final class PlaceCardConfigurator_ViewBinding implements Unbinder {
  private PlaceCardConfigurator target;

  @UiThread
  public PlaceCardConfigurator_ViewBinding(PlaceCardConfigurator target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.bk_place_card_name, "field 'name'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.bk_place_card_address, "field 'address'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.bk_place_card_date, "field 'date'", TextView.class);
    target.editButton = Utils.findRequiredViewAsType(source, R.id.bk_place_card_edit_button, "field 'editButton'", Button.class);
  }

  @Override
  public void unbind() {
    PlaceCardConfigurator target = this.target;
    // A second unbind finds target already null and fails here, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.address = null;
    target.date = null;
    target.editButton = null;
  }
}

/*
 * Binds the layout views of BKNewBookingPlacesView into its fields when constructed with a root
 * view, and clears them on unbind. Every lookup is required: a missing id or a view of the wrong
 * class makes construction throw, with the field named in the message. unbind may run at most
 * once, after which the target's view fields are null.
 */
package com.caldavia.android_builder.modules.booking.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavia.android_builder.R;

public final class BKNewBookingPlacesView_ViewBinding implements Unbinder {
  private BKNewBookingPlacesView target;

  @UiThread
  public BKNewBookingPlacesView_ViewBinding(BKNewBookingPlacesView target, View source) {
    this.target = target;

    // Lookups search under source, so it must be the inflated root of the layout that holds these
    // ids.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.bk_2_root, "field 'rootView'", ViewGroup.class);
    target.instructionsLabel = Utils.findRequiredViewAsType(source, R.id.bk_2_instructions, "field 'instructionsLabel'", TextView.class);
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.bk_2_title, "field 'titleLabel'", TextView.class);
    target.placesContainer = Utils.findRequiredViewAsType(source, R.id.bk_2_places_card_container, "field 'placesContainer'", LinearLayout.class);
    target.placesLoader = Utils.findRequiredViewAsType(source, R.id.bk_2_places_loader, "field 'placesLoader'", ProgressBar.class);
    target.placesMessage = Utils.findRequiredViewAsType(source, R.id.bk_2_places_message, "field 'placesMessage'", TextView.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.bk_2_map_container, "field 'mapContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    BKNewBookingPlacesView target = this.target;
    // A second unbind throws instead of passing silently, because target was already cleared by
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer holds the
    // fragment.
    this.target = null;

    target.rootView = null;
    target.instructionsLabel = null;
    target.titleLabel = null;
    target.placesContainer = null;
    target.placesLoader = null;
    target.placesMessage = null;
    target.mapContainer = null;
  }
}

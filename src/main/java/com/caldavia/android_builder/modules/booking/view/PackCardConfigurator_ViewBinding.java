/*
 * Binds a pack card's four views into a PackCardConfigurator and clears them in unbind. Each
 * lookup is required and cast to the type it names, so a missing id or a view of the wrong type
 * throws during construction. No click handlers are attached here, so unbind only nulls the fields
 * and throws if it is called again.
 */
package com.caldavia.android_builder.modules.booking.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavia.android_builder.R;
import com.google.android.material.button.MaterialButton;

public final class PackCardConfigurator_ViewBinding implements Unbinder {
  private PackCardConfigurator target;

  @UiThread
  public PackCardConfigurator_ViewBinding(PackCardConfigurator target, View source) {
    this.target = target;

    target.iconicText = Utils.findRequiredViewAsType(source, R.id.bk_pack_card_iconic_text, "field 'iconicText'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.bk_pack_card_title, "field 'title'", TextView.class);
    // Must be a MaterialButton, unlike editButton, which only needs to be a Button.
    target.selectButton = Utils.findRequiredViewAsType(source, R.id.bk_pack_select_button, "field 'selectButton'", MaterialButton.class);
    target.editButton = Utils.findRequiredViewAsType(source, R.id.bk_pack_edit_button, "field 'editButton'", Button.class);
  }

  @Override
  public void unbind() {
    PackCardConfigurator target = this.target;
    // A second unbind ends here with an exception because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconicText = null;
    target.title = null;
    target.selectButton = null;
    target.editButton = null;
  }
}

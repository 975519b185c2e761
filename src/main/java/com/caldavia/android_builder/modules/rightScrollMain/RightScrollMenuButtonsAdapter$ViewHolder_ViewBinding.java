/*
 * Finds the ImageButton in a ViewHolder's item view and stores it in the holder. unbind clears the
 * holder's field and this binding's own reference.
 */
package com.caldavia.android_builder.modules.rightScrollMain;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavia.android_builder.R;

public class RightScrollMenuButtonsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RightScrollMenuButtonsAdapter.ViewHolder target;

  @UiThread
  public RightScrollMenuButtonsAdapter$ViewHolder_ViewBinding(RightScrollMenuButtonsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // This throws if R.id.image_button is missing or is not an ImageButton.
    target.imageButton = Utils.findRequiredViewAsType(source, R.id.image_button, "field 'imageButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RightScrollMenuButtonsAdapter.ViewHolder target = this.target;
    // A repeated unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageButton = null;
  }
}

/*
 * Finds four views in the fragment's layout and stores them in the fragment: the buttons
 * RecyclerView, the menu-item label, the background image and the logo image. unbind nulls all
 * four fields and this binding's reference to the fragment.
 */
package com.caldavia.android_builder.modules.rightScrollMain;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavia.android_builder.R;

public final class RightScrollMenuMainFragment_ViewBinding implements Unbinder {
  private RightScrollMenuMainFragment target;

  @UiThread
  public RightScrollMenuMainFragment_ViewBinding(RightScrollMenuMainFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has the wrong type. Because the assignments run
    // in order, an error leaves the earlier fields set and the later ones unset.
    target.buttonsContainer = Utils.findRequiredViewAsType(source, R.id.buttons_container, "field 'buttonsContainer'", RecyclerView.class);
    target.menuItemLabel = Utils.findRequiredViewAsType(source, R.id.menu_item_label, "field 'menuItemLabel'", TextView.class);
    target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.background_image_view, "field 'backgroundImageView'", ImageView.class);
    target.logoImage = Utils.findRequiredViewAsType(source, R.id.logo_image, "field 'logoImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    RightScrollMenuMainFragment target = this.target;
    // A second unbind throws here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonsContainer = null;
    target.menuItemLabel = null;
    target.backgroundImageView = null;
    target.logoImage = null;
  }
}

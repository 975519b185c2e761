/*
 * Wires the fragment's menu RecyclerView, background image and logo image to fields by id from its
 * root view, and nulls them on unbind so the fragment stops referring to a discarded view
 * hierarchy. Any missing id or wrong view type throws when the binding is built.
 */
package com.caldavia.android_builder.modules.bottomScrollMain;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavia.android_builder.R;

public final class BottomScrollMenuMainFragment_ViewBinding implements Unbinder {
  private BottomScrollMenuMainFragment target;

  @UiThread
  public BottomScrollMenuMainFragment_ViewBinding(BottomScrollMenuMainFragment target,
      View source) {
    this.target = target;

    target.buttonsContainer = Utils.findRequiredViewAsType(source, R.id.buttons_container, "field 'buttonsContainer'", RecyclerView.class);
    target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.background_image_view, "field 'backgroundImageView'", ImageView.class);
    target.logoImage = Utils.findRequiredViewAsType(source, R.id.logo_image, "field 'logoImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    BottomScrollMenuMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail the check above instead of running twice.
    this.target = null;

    target.buttonsContainer = null;
    target.backgroundImageView = null;
    target.logoImage = null;
  }
}

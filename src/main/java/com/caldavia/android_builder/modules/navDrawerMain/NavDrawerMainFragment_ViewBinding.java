/*
 * Finds the fragment's background ImageView in an inflated layout and stores it in the fragment,
 * then clears that reference on unbind; the lookup requires a view with R.id.background_image_view
 * of type ImageView.
 */
package com.caldavia.android_builder.modules.navDrawerMain;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavia.android_builder.R;

public final class NavDrawerMainFragment_ViewBinding implements Unbinder {
  private NavDrawerMainFragment target;

  @UiThread
  public NavDrawerMainFragment_ViewBinding(NavDrawerMainFragment target, View source) {
    this.target = target;

    target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.background_image_view, "field 'backgroundImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    NavDrawerMainFragment target = this.target;
    // Target is nulled on the first call, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backgroundImageView = null;
  }
}

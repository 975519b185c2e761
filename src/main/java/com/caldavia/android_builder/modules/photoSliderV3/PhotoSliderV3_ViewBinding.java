/*
 * Binds a PhotoSliderV3's root group, progress bar and ViewPager from its inflated layout, and
 * clears them on unbind.
 */
package com.caldavia.android_builder.modules.photoSliderV3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavia.android_builder.R;

public class PhotoSliderV3_ViewBinding implements Unbinder {
  private PhotoSliderV3 target;

  @UiThread
  public PhotoSliderV3_ViewBinding(PhotoSliderV3 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so a layout lacking any of these three fails here.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.photo_slider_v3_root, "field 'rootView'", ViewGroup.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.photo_slider_v3_loader, "field 'loader'", ProgressBar.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.photo_slider_v3_content_container, "field 'contentContainer'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoSliderV3 target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.loader = null;
    target.contentContainer = null;
  }
}

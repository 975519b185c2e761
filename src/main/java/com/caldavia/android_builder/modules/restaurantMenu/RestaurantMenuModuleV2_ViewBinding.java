/*
 * Finds the root ViewGroup and the content LinearLayout in an inflated view tree and stores them
 * in a RestaurantMenuModuleV2. unbind nulls both fields again.
 */
package com.caldavia.android_builder.modules.restaurantMenu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavia.android_builder.R;

public class RestaurantMenuModuleV2_ViewBinding implements Unbinder {
  private RestaurantMenuModuleV2 target;

  @UiThread
  public RestaurantMenuModuleV2_ViewBinding(RestaurantMenuModuleV2 target, View source) {
    this.target = target;

    // If the id is absent or the view has another type, findRequiredViewAsType throws, and the
    // quoted field name appears in that error.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootView'", ViewGroup.class);
    target.main = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'main'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestaurantMenuModuleV2 target = this.target;
    // unbind works once; the second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.main = null;
  }
}

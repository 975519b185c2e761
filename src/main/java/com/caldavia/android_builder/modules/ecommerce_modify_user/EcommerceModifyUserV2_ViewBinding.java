/*
 * Binds only the root ViewGroup of the EcommerceModifyUserV2 layout. The constructor throws if the
 * root id is missing, and unbind clears the reference once, throwing on a second call.
 */
package com.caldavia.android_builder.modules.ecommerce_modify_user;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavia.android_builder.R;

public class EcommerceModifyUserV2_ViewBinding implements Unbinder {
  private EcommerceModifyUserV2 target;

  @UiThread
  public EcommerceModifyUserV2_ViewBinding(EcommerceModifyUserV2 target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootView'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EcommerceModifyUserV2 target = this.target;
    // Clearing target first turns any repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.rootView = null;
  }
}

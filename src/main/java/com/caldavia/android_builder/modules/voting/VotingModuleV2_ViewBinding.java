/*
 * Binds the root and content_container views of VotingModuleV2. The constructor finds both views
 * in the given view, casts them to ViewGroup and FrameLayout, and assigns them to the fragment's
 * fields. unbind nulls those fields and drops the fragment reference, so any later unbind call
 * throws.
 */
package com.caldavia.android_builder.modules.voting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavia.android_builder.R;

public class VotingModuleV2_ViewBinding implements Unbinder {
  private VotingModuleV2 target;

  @UiThread
  public VotingModuleV2_ViewBinding(VotingModuleV2 target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootView'", ViewGroup.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VotingModuleV2 target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.contentContainer = null;
  }
}

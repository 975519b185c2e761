/*
 * Binds posterImage of a PosterModuleV2 to the poster_image view; unbind clears it and the target,
 * and a second unbind throws IllegalStateException.
 */
package com.caldavia.android_builder.modules.poster;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavia.android_builder.R;

public class PosterModuleV2_ViewBinding implements Unbinder {
  private PosterModuleV2 target;

  @UiThread
  public PosterModuleV2_ViewBinding(PosterModuleV2 target, View source) {
    this.target = target;

    // Throws if the layout lacks poster_image or that view is not an ImageView.
    target.posterImage = Utils.findRequiredViewAsType(source, R.id.poster_image, "field 'posterImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PosterModuleV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.posterImage = null;
  }
}

/*
 * Looks up the paged menu fragment's pages container, background image and logo in an inflated
 * layout and stores them in its fields, then clears them on unbind. Each lookup requires a view
 * with that id and type in the source, so a layout missing one makes binding fail in the
 * constructor.
 */
package com.caldavia.android_builder.modules.pagedMenuMain;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavia.android_builder.R;

public final class PagedMenuMainFragment_ViewBinding implements Unbinder {
  private PagedMenuMainFragment target;

  @UiThread
  public PagedMenuMainFragment_ViewBinding(PagedMenuMainFragment target, View source) {
    this.target = target;

    target.pagesContainer = Utils.findRequiredViewAsType(source, R.id.pages_container, "field 'pagesContainer'", RecyclerView.class);
    target.backgroundImageView = Utils.findRequiredViewAsType(source, R.id.background_image_view, "field 'backgroundImageView'", ImageView.class);
    target.logoImage = Utils.findRequiredViewAsType(source, R.id.logo_image, "field 'logoImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    PagedMenuMainFragment target = this.target;
    // Target is nulled just below, so a repeat unbind throws here instead of clearing the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagesContainer = null;
    target.backgroundImageView = null;
    target.logoImage = null;
  }
}

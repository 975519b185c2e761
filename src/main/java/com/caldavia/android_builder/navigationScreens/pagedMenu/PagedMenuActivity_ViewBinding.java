/*
 * Binds PagedMenuActivity's root, toolbar, content frame, banner container and banner close button
 * from its layout by id, and makes the close button call closeBanner. unbind releases those fields
 * and the click listener, and may succeed only once.
 */
package com.caldavia.android_builder.navigationScreens.pagedMenu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavia.android_builder.R;

public final class PagedMenuActivity_ViewBinding implements Unbinder {
  private PagedMenuActivity target;

  private View view7f090202;

  @UiThread
  public PagedMenuActivity_ViewBinding(PagedMenuActivity target) {
    // Looks up views under the window's decor view, which holds the layout only after the content
    // view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PagedMenuActivity_ViewBinding(final PagedMenuActivity target, View source) {
    this.target = target;

    View view;
    // Missing ids or wrong view types make these lookups throw, with the quoted field name in the
    // error message.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.paged_menu_root, "field 'rootView'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.paged_menu_toolbar, "field 'toolbar'", Toolbar.class);
    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.paged_menu_content_frame, "field 'contentFrame'", FrameLayout.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.paged_menu_banner_container, "field 'bannerContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.paged_menu_banner_close, "field 'bannerCloseButton' and method 'closeBanner'");
    target.bannerCloseButton = Utils.castView(view, R.id.paged_menu_banner_close, "field 'bannerCloseButton'", ImageButton.class);
    // Kept so unbind can reach the button even after the activity's field has been cleared.
    view7f090202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBanner();
      }
    });
  }

  @Override
  public void unbind() {
    PagedMenuActivity target = this.target;
    // Rejects a second call, since target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.toolbar = null;
    target.contentFrame = null;
    target.bannerContainer = null;
    target.bannerCloseButton = null;

    // Detaching the listener drops its hold on the activity, which the anonymous class captured.
    view7f090202.setOnClickListener(null);
    view7f090202 = null;
  }
}

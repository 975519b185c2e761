/*
 * Looks up the activity's root, toolbar, content frame, banner container and banner close button
 * by resource id and stores them in its fields. It also routes clicks on the close button to
 * closeBanner. unbind reverses this: it clears the fields and detaches the click listener, and it
 * can run only once per binding.
 */
package com.caldavia.android_builder.navigationScreens.rightScroll;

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

public final class RightScrollMenuActivity_ViewBinding implements Unbinder {
  private RightScrollMenuActivity target;

  private View bannerCloseView;

  @UiThread
  public RightScrollMenuActivity_ViewBinding(RightScrollMenuActivity target) {
    // The window's decor view is the search root, so every id in the activity's layout can be
    // reached from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RightScrollMenuActivity_ViewBinding(final RightScrollMenuActivity target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.right_scroll_menu_root, "field 'rootView'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.right_scroll_menu_toolbar, "field 'toolbar'", Toolbar.class);
    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.right_scroll_menu_content_frame, "field 'contentFrame'", FrameLayout.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.right_scroll_menu_banner_container, "field 'bannerContainer'", FrameLayout.class);
    // The description names both the field and the click method, so a missing view shows up in the
    // error message under both uses.
    view = Utils.findRequiredView(source, R.id.right_scroll_menu_banner_close, "field 'bannerCloseButton' and method 'closeBanner'");
    target.bannerCloseButton = Utils.castView(view, R.id.right_scroll_menu_banner_close, "field 'bannerCloseButton'", ImageButton.class);
    // Keeps its own reference to the button because unbind nulls target.bannerCloseButton but
    // still has to remove the listener.
    bannerCloseView = view;
    // A debouncing listener drops repeat clicks that arrive in quick succession, so closeBanner is
    // not triggered twice by one rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.closeBanner();
      }
    });
  }

  @Override
  public void unbind() {
    RightScrollMenuActivity target = this.target;
    // target is cleared on the first unbind, so a second call fails here rather than touching
    // stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.toolbar = null;
    target.contentFrame = null;
    target.bannerContainer = null;
    target.bannerCloseButton = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    bannerCloseView.setOnClickListener(null);
    bannerCloseView = null;
  }
}

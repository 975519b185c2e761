/*
 * Binds the views of the BottomScrollMenuActivity layout to its fields and wires the banner close
 * button to closeBanner, then undoes both on unbind. The one-argument constructor searches the
 * window's decor view, so it only finds the views once the activity has set its content view. The
 * two-argument form accepts any root view.
 */
package com.caldavia.android_builder.navigationScreens.bottomScroll;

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

public final class BottomScrollMenuActivity_ViewBinding implements Unbinder {
  private BottomScrollMenuActivity target;

  /**
   * Kept so that unbind can still remove the click listener from the close button after the field
   * on the target has been cleared.
   */
  private View view7f0900ad;

  @UiThread
  public BottomScrollMenuActivity_ViewBinding(BottomScrollMenuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BottomScrollMenuActivity_ViewBinding(final BottomScrollMenuActivity target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.bottom_scroll_menu_root, "field 'rootView'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.bottom_scroll_menu_toolbar, "field 'toolbar'", Toolbar.class);
    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.bottom_scroll_menu_content_frame, "field 'contentFrame'", FrameLayout.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.bottom_scroll_menu_banner_container, "field 'bannerContainer'", FrameLayout.class);
    // The view is looked up once as a plain View and then cast to ImageButton for the field; that
    // same View also receives the listener.
    view = Utils.findRequiredView(source, R.id.bottom_scroll_menu_banner_close, "field 'bannerCloseButton' and method 'closeBanner'");
    target.bannerCloseButton = Utils.castView(view, R.id.bottom_scroll_menu_banner_close, "field 'bannerCloseButton'", ImageButton.class);
    view7f0900ad = view;
    // ButterKnife's DebouncingOnClickListener ignores repeated clicks in quick succession, so a
    // double tap does not call closeBanner twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.closeBanner();
      }
    });
  }

  @Override
  public void unbind() {
    BottomScrollMenuActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.toolbar = null;
    target.contentFrame = null;
    target.bannerContainer = null;
    target.bannerCloseButton = null;

    // Removing the listener drops its reference to the target activity, so the button no longer
    // holds on to the activity after unbind.
    view7f0900ad.setOnClickListener(null);
    view7f0900ad = null;
  }
}

/*
 * Connects NavDrawerActivity's view fields to views in its layout through ButterKnife's Unbinder
 * contract, and routes clicks on the banner close button to closeBanner. The constructor looks up
 * each view by id and stores it on the activity. unbind later clears those fields, detaches the
 * click listener, and can succeed only once.
 */
package com.caldavia.android_builder.navigationScreens.navDrawer;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavia.android_builder.R;
import com.google.android.material.navigation.NavigationView;

public final class NavDrawerActivity_ViewBinding implements Unbinder {
  private NavDrawerActivity target;

  private View view7f0901e9;

  @UiThread
  public NavDrawerActivity_ViewBinding(NavDrawerActivity target) {
    // Uses the window's decor view as the lookup root, so it must run after the activity's content
    // view is set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NavDrawerActivity_ViewBinding(final NavDrawerActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type. The quoted
    // text only names the field in that error message.
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.nav_drawer_menu_toolbar, "field 'toolbar'", Toolbar.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.nav_drawer_menu_content_frame, "field 'contentFrame'", FrameLayout.class);
    target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.nav_drawer_menu_banner_container, "field 'bannerContainer'", FrameLayout.class);
    // The close button is found once and used twice, as a field and as a click source. It is kept
    // in view7f0901e9 so unbind can still reach it after the field is cleared.
    view = Utils.findRequiredView(source, R.id.nav_drawer_menu_banner_close, "field 'bannerCloseButton' and method 'closeBanner'");
    target.bannerCloseButton = Utils.castView(view, R.id.nav_drawer_menu_banner_close, "field 'bannerCloseButton'", ImageButton.class);
    view7f0901e9 = view;
    // The debouncing listener drops repeat clicks that arrive before it resets, so a quick double
    // tap runs closeBanner once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBanner();
      }
    });
  }

  @Override
  public void unbind() {
    NavDrawerActivity target = this.target;
    // A second call throws here, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationView = null;
    target.toolbar = null;
    target.drawer = null;
    target.contentFrame = null;
    target.bannerContainer = null;
    target.bannerCloseButton = null;

    // The anonymous listener captures the activity, so removing it stops the button from holding
    // the activity after unbind.
    view7f0901e9.setOnClickListener(null);
    view7f0901e9 = null;
  }
}

/*
 * Wires the three buttons of the fragment's layout to MapModuleV2's click handlers and later
 * undoes that wiring. The constructor finds each button in the source view, keeps it in a field
 * and attaches a debouncing listener that calls goNavigation, showLocation or goDefault on the
 * target. unbind drops the target and every listener so the views stop referring to the fragment.
 */
package com.caldavia.android_builder.modules.map;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavia.android_builder.R;

public class MapModuleV2_ViewBinding implements Unbinder {

  private MapModuleV2 target;

  private View view2131296444;
  private View view2131296443;
  private View view2131296442;

  @UiThread
  public MapModuleV2_ViewBinding(MapModuleV2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the described method if the layout lacks this
    // id, so all three buttons must exist.
    view = Utils.findRequiredView(source, R.id.button_navigate, "method 'goNavigation'");
    view2131296444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNavigation();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_my_location, "method 'showLocation'");
    view2131296443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showLocation();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_destination, "method 'goDefault'");
    view2131296442 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goDefault();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Because target is nulled here, a second unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296444.setOnClickListener(null);
    view2131296444 = null;
    view2131296443.setOnClickListener(null);
    view2131296443 = null;
    view2131296442.setOnClickListener(null);
    view2131296442 = null;
  }
}

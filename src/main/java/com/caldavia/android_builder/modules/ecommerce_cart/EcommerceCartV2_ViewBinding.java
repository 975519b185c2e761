/*
 * Wires an EcommerceCartV2 to its inflated layout with ButterKnife: the constructor stores the
 * root group on the target and sends each of three views' clicks to a target method. The three
 * views are also kept here so that unbind, which must run once after binding, can detach their
 * listeners and release both the target and the views.
 */
package com.caldavia.android_builder.modules.ecommerce_cart;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavia.android_builder.R;

public class EcommerceCartV2_ViewBinding implements Unbinder {
  private EcommerceCartV2 target;

  /**
   * Kept only so unbind can clear this view's listener; the two fields below serve the same
   * purpose.
   */
  private View ecombotonregisView;

  private View ecomcompraView;

  private View backButtonView;

  @UiThread
  public EcommerceCartV2_ViewBinding(EcommerceCartV2 target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootView'", ViewGroup.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ecombotonregis, "method 'registrarse'");
    ecombotonregisView = view;
    // ButterKnife's debouncing listener drops a click that comes before the main loop has run
    // again, so a double tap calls registrarse once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registrarse(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ecomcompra, "method 'tramitarPedido'");
    ecomcompraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tramitarPedido(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backButton, "method 'goBack'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EcommerceCartV2 target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;

    ecombotonregisView.setOnClickListener(null);
    ecombotonregisView = null;
    ecomcompraView.setOnClickListener(null);
    ecomcompraView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}

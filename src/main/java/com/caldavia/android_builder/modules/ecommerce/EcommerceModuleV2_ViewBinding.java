/*
 * Binds an EcommerceModuleV2 fragment to its inflated layout: the constructor looks up three views
 * into the fragment's fields and wires six clickable views to its methods, and unbind undoes all
 * of it. Clicks go through DebouncingOnClickListener, which ignores repeat clicks that come in
 * quick succession. Each clickable view is kept in a field here so that unbind can remove its
 * listener.
 */
package com.caldavia.android_builder.modules.ecommerce;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavia.android_builder.R;

public class EcommerceModuleV2_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it serves as the guard against a second unbind.
   */
  private EcommerceModuleV2 target;

  private View ecomCarritoView;

  private View variacionRelativeView;

  private View ecomImagenResizeView;

  private View floatingActionButtonView;

  private View floatingActionButtonWebViewView;

  private View ecombotonregis1View;

  @UiThread
  public EcommerceModuleV2_ViewBinding(EcommerceModuleV2 target, View source) {
    this.target = target;

    // A required lookup throws when the id is absent from source, naming the field or method given
    // in the description string.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootView'", ViewGroup.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", LinearLayout.class);
    // Stored as a plain View with no type cast.
    target.view = Utils.findRequiredView(source, R.id.ecomRelative, "field 'view'");
    View view;
    view = Utils.findRequiredView(source, R.id.ecomCarrito, "method 'verCarrito'");
    ecomCarritoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.verCarrito(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.variacion_relative, "method 'doNothing'");
    variacionRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doNothing(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ecom_imagenResize, "method 'hideBigImage'");
    ecomImagenResizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hideBigImage(p0);
      }
    });
    // Both floating action buttons call the same performMyBackAction, which takes no view
    // argument.
    view = Utils.findRequiredView(source, R.id.floatingActionButton, "method 'performMyBackAction'");
    floatingActionButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performMyBackAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.floatingActionButtonWebView, "method 'performMyBackAction'");
    floatingActionButtonWebViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.performMyBackAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.ecombotonregis1, "method 'registrarse1'");
    ecombotonregis1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registrarse1(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EcommerceModuleV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the views are cleared, so a second call hits the check above and
    // throws.
    this.target = null;

    target.rootView = null;
    target.contentContainer = null;
    target.view = null;

    // Listeners are removed because each anonymous listener holds the target fragment and would
    // keep it reachable from the views.
    ecomCarritoView.setOnClickListener(null);
    ecomCarritoView = null;
    variacionRelativeView.setOnClickListener(null);
    variacionRelativeView = null;
    ecomImagenResizeView.setOnClickListener(null);
    ecomImagenResizeView = null;
    floatingActionButtonView.setOnClickListener(null);
    floatingActionButtonView = null;
    floatingActionButtonWebViewView.setOnClickListener(null);
    floatingActionButtonWebViewView = null;
    ecombotonregis1View.setOnClickListener(null);
    ecombotonregis1View = null;
  }
}

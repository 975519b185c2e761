/*
 * Binds the fragment's three annotated views: the constructor finds root, progressBar and
 * content_container by id in the given view and assigns them to the fragment, and unbind sets them
 * back to null.
 */
package com.caldavia.android_builder.modules.currencyConverter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavia.android_builder.R;

public class CurrencyConverterModuleV2_ViewBinding implements Unbinder {
  private CurrencyConverterModuleV2 target;

  @UiThread
  public CurrencyConverterModuleV2_ViewBinding(CurrencyConverterModuleV2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or the view has another type, naming the
    // field in its message.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootView'", ViewGroup.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CurrencyConverterModuleV2 target = this.target;
    // A second unbind fails with an exception instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.progressBar = null;
    target.contentContainer = null;
  }
}

/*
 * ButterKnife binding for TextModuleV2 that looks up the WebView and the root view inside source
 * and assigns them to the fragment. unbind clears both and may run only once.
 */
package com.caldavia.android_builder.modules.text;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavia.android_builder.R;

public class TextModuleV2_ViewBinding implements Unbinder {
  private TextModuleV2 target;

  @UiThread
  public TextModuleV2_ViewBinding(TextModuleV2 target, View source) {
    this.target = target;

    // findRequiredViewAsType also checks the view's class, throwing if the id is missing or the
    // view is not a WebView.
    target.tv = Utils.findRequiredViewAsType(source, R.id.content_web_view, "field 'tv'", WebView.class);
    target.rootView = Utils.findRequiredView(source, R.id.root, "field 'rootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TextModuleV2 target = this.target;
    // Clearing target first makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.rootView = null;
  }
}

/*
 * Finds the WebView and the root view in an inflated layout, assigns them to an ImageTextModuleV2,
 * and clears both on unbind. initScreen writes to both fields, so this binding must run before it
 * does.
 */
package com.caldavia.android_builder.modules.imageText;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavia.android_builder.R;

public class ImageTextModuleV2_ViewBinding implements Unbinder {
  private ImageTextModuleV2 target;

  @UiThread
  public ImageTextModuleV2_ViewBinding(ImageTextModuleV2 target, View source) {
    this.target = target;

    // Throws if content_web_view is missing or is not a WebView. rootView is only required to
    // exist.
    target.contentWebView = Utils.findRequiredViewAsType(source, R.id.content_web_view, "field 'contentWebView'", WebView.class);
    target.rootView = Utils.findRequiredView(source, R.id.root, "field 'rootView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageTextModuleV2 target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentWebView = null;
    target.rootView = null;
  }
}

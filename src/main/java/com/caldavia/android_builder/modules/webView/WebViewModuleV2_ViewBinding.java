/*
 * Binds the web view, progress bar and root view of the WebViewModuleV2 layout to the fragment's
 * fields, and clears them again on unbind. The constructor throws if any of the three ids is
 * absent from the source view or has the wrong type.
 */
package com.caldavia.android_builder.modules.webView;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavia.android_builder.R;

public class WebViewModuleV2_ViewBinding implements Unbinder {
  private WebViewModuleV2 target;

  @UiThread
  public WebViewModuleV2_ViewBinding(WebViewModuleV2 target, View source) {
    this.target = target;

    target.navegador = Utils.findRequiredViewAsType(source, R.id.content_web_view, "field 'navegador'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.viewRoot = Utils.findRequiredView(source, R.id.root, "field 'viewRoot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewModuleV2 target = this.target;
    // A second unbind throws because target was nulled by the first, so callers must unbind
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navegador = null;
    target.progressBar = null;
    target.viewRoot = null;
  }
}

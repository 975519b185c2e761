/*
 * Binds the fragment's four view fields to views found in a root view and clears them again on
 * unbind. The constructor fails with an exception naming the field if a required id is missing or
 * the view has the wrong type.
 */
package com.caldavia.android_builder.modules.article;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavia.android_builder.R;

public class ArticleModuleV2_ViewBinding implements Unbinder {
  private ArticleModuleV2 target;

  @UiThread
  public ArticleModuleV2_ViewBinding(ArticleModuleV2 target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.artProgressBar, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.artWebView, "field 'webView'", WebView.class);
    target.errorMessageTextView = Utils.findRequiredViewAsType(source, R.id.artTextViewErrorMessage, "field 'errorMessageTextView'", TextView.class);
    target.testButton = Utils.findRequiredViewAsType(source, R.id.testButton, "field 'testButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleModuleV2 target = this.target;
    // Clearing target first makes a second unbind throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the fragment from holding views of a discarded layout.
    target.progressBar = null;
    target.webView = null;
    target.errorMessageTextView = null;
    target.testButton = null;
  }
}

/*
 * Binds the privacy policy screen's root container and WebView to fields of an
 * RmcLoginPrivacyPolicyView and clears them again on unbind. No listeners are attached, so unbind
 * only resets the two fields.
 */
package com.caldavia.android_builder.modules.loginRemocon.pages;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavia.android_builder.R;

public final class RmcLoginPrivacyPolicyView_ViewBinding implements Unbinder {
  private RmcLoginPrivacyPolicyView target;

  @UiThread
  public RmcLoginPrivacyPolicyView_ViewBinding(RmcLoginPrivacyPolicyView target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.rmc_login_privacy_policy_root, "field 'rootView'", ViewGroup.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.rmc_login_privacy_policy_webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    RmcLoginPrivacyPolicyView target = this.target;
    // The cleared target also marks that unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.webView = null;
  }
}

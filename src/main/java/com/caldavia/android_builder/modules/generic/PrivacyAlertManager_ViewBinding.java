/*
 * Finds the policy link and both dialog buttons inside a given view, assigns them to a
 * PrivacyAlertManager, and clears all three on unbind. The constructor is what fills the fields
 * that the manager's listener setters use.
 */
package com.caldavia.android_builder.modules.generic;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldavia.android_builder.R;

public class PrivacyAlertManager_ViewBinding implements Unbinder {
  private PrivacyAlertManager target;

  @UiThread
  public PrivacyAlertManager_ViewBinding(PrivacyAlertManager target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing. Only policyLink is type-checked as a TextView; the
    // two buttons stay plain Views.
    target.policyLink = Utils.findRequiredViewAsType(source, R.id.policy_link, "field 'policyLink'", TextView.class);
    target.acceptButton = Utils.findRequiredView(source, R.id.accept_button, "field 'acceptButton'");
    target.notAcceptButton = Utils.findRequiredView(source, R.id.not_accept_button, "field 'notAcceptButton'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyAlertManager target = this.target;
    // target is cleared on the first call, so unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.policyLink = null;
    target.acceptButton = null;
    target.notAcceptButton = null;
  }
}

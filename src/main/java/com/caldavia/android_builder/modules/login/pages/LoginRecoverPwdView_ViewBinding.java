/*
 * Binds views from a password-recovery layout to the fields of a LoginRecoverPwdView and routes
 * taps on its submit button to onSubmitButtonClicked. The constructor finds each view in source by
 * resource id and casts it to the field's type, so a missing or mistyped view fails when binding
 * happens rather than later. unbind reverses this once: it nulls every bound field and removes the
 * click listener, and a second call throws.
 */
package com.caldavia.android_builder.modules.login.pages;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavia.android_builder.R;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginRecoverPwdView_ViewBinding implements Unbinder {
  private LoginRecoverPwdView target;

  /**
   * Keeps the submit button so unbind can remove its click listener; it is null once unbound.
   */
  private View view7f0901bd;

  @UiThread
  public LoginRecoverPwdView_ViewBinding(LoginRecoverPwdView target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.login_recover_root, "field 'rootView'", ViewGroup.class);
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.login_recover_title, "field 'titleLabel'", TextView.class);
    target.instructionsLabel = Utils.findRequiredViewAsType(source, R.id.login_recover_instructions, "field 'instructionsLabel'", TextView.class);
    target.emailFieldBox = Utils.findRequiredViewAsType(source, R.id.login_recover_email_field_box, "field 'emailFieldBox'", TextInputLayout.class);
    target.emailField = Utils.findRequiredViewAsType(source, R.id.login_recover_email_field, "field 'emailField'", EditText.class);
    // Found as a plain View first so the same reference can be cast into the field, kept for
    // unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.login_recover_submit, "field 'submitButton' and method 'onSubmitButtonClicked'");
    target.submitButton = Utils.castView(view, R.id.login_recover_submit, "field 'submitButton'", Button.class);
    view7f0901bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSubmitButtonClicked();
      }
    });
    target.loader = Utils.findRequiredViewAsType(source, R.id.login_recover_loader, "field 'loader'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LoginRecoverPwdView target = this.target;
    // A null target means unbind already ran, so a repeat call fails instead of touching cleared
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.titleLabel = null;
    target.instructionsLabel = null;
    target.emailFieldBox = null;
    target.emailField = null;
    target.submitButton = null;
    target.loader = null;

    view7f0901bd.setOnClickListener(null);
    view7f0901bd = null;
  }
}

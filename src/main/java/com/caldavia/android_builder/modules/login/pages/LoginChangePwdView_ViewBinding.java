/*
 * Binds the change-password fragment to its inflated layout with ButterKnife. The constructor
 * looks up each required view by resource id, casts it to the expected widget type and stores it
 * in a field of the fragment. It also wires the submit and resend-code buttons to the fragment's
 * click handlers. unbind() reverses all of this, clearing the fields and listeners so the fragment
 * no longer holds views once its layout is gone. A binding can be unbound only once.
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

public final class LoginChangePwdView_ViewBinding implements Unbinder {
  /**
   * unbind() sets this to null, and a null value marks the binding as already cleared.
   */
  private LoginChangePwdView target;

  /**
   * These are kept as plain View references so unbind() can detach the click listeners after the
   * typed fields on the target have been nulled.
   */
  private View submitButtonView;

  private View resendCodeButtonView;

  @UiThread
  public LoginChangePwdView_ViewBinding(final LoginChangePwdView target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing from the
    // layout or the view has a different type, so a mismatched layout fails at bind time rather
    // than with a later null dereference.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.login_change_pwd_root, "field 'rootView'", ViewGroup.class);
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.login_change_pwd_title, "field 'titleLabel'", TextView.class);
    target.emailLabel = Utils.findRequiredViewAsType(source, R.id.login_change_pwd_email_label, "field 'emailLabel'", TextView.class);
    target.codeFieldBox = Utils.findRequiredViewAsType(source, R.id.login_change_pwd_code_field_box, "field 'codeFieldBox'", TextInputLayout.class);
    target.codeField = Utils.findRequiredViewAsType(source, R.id.login_change_pwd_code_field, "field 'codeField'", EditText.class);
    target.pwdFieldBox = Utils.findRequiredViewAsType(source, R.id.login_change_pwd_pwd_field_box, "field 'pwdFieldBox'", TextInputLayout.class);
    target.pwdField = Utils.findRequiredViewAsType(source, R.id.login_change_pwd_pwd_field, "field 'pwdField'", EditText.class);
    target.confirmPwdFieldBox = Utils.findRequiredViewAsType(source, R.id.login_change_pwd_confirm_pwd_field_box, "field 'confirmPwdFieldBox'", TextInputLayout.class);
    target.confirmPwdField = Utils.findRequiredViewAsType(source, R.id.login_change_pwd_confirm_pwd_field, "field 'confirmPwdField'", EditText.class);
    // The button is first looked up without a type because the same view supplies both the field
    // and the click handler; the description string names both for the error message.
    view = Utils.findRequiredView(source, R.id.login_change_pwd_submit_button, "field 'submitButton' and method 'submitClicked'");
    target.submitButton = Utils.castView(view, R.id.login_change_pwd_submit_button, "field 'submitButton'", Button.class);
    submitButtonView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its reset, posted to the main
    // thread, has run, so a rapid double tap calls submitClicked() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClicked();
      }
    });
    target.submitLoader = Utils.findRequiredViewAsType(source, R.id.login_change_pwd_submit_loader, "field 'submitLoader'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.login_change_pwd_resend_code_button, "field 'resendCodeButton' and method 'resendCodeClicked'");
    target.resendCodeButton = Utils.castView(view, R.id.login_change_pwd_resend_code_button, "field 'resendCodeButton'", Button.class);
    resendCodeButtonView = view;
    // The resend button gets its own listener, which debounces the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resendCodeClicked();
      }
    });
    target.resendCodeLoader = Utils.findRequiredViewAsType(source, R.id.login_change_pwd_resend_code_loader, "field 'resendCodeLoader'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LoginChangePwdView target = this.target;
    // Calling unbind() a second time throws IllegalStateException instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked cleared before the target's fields are reset, so a failure partway
    // through still leaves it marked as cleared.
    this.target = null;

    target.rootView = null;
    target.titleLabel = null;
    target.emailLabel = null;
    target.codeFieldBox = null;
    target.codeField = null;
    target.pwdFieldBox = null;
    target.pwdField = null;
    target.confirmPwdFieldBox = null;
    target.confirmPwdField = null;
    target.submitButton = null;
    target.submitLoader = null;
    target.resendCodeButton = null;
    target.resendCodeLoader = null;

    // The listeners are removed because they capture the target, and leaving them would keep the
    // fragment reachable from its detached views.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
    resendCodeButtonView.setOnClickListener(null);
    resendCodeButtonView = null;
  }
}

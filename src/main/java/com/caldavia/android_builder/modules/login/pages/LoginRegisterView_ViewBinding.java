/*
 * Binds views from a registration layout to the fields of a LoginRegisterView: title, email,
 * password and confirm-password inputs with their TextInputLayout boxes, a submit button and a
 * loader. The constructor finds each view in source by resource id and casts it to its field's
 * type, failing at once if one is missing or of the wrong class. Taps on the submit button call
 * submit(). unbind may run only once; it nulls every bound field and detaches the button's
 * listener.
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

public final class LoginRegisterView_ViewBinding implements Unbinder {
  private LoginRegisterView target;

  /**
   * Holds the submit button so unbind can clear its listener after the target's fields are nulled.
   */
  private View view7f0901c7;

  @UiThread
  public LoginRegisterView_ViewBinding(LoginRegisterView target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.login_register_root, "field 'rootView'", ViewGroup.class);
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.login_register_title, "field 'titleLabel'", TextView.class);
    target.emailFieldBox = Utils.findRequiredViewAsType(source, R.id.login_register_email_field_box, "field 'emailFieldBox'", TextInputLayout.class);
    target.emailField = Utils.findRequiredViewAsType(source, R.id.login_register_email_field, "field 'emailField'", EditText.class);
    target.pwdFieldBox = Utils.findRequiredViewAsType(source, R.id.login_register_pwd_field_box, "field 'pwdFieldBox'", TextInputLayout.class);
    target.pwdField = Utils.findRequiredViewAsType(source, R.id.login_register_pwd_field, "field 'pwdField'", EditText.class);
    target.confirmPwdFieldBox = Utils.findRequiredViewAsType(source, R.id.login_register_confirm_pwd_field_box, "field 'confirmPwdFieldBox'", TextInputLayout.class);
    target.confirmPwdField = Utils.findRequiredViewAsType(source, R.id.login_register_confirm_pwd_field, "field 'confirmPwdField'", EditText.class);
    // The description names both the field and the click method, so a failed lookup reports both
    // uses of this id.
    view = Utils.findRequiredView(source, R.id.login_register_submit_button, "field 'submitButton' and method 'submit'");
    target.submitButton = Utils.castView(view, R.id.login_register_submit_button, "field 'submitButton'", Button.class);
    view7f0901c7 = view;
    // Clicks go through DebouncingOnClickListener, which drops rapid repeat clicks before doClick
    // runs submit().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit();
      }
    });
    target.submitLoader = Utils.findRequiredViewAsType(source, R.id.login_register_submit_loader, "field 'submitLoader'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LoginRegisterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw, which enforces the one-call rule.
    this.target = null;

    target.rootView = null;
    target.titleLabel = null;
    target.emailFieldBox = null;
    target.emailField = null;
    target.pwdFieldBox = null;
    target.pwdField = null;
    target.confirmPwdFieldBox = null;
    target.confirmPwdField = null;
    target.submitButton = null;
    target.submitLoader = null;

    view7f0901c7.setOnClickListener(null);
    view7f0901c7 = null;
  }
}

/*
 * Binds the main login fragment to its layout with ButterKnife. The constructor finds the email
 * and password inputs, the three action buttons, the progress loader and the title by id. It casts
 * each one and stores it on the fragment, and routes the login, register and recover-password
 * buttons to the fragment's click methods. unbind() clears every field and every listener, and it
 * may be called only once per binding.
 */
package com.caldavia.android_builder.modules.login.pages;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavia.android_builder.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class LoginMain_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind(); the null check there uses it to reject a second call.
   */
  private LoginMain target;

  /**
   * The raw button views are kept separately so that unbind() can still reach them to remove their
   * listeners.
   */
  private View loginButtonView;

  private View registerButtonView;

  private View recoverPwdButtonView;

  @UiThread
  public LoginMain_ViewBinding(final LoginMain target, View source) {
    this.target = target;

    View view;
    // This lookup throws at bind time if the id is absent from the inflated layout or is a
    // different widget type.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.login_root, "field 'rootView'", CoordinatorLayout.class);
    target.emailFieldBox = Utils.findRequiredViewAsType(source, R.id.login_field_box_email, "field 'emailFieldBox'", TextInputLayout.class);
    target.emailField = Utils.findRequiredViewAsType(source, R.id.login_field_email, "field 'emailField'", TextInputEditText.class);
    target.pwdFieldBox = Utils.findRequiredViewAsType(source, R.id.login_field_box_password, "field 'pwdFieldBox'", TextInputLayout.class);
    target.pwdField = Utils.findRequiredViewAsType(source, R.id.login_field_password, "field 'pwdField'", TextInputEditText.class);
    // The lookup is untyped first because the view backs both the loginButton field and the
    // loginButtonClicked handler.
    view = Utils.findRequiredView(source, R.id.login_login_button, "field 'loginButton' and method 'loginButtonClicked'");
    target.loginButton = Utils.castView(view, R.id.login_login_button, "field 'loginButton'", MaterialButton.class);
    loginButtonView = view;
    // The debouncing listener drops taps that come before its main-thread reset runs, so a quick
    // double tap calls loginButtonClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginButtonClicked();
      }
    });
    // Same pattern as the login button: one view feeds both the field and the registerClicked
    // handler.
    view = Utils.findRequiredView(source, R.id.login_register_button, "field 'registerButton' and method 'registerClicked'");
    target.registerButton = Utils.castView(view, R.id.login_register_button, "field 'registerButton'", MaterialButton.class);
    registerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerClicked();
      }
    });
    // Same pattern again, for the recoverPwdButton field and the recoverPwdButtonClicked handler.
    view = Utils.findRequiredView(source, R.id.login_recover_pwd_button, "field 'recoverPwdButton' and method 'recoverPwdButtonClicked'");
    target.recoverPwdButton = Utils.castView(view, R.id.login_recover_pwd_button, "field 'recoverPwdButton'", MaterialButton.class);
    recoverPwdButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recoverPwdButtonClicked();
      }
    });
    // The loader and title have no click handling, so they use the typed lookup alone.
    target.submitLoader = Utils.findRequiredViewAsType(source, R.id.login_submit_loader, "field 'submitLoader'", ProgressBar.class);
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.login_title, "field 'titleLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginMain target = this.target;
    // A second unbind() fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.emailFieldBox = null;
    target.emailField = null;
    target.pwdFieldBox = null;
    target.pwdField = null;
    target.loginButton = null;
    target.registerButton = null;
    target.recoverPwdButton = null;
    target.submitLoader = null;
    target.titleLabel = null;

    // Detaching the listeners stops the views from holding the fragment through the anonymous
    // listeners, which capture the target.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
    recoverPwdButtonView.setOnClickListener(null);
    recoverPwdButtonView = null;
  }
}

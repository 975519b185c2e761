/*
 * Binds the login screen's views to fields of an RmcLoginMain and connects its three buttons to
 * handler methods. The constructor looks up each view by id in the source view, casts it to the
 * field's type and stores it. It also keeps the three button views so unbind can later remove
 * their click listeners. unbind clears the fields and listeners and may run only once per binding.
 */
package com.caldavia.android_builder.modules.loginRemocon.pages;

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

public final class RmcLoginMain_ViewBinding implements Unbinder {
  private RmcLoginMain target;

  /**
   * These are kept as plain View references so unbind can remove the listeners even though it
   * nulls the target's button fields first.
   */
  private View loginButtonView;

  private View registerButtonView;

  private View recoverPwdButtonView;

  @UiThread
  public RmcLoginMain_ViewBinding(final RmcLoginMain target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // description string names the field in that error.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.login_root, "field 'rootView'", CoordinatorLayout.class);
    target.emailFieldBox = Utils.findRequiredViewAsType(source, R.id.login_field_box_email, "field 'emailFieldBox'", TextInputLayout.class);
    target.emailField = Utils.findRequiredViewAsType(source, R.id.login_field_email, "field 'emailField'", TextInputEditText.class);
    target.pwdFieldBox = Utils.findRequiredViewAsType(source, R.id.login_field_box_password, "field 'pwdFieldBox'", TextInputLayout.class);
    target.pwdField = Utils.findRequiredViewAsType(source, R.id.login_field_password, "field 'pwdField'", TextInputEditText.class);
    // The button is looked up once as a View and then cast separately, so the same reference
    // serves both the typed field and the click listener.
    view = Utils.findRequiredView(source, R.id.login_login_button, "field 'loginButton' and method 'loginButtonClicked'");
    target.loginButton = Utils.castView(view, R.id.login_login_button, "field 'loginButton'", MaterialButton.class);
    loginButtonView = view;
    // Uses a debouncing listener, so taps in quick succession on the bound buttons are collapsed
    // into a single handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_register_button, "field 'registerButton' and method 'registerClicked'");
    target.registerButton = Utils.castView(view, R.id.login_register_button, "field 'registerButton'", MaterialButton.class);
    registerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.registerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_recover_pwd_button, "field 'recoverPwdButton' and method 'recoverPwdButtonClicked'");
    target.recoverPwdButton = Utils.castView(view, R.id.login_recover_pwd_button, "field 'recoverPwdButton'", MaterialButton.class);
    recoverPwdButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.recoverPwdButtonClicked();
      }
    });
    target.submitLoader = Utils.findRequiredViewAsType(source, R.id.login_submit_loader, "field 'submitLoader'", ProgressBar.class);
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.login_title, "field 'titleLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    RmcLoginMain target = this.target;
    // A second unbind throws instead of doing nothing, because the first call set target to null.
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

    // Listeners are removed through the kept View references after the fields are cleared, so the
    // anonymous listeners, which capture the fragment, are released.
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
    recoverPwdButtonView.setOnClickListener(null);
    recoverPwdButtonView = null;
  }
}

/*
 * Binds the password recovery screen's title, instructions, email field, submit button and loader
 * to fields of an RmcLoginRecoverPwdView. Submit clicks are routed to onSubmitButtonClicked. The
 * constructor performs all lookups against the source view. unbind clears the same fields, removes
 * the listener and may run only once.
 */
package com.caldavia.android_builder.modules.loginRemocon.pages;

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

public final class RmcLoginRecoverPwdView_ViewBinding implements Unbinder {
  private RmcLoginRecoverPwdView target;

  private View submitButtonView;

  @UiThread
  public RmcLoginRecoverPwdView_ViewBinding(final RmcLoginRecoverPwdView target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.login_recover_root, "field 'rootView'", ViewGroup.class);
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.login_recover_title, "field 'titleLabel'", TextView.class);
    target.instructionsLabel = Utils.findRequiredViewAsType(source, R.id.login_recover_instructions, "field 'instructionsLabel'", TextView.class);
    target.emailFieldBox = Utils.findRequiredViewAsType(source, R.id.login_recover_email_field_box, "field 'emailFieldBox'", TextInputLayout.class);
    // The email field is typed as a plain EditText, so the view in the layout need only be an
    // EditText or a subclass of it.
    target.emailField = Utils.findRequiredViewAsType(source, R.id.login_recover_email_field, "field 'emailField'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_recover_submit, "field 'submitButton' and method 'onSubmitButtonClicked'");
    target.submitButton = Utils.castView(view, R.id.login_recover_submit, "field 'submitButton'", Button.class);
    submitButtonView = view;
    // The debouncing listener collapses rapid repeated taps into one submit call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmitButtonClicked();
      }
    });
    target.loader = Utils.findRequiredViewAsType(source, R.id.login_recover_loader, "field 'loader'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    RmcLoginRecoverPwdView target = this.target;
    // A null target means unbind has already run, so the second call fails with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.titleLabel = null;
    target.instructionsLabel = null;
    target.emailFieldBox = null;
    target.emailField = null;
    target.submitButton = null;
    target.loader = null;

    // The listener is removed through the stored View because the submitButton field was already
    // cleared above.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}

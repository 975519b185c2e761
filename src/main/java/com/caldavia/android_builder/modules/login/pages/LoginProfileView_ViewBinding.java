/*
 * Binds the profile fragment to its layout with ButterKnife. The constructor finds the root, the
 * title, the avatar box and text, and the email and password labels with their section titles,
 * casting each one and storing it on the fragment. The change-password button is the only view
 * wired to a click handler. unbind() clears each field and that listener, and it may run only
 * once.
 */
package com.caldavia.android_builder.modules.login.pages;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavia.android_builder.R;

public final class LoginProfileView_ViewBinding implements Unbinder {
  /**
   * unbind() nulls this, which marks the binding as cleared.
   */
  private LoginProfileView target;

  /**
   * The only click-bound view, kept so unbind() can detach its listener after the typed field is
   * cleared.
   */
  private View changePwdButtonView;

  @UiThread
  public LoginProfileView_ViewBinding(final LoginProfileView target, View source) {
    this.target = target;

    View view;
    // Every required lookup throws at bind time if its id is missing or the view has a different
    // type.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.login_profile_root, "field 'rootView'", ViewGroup.class);
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.login_profile_title, "field 'titleLabel'", TextView.class);
    target.avatarBox = Utils.findRequiredViewAsType(source, R.id.login_profile_avatar, "field 'avatarBox'", ViewGroup.class);
    target.avatarText = Utils.findRequiredViewAsType(source, R.id.login_profile_avatar_text, "field 'avatarText'", TextView.class);
    target.emailSectionTitle = Utils.findRequiredViewAsType(source, R.id.login_profile_email_title, "field 'emailSectionTitle'", TextView.class);
    target.emailLabel = Utils.findRequiredViewAsType(source, R.id.login_profile_email_value, "field 'emailLabel'", TextView.class);
    target.pwdSectionTitle = Utils.findRequiredViewAsType(source, R.id.login_profile_pwd_title, "field 'pwdSectionTitle'", TextView.class);
    target.pwdLabel = Utils.findRequiredViewAsType(source, R.id.login_profile_pwd_value, "field 'pwdLabel'", TextView.class);
    // The view is looked up untyped because it serves both the changePwdButton field and the
    // changePwdButtonClicked handler.
    view = Utils.findRequiredView(source, R.id.login_profile_change_pwd_button, "field 'changePwdButton' and method 'changePwdButtonClicked'");
    target.changePwdButton = Utils.castView(view, R.id.login_profile_change_pwd_button, "field 'changePwdButton'", Button.class);
    changePwdButtonView = view;
    // The debouncing listener ignores repeat taps that land before its posted reset runs, so a
    // double tap calls changePwdButtonClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePwdButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginProfileView target = this.target;
    // A second unbind() throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.titleLabel = null;
    target.avatarBox = null;
    target.avatarText = null;
    target.emailSectionTitle = null;
    target.emailLabel = null;
    target.pwdSectionTitle = null;
    target.pwdLabel = null;
    target.changePwdButton = null;

    // The listener is removed because it captures the target and would otherwise keep the fragment
    // reachable from the button.
    changePwdButtonView.setOnClickListener(null);
    changePwdButtonView = null;
  }
}

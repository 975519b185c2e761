/*
 * Binds the profile screen's labels, avatar views and change-password button to fields of an
 * RmcLoginProfileView. The constructor looks up each view by id and type in the source view. It
 * hooks the button to changePwdButtonClicked through a debouncing listener. unbind reverses this
 * once, clearing the fields and removing the listener.
 */
package com.caldavia.android_builder.modules.loginRemocon.pages;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldavia.android_builder.R;

public final class RmcLoginProfileView_ViewBinding implements Unbinder {
  private RmcLoginProfileView target;

  /**
   * Kept separately so unbind can remove the listener after target.changePwdButton has already
   * been set to null.
   */
  private View changePwdButtonView;

  @UiThread
  public RmcLoginProfileView_ViewBinding(final RmcLoginProfileView target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredViewAsType(source, R.id.login_profile_root, "field 'rootView'", ViewGroup.class);
    target.titleLabel = Utils.findRequiredViewAsType(source, R.id.login_profile_title, "field 'titleLabel'", TextView.class);
    target.avatarBox = Utils.findRequiredViewAsType(source, R.id.login_profile_avatar, "field 'avatarBox'", ViewGroup.class);
    target.avatarText = Utils.findRequiredViewAsType(source, R.id.login_profile_avatar_text, "field 'avatarText'", TextView.class);
    target.emailSectionTitle = Utils.findRequiredViewAsType(source, R.id.login_profile_email_title, "field 'emailSectionTitle'", TextView.class);
    target.emailLabel = Utils.findRequiredViewAsType(source, R.id.login_profile_email_value, "field 'emailLabel'", TextView.class);
    target.pwdSectionTitle = Utils.findRequiredViewAsType(source, R.id.login_profile_pwd_title, "field 'pwdSectionTitle'", TextView.class);
    target.pwdLabel = Utils.findRequiredViewAsType(source, R.id.login_profile_pwd_value, "field 'pwdLabel'", TextView.class);
    // Looked up as a plain View first, so the same reference backs both the Button field and the
    // click listener. castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.login_profile_change_pwd_button, "field 'changePwdButton' and method 'changePwdButtonClicked'");
    target.changePwdButton = Utils.castView(view, R.id.login_profile_change_pwd_button, "field 'changePwdButton'", Button.class);
    changePwdButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changePwdButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RmcLoginProfileView target = this.target;
    // Throws on a second call, because the first call nulls target.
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

    // Removing the listener releases the anonymous class, which captures the profile view.
    changePwdButtonView.setOnClickListener(null);
    changePwdButtonView = null;
  }
}

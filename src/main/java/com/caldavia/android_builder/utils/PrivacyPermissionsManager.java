/*
 * Stores whether the user accepted the privacy terms as one boolean in a private "privacyPrefs"
 * SharedPreferences file, reading as not accepted until setPrivacyAccepted() writes a value.
 */
package com.caldavia.android_builder.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.caldavia.android_builder.di.ActivityScoped;
import com.caldavia.android_builder.di.ApplicationContextQualifier;

import javax.inject.Inject;

@ActivityScoped
public class PrivacyPermissionsManager {

  private static final String
      PREF_KEY_IS_PRIVACY_ACCEPTED = "pref_accepted";
  private final SharedPreferences mPrefs;

  @Inject
  public PrivacyPermissionsManager(@ApplicationContextQualifier Context context) {

    mPrefs = context.getSharedPreferences("privacyPrefs", Context.MODE_PRIVATE);
  }

  public boolean isPrivacyAccepted() {

    return mPrefs.getBoolean(PREF_KEY_IS_PRIVACY_ACCEPTED, false);
  }

  @SuppressLint("ApplySharedPref")
  public void setPrivacyAccepted(boolean isAccepted) {

    SharedPreferences.Editor editor = mPrefs.edit();
    editor.putBoolean(PREF_KEY_IS_PRIVACY_ACCEPTED, isAccepted);
    // commit() writes to disk synchronously rather than in the background, which is why the lint
    // warning preferring apply() is suppressed here.
    editor.commit();
  }
}

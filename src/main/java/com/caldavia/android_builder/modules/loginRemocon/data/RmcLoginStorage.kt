/*
 * Keeps one remembered user's email and password in preferences under a single file name. These
 * are written by saveStoredUser, read back by readStoredUser and cleared by removeStoredUser.
 */
package com.caldavia.android_builder.modules.loginRemocon.data

import com.caldavia.android_builder.modules.loginRemocon.pojos.RmcAppUser
import com.caldavia.android_builder.utils.Prefs
import dagger.Reusable
import javax.inject.Inject

private const val PREF_NAME = "login-boda"

@Reusable
class RmcLoginStorage @Inject constructor(private val prefs: Prefs) {

	/**
	 * Overwrites any previously stored user; email and password are two separate writes.
	 */
	fun saveStoredUser(user: RmcAppUser) {
		prefs.putString(Prefs.KeyString.RMC_LOGIN_EMAIL, user.email, PREF_NAME)
		prefs.putString(Prefs.KeyString.RMC_LOGIN_PWD, user.pwd, PREF_NAME)
	}

	fun readStoredUser(): RmcAppUser? {
		val user = prefs.getString(Prefs.KeyString.RMC_LOGIN_EMAIL, null, PREF_NAME)
		val pass = prefs.getString(Prefs.KeyString.RMC_LOGIN_PWD, null, PREF_NAME)
		// If either key is absent, e.g. after removeStoredUser, this returns null rather than a
		// user with a missing field.
		return if (user == null || pass == null) null else RmcAppUser(user, pass)
	}

	fun removeStoredUser() {
		prefs.rm(Prefs.KeyString.RMC_LOGIN_EMAIL, PREF_NAME)
		prefs.rm(Prefs.KeyString.RMC_LOGIN_PWD, PREF_NAME)
	}
}

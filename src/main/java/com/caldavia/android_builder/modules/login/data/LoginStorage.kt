/*
 * Keeps one logged-in user in Prefs under three keys: saveStoredUser writes the email, password
 * and id, readStoredUser rebuilds an AppUser from them, and removeStoredUser clears all three.
 */
package com.caldavia.android_builder.modules.login.data

import com.caldavia.android_builder.modules.login.pojos.AppUser
import com.caldavia.android_builder.utils.Prefs
import dagger.Reusable
import javax.inject.Inject

@Reusable
class LoginStorage @Inject constructor(
    private val prefs: Prefs
) {
    /**
     * Each field goes under its own key, so readStoredUser returns this user later only if both
     * string keys are still present.
     */
    fun saveStoredUser(user: AppUser) {
        prefs.putString(Prefs.KeyString.LOGIN_EMAIL, user.email)
        prefs.putString(Prefs.KeyString.LOGIN_PWD, user.pwd)
        prefs.putInt(Prefs.KeyInt.LOGIN_ID, user.id)
    }

    fun readStoredUser(): AppUser? {
        val email = prefs.getString(Prefs.KeyString.LOGIN_EMAIL)
        val pwd = prefs.getString(Prefs.KeyString.LOGIN_PWD)
        val id = prefs.getInt(Prefs.KeyInt.LOGIN_ID, 0)
        // Only the email and password decide whether a user is returned, so the id alone never
        // makes the result null.
        return if (email == null || pwd == null) {
            null
        } else {
            AppUser(
                id = id,
                email = email,
                pwd = pwd
            )
        }
    }

    /** Removes the stored login email, password and id. */
    fun removeStoredUser() {
        prefs.rm(Prefs.KeyString.LOGIN_EMAIL)
        prefs.rm(Prefs.KeyString.LOGIN_PWD)
        prefs.rm(Prefs.KeyInt.LOGIN_ID)
    }
}

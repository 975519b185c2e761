/*
 * Stores and reads typed values in Android SharedPreferences files, each chosen by a container
 * name that defaults to DEFAULT_PREF_CONTAINER. Every method first fetches its file through the
 * containers SafeMap, which opens the file with MODE_PRIVATE on first request and hands back the
 * same instance afterwards. Keys can only come from the nested enums, one enum per value type, and
 * each enum's str is the name actually written to the file. Every write and removal is committed
 * synchronously before the method returns.
 */
package com.caldavia.android_builder.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.caldavia.android_builder.di.ApplicationContextQualifier
import dagger.Reusable
import javax.inject.Inject

/**
 * Container name used by every method whose caller passes none.
 */
private const val DEFAULT_PREF_CONTAINER = "v2-prefs"

@Reusable
class Prefs @Inject constructor(@ApplicationContextQualifier context: Context) {

    /**
     * On a missing name, SafeMap.get calls the generator once and caches the result, so later
     * calls with the same name reuse one SharedPreferences instance.
     */
    private val containers = SafeMap<String, SharedPreferences>(valGenerator = {
        context.getSharedPreferences(it, Context.MODE_PRIVATE)
    })

    private fun container(name: String): SharedPreferences = containers[name]

    @SuppressLint("ApplySharedPref")
    fun putString(key: KeyString, value: String, container: String = DEFAULT_PREF_CONTAINER) {
        // commit() writes to storage on the calling thread and blocks until done; the lint
        // suppression above is for using commit instead of apply.
        container(container).edit().run {
            putString(key.str, value)
            commit()
        }
    }

    /**
     * Returns defaultValue, which is null unless given, when the key is absent from that
     * container.
     */
    fun getString(key: KeyString, defaultValue: String? = null, container: String = DEFAULT_PREF_CONTAINER): String? =
        container(container).getString(key.str, defaultValue)

    @SuppressLint("ApplySharedPref")
    fun putBoolean(key: KeyBoolean, value: Boolean, container: String = DEFAULT_PREF_CONTAINER) {
        container(container).edit().run {
            putBoolean(key.str, value)
            commit()
        }
    }

    fun getBoolean(key: KeyBoolean, defaultValue: Boolean, container: String = DEFAULT_PREF_CONTAINER): Boolean =
        container(container).getBoolean(key.str, defaultValue)

    @SuppressLint("ApplySharedPref")
    fun putInt(key: KeyInt, value: Int, container: String = DEFAULT_PREF_CONTAINER) {
        container(container).edit().run {
            putInt(key.str, value)
            commit()
        }
    }

    /**
     * SharedPreferences throws ClassCastException if the stored value under this name is not an
     * Int.
     */
    fun getInt(key: KeyInt, defaultValue: Int, container: String = DEFAULT_PREF_CONTAINER): Int {
        return container(container).getInt(key.str, defaultValue)
    }

    @SuppressLint("ApplySharedPref")
    fun putFloat(key: KeyFloat, value: Float, container: String = DEFAULT_PREF_CONTAINER) {
        container(container).edit().run {
            putFloat(key.str, value)
            commit()
        }
    }

    fun getFloat(key: KeyFloat, defaultValue: Float, container: String = DEFAULT_PREF_CONTAINER): Float {
        return container(container).getFloat(key.str, defaultValue)
    }

    @SuppressLint("ApplySharedPref")
    fun putLong(key: KeyLong, value: Long, container: String = DEFAULT_PREF_CONTAINER) {
        container(container).edit().run {
            putLong(key.str, value)
            commit()
        }
    }

    fun getLong(key: KeyLong, defaultValue: Long, container: String = DEFAULT_PREF_CONTAINER): Long {
        return container(container).getLong(key.str, defaultValue)
    }

    @SuppressLint("ApplySharedPref")
    fun rm(key: KeyString, container: String = DEFAULT_PREF_CONTAINER) {
        container(container).edit().run {
            remove(key.str)
            commit()
        }
    }

    @SuppressLint("ApplySharedPref")
    fun rm(key: KeyFloat, container: String = DEFAULT_PREF_CONTAINER) {
        container(container).edit().run {
            remove(key.str)
            commit()
        }
    }

    @SuppressLint("ApplySharedPref")
    fun rm(key: KeyBoolean, container: String = DEFAULT_PREF_CONTAINER) {
        container(container).edit().run {
            remove(key.str)
            commit()
        }
    }

    @SuppressLint("ApplySharedPref")
    fun rm(key: KeyLong, container: String = DEFAULT_PREF_CONTAINER) {
        container(container).edit().run {
            remove(key.str)
            commit()
        }
    }

    @SuppressLint("ApplySharedPref")
    fun rm(key: KeyInt, container: String = DEFAULT_PREF_CONTAINER) {
        container(container).edit().run {
            remove(key.str)
            commit()
        }
    }

    /**
     * The str values are the names on disk, so changing one makes earlier saved values unreachable
     * under the new name.
     */
    enum class KeyInt(val str: String) {
        LAST_NOTIFICATION_ID("lastNotificationId"),
        LOGIN_ID("login_id")
    }

    enum class KeyFloat(val str: String)

    enum class KeyString(val str: String) {
        LOGIN_EMAIL("login_email"),
        LOGIN_PWD("login_pwd"),

        PUSH_TOKEN("push_token"),

        /**
         * These stored names follow a different spelling than the other keys; they must stay
         * exactly as written to keep reading values saved earlier.
         */
        RMC_LOGIN_EMAIL("BodaLoginEmail"),
        RMC_LOGIN_PWD("BodaLoginPass");
    }

    enum class KeyBoolean(val str: String)

    enum class KeyLong(val str: String)
}

/*
 * Stores login email, password and full name in one private SharedPreferences file, keeping each
 * caller's entries apart by putting a tag in front of every key. get returns a cached InnerManager
 * per trimmed tag, and that manager's public save, read and remove calls all go through three
 * private helpers that build the prefixed key and, for writes, finish with a synchronous commit.
 */
package com.caldavia.android_builder.modules.ecommerce;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.caldavia.android_builder.di.ActivityScoped;
import com.caldavia.android_builder.di.ApplicationContextQualifier;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@ActivityScoped
public class EcomPrefsManager {

    private Context context;
    private final Map<String, InnerManager> innerManagers;

    @Inject
    public EcomPrefsManager(@ApplicationContextQualifier Context context) {
        this.context = context;
        innerManagers = new HashMap<>();
    }

    /**
     * Trims first, so " shop " and "shop" map to the same cached manager; a null tag fails on
     * trim.
     */
    public InnerManager get(@NonNull String tag){
        tag = tag.trim();
        InnerManager innerManager = innerManagers.get(tag);
        if(innerManager == null){
            innerManager = new InnerManager(tag);
            innerManagers.put(innerManager.getTag(), innerManager);
        }
        return innerManager;
    }

    /**
     * Non-static inner class, so it uses the outer instance's context to open the preferences
     * file.
     */
    public class InnerManager {

        @SuppressLint("ApplySharedPref")
        public void saveEmail(String email) {
            save(KEY_EMAIL, email);
        }

        public String readEmail(String deufalt) {
            return read(KEY_EMAIL, deufalt);
        }

        private final String tag;
        private SharedPreferences sharedPref;

        private final String KEY_EMAIL = "LoginEmail";
        private final String KEY_PASSWORD = "LoginPass";
        private static final String KEY_FULL_NAME = "full_name";

        public InnerManager(String tag) {
            this.tag = tag;
            // Every manager opens the same file; only the tag prefix keeps their keys apart.
            sharedPref = context.getSharedPreferences("preferencias", Context.MODE_PRIVATE);
        }

        public String getTag() { return tag; }

        public String readFullName(String defualt){
            return read(KEY_FULL_NAME, defualt);
        }

        @SuppressLint("ApplySharedPref")
        public void rmEmail() {
            remove(KEY_EMAIL);
        }

        public void saveFullName(String name) {
            save(KEY_FULL_NAME, name);
        }

        public void savePassword(String password) {
            save(KEY_PASSWORD, password);
        }

        @SuppressLint("ApplySharedPref")
        private void save(String key, String value){
            SharedPreferences.Editor editor = sharedPref.edit();
            // The stored key is the tag followed by the constant, e.g. tag "shop1" with KEY_EMAIL
            // gives "shop1LoginEmail".
            editor.putString(tag + key, value);
            // commit writes to disk before returning, unlike apply; its boolean result is not
            // checked.
            editor.commit();
        }

        private String read(String key, String Default) {
            // Returns the supplied default when nothing is stored under the prefixed key.
            return sharedPref.getString(tag + key, Default);
        }

        @SuppressLint("ApplySharedPref")
        private void remove(String key){
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.remove(tag + key);
            editor.commit();
        }

        public String readPassword(String Default) {
            return read(KEY_PASSWORD, Default);
        }
    }
}

/*
 * Stores boolean flags in the app's private shared preferences file, which is named after the
 * package, using the application context injected at construction.
 */
package com.caldavia.android_builder.modules.voting.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.caldavia.android_builder.di.ApplicationContextQualifier;

import javax.inject.Inject;

public class PrefManager {

    private Context context;

    @Inject
    public PrefManager(@ApplicationContextQualifier Context _context){
        this.context = _context;
    }
    public void putBoolean(String varName, boolean value)
    {
        SharedPreferences prefs = context.getSharedPreferences(
                context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(varName, value);
        // commit writes the change to storage before returning, so the flag is already stored when
        // putBoolean returns.
        editor.commit();
    }
}

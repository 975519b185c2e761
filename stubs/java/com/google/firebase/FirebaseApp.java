// Stand-in for FirebaseApp (Firebase needs Google Play services and Google's servers, not here):
// holds the application context; the default app is made for the running application on first use.
package com.google.firebase;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike Firebase, which throws for an uninitialized default app, getInstance here creates one
 * from the running application; initializeApp replaces, not returns, an existing default.
 */
public class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";
    private static final Map<String, FirebaseApp> APPS = new HashMap<>();
    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        FirebaseApp app = new FirebaseApp(context.getApplicationContext());
        APPS.put(DEFAULT_APP_NAME, app);
        return app;
    }

    public static FirebaseApp getInstance() {
        return getInstance(DEFAULT_APP_NAME);
    }

    public static synchronized FirebaseApp getInstance(String name) {
        if (DEFAULT_APP_NAME.equals(name) && !APPS.containsKey(name)) {
            try {
                initializeApp((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        FirebaseApp app = APPS.get(name);
        if (app == null) {
            throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist.");
        }
        return app;
    }

    public Context getApplicationContext() {
        return context;
    }
}

/*
 * Static connectivity check that goes through the system ConnectivityManager.
 */
package com.caldavia.android_builder.retrofitHttp.conectivityInterceptor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network.
 */
public class NetworkUtil {

    public static boolean isOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // No active network gives false, and so does a network that exists but is not connected
        // yet.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}

// Stand-in for the ad SDK's interstitial manager (the SDK and its ad server can't be had here):
// every request answers that no ad was found, so no interstitial is ever shown.
package com.adsdk.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AdManager {
    private AdListener listener;

    public AdManager(Context context, String adType, String publisherId, boolean includeLocation) {
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public void requestAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.noAdFound();
        });
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void showAd() {
    }

    public void release() {
        listener = null;
    }
}

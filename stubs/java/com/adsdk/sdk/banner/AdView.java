// Stand-in for the ad SDK's banner view (the SDK and its ad server can't be had here): an empty
// view whose request answers that no ad was found.
package com.adsdk.sdk.banner;

import android.content.Context;
import android.widget.FrameLayout;

import com.adsdk.sdk.AdListener;

public class AdView extends FrameLayout {
    private AdListener listener;

    public AdView(Context context, String adType, String publisherId, boolean includeLocation, boolean animation) {
        super(context);
        post(() -> {
            if (listener != null) listener.noAdFound();
        });
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void release() {
        listener = null;
    }
}

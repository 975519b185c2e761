// Stand-in for the ad SDK's listener interface (the SDK is not served by any registry here).
package com.adsdk.sdk;

public interface AdListener {
    void adClicked();

    void adLoadSucceeded(Ad ad);

    void adShown(Ad ad, boolean fullScreen);

    void adClosed(Ad ad, boolean completed);

    void noAdFound();
}

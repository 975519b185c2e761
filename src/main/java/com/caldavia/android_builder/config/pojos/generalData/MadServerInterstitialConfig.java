/*
 * Wraps one nullable id string for an interstitial, alongside a constant flag that is always true.
 */
package com.caldavia.android_builder.config.pojos.generalData;

import androidx.annotation.Nullable;

public class MadServerInterstitialConfig {

    public static final boolean CHILD_IS_TEXT_CONTENT = true;

    public MadServerInterstitialConfig(@Nullable String id) {
        this.id = id;
    }

    @Nullable
    public String id;
}

/*
 * Wraps one nullable id string for a banner, alongside a constant flag that is always true.
 */
package com.caldavia.android_builder.config.pojos.generalData;

import androidx.annotation.Nullable;

public class MadServerBannerConfig {

    public static final boolean CHILD_IS_TEXT_DATA = true;

    public MadServerBannerConfig(@Nullable String id) {
        this.id = id;
    }

    @Nullable
    public String id;
}

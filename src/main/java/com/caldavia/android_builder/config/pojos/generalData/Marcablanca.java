/*
 * Pairs a nullable name with a nullable url, and exposes the attribute key constant used for each
 * of them.
 */
package com.caldavia.android_builder.config.pojos.generalData;

import androidx.annotation.Nullable;

public class Marcablanca {
    public static final String ATTR_KEY_NAME = "nombre";
    public static final String ATTR_KEY_URL = "url";

    public Marcablanca(@Nullable String name, @Nullable String url) {
        this.name = name;
        this.url = url;
    }

    @Nullable
    public String name;

    @Nullable
    public String url;

}

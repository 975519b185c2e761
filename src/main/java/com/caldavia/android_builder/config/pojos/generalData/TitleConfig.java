/*
 * Holds a title's int size, text color and background color plus nullable text, with attribute key
 * constants for the three numbers and a constant flag that is always true.
 */
package com.caldavia.android_builder.config.pojos.generalData;

import androidx.annotation.Nullable;

public class TitleConfig {
    public static final boolean CHILD_IS_TEXT = true;
    public static final String ATTR_KEY_TEXT_SIZE = "tSize";
    public static final String ATTR_KEY_TEXT_COLOR = "tColor";
    public static final String ATTR_KEY_BACKGROUND_COLOR = "bColor";

    /**
     * The ints are stored exactly as given, with no range checks, and text may be null.
     */
    public TitleConfig(int textSize, int textColor, int backgroundColor, @Nullable String text) {
        this.textSize = textSize;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.text = text;
    }

    public int textSize;
    public int textColor;
    public int backgroundColor;
    @Nullable
    public String text;
}

/*
 * Holds a text color and a background color as ints, together with the attribute key constants
 * that name each of them.
 */
package com.caldavia.android_builder.config.pojos.generalData;

public class ColorConfig {
    public static final String ATTR_KEY_BACKGROUND_COLOR = "background";
    public static final String ATTR_KEY_TEXT_COLOR = "text";

    public ColorConfig(int textColor, int backgroundColor) {
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
    }

    public int textColor;
    public int backgroundColor;
}

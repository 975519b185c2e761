/*
 * Holds two int colors, one for the current page indicator and one for the others, along with
 * their attribute keys.
 */
package com.caldavia.android_builder.config.pojos.generalData;

public class PageIndicatorsConfig {
    public static final String ATTR_KEY_CURRENT_COLOR = "current";
    public static final String ATTR_KEY_OTHERS_COLOR = "others";

    public PageIndicatorsConfig(int currentColor, int othersColor) {
        this.currentColor = currentColor;
        this.othersColor = othersColor;
    }

    public int currentColor;
    public int othersColor;
}

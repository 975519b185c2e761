/*
 * Maps each menu layout kind to the one-letter code that the menu XML gives in its type attribute.
 */
package com.caldavia.android_builder.config;

import io.reactivex.annotations.NonNull;

public enum MenuTypeV2 {

    BOTTOM_PAGED_GROUPS("A"),
    RIGHT_SIDE_SCROLLVIEW("B"),
    BOTTOM_SCROLL("C"),
    NAVIGATION_DRAWER("D");

    private String value;

    MenuTypeV2(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Trims, then compares codes ignoring case, so " c " gives BOTTOM_SCROLL; an unknown code
     * throws RuntimeException, and a null value fails on trim with NullPointerException.
     */
    public static MenuTypeV2 forValue(@NonNull String value) {
        value = value.trim();
        for (MenuTypeV2 menuTypeV2: values()) {
            if (menuTypeV2.getValue().equalsIgnoreCase(value)) {
                return menuTypeV2;
            }
        }
        throw new RuntimeException("Couldn't parse moduleType: " + value);
    }
}

package com.caldavia.android_builder.utils.ui;

import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * Tells whether a text is a colour that Color.parseColor reads: #RRGGBB or #AARRGGBB.
 */
public class HexMatcher {

    private static final Pattern HEX_COLOR = Pattern.compile("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{8})$");

    @Inject
    public HexMatcher() {
    }

    public boolean validate(String hex) {
        return HEX_COLOR.matcher(hex).matches();
    }
}

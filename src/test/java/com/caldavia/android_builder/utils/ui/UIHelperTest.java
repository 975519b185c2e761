/*
 * Checks UIHelper.isColor: only # followed by six or eight hex digits counts, while bare hex, the
 * three-digit form, a word and null do not.
 */
package com.caldavia.android_builder.utils.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Menu and general.xml values are colours only in the forms Color.parseColor reads. */
public class UIHelperTest {

    @Test
    public void onlyHexColoursCountAsColours() {
        UIHelper uiHelper = new UIHelper();
        // hexMatcher is set by hand because the test creates UIHelper directly.
        uiHelper.hexMatcher = new HexMatcher();
        assertTrue(uiHelper.isColor("#FFFFFF"));
        assertTrue(uiHelper.isColor("#80FFFFFF"));
        assertFalse(uiHelper.isColor("FFFFFF"));
        assertFalse(uiHelper.isColor("#FFF"));
        assertFalse(uiHelper.isColor("logo"));
        assertFalse(uiHelper.isColor(null));
    }
}

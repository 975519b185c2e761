/*
 * Copies the attribute names and values of the XML pull parser's current element into a map, and
 * keeps its text, when the object is built. Later moves of the parser do not change that copy.
 * Typed getters then look up an attribute by name, trim it, and return the caller's default when
 * the value is missing, blank or not usable. Colour checks and conversion go through the UIHelper
 * passed in.
 */
package com.caldavia.android_builder.utils.xmlParsing;

import android.text.TextUtils;

import com.caldavia.android_builder.utils.ui.UIHelper;

import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public class ParsingUtils {

    private final Map<String, String> attributeMap;
    private final String bodyText;
    private final UIHelper uiHelper;

    /**
     * Build this while the parser is on the element you want, because both snapshots are taken
     * here.
     */
    ParsingUtils(UIHelper uiHelper, XmlPullParser parser) {
        this.uiHelper = uiHelper;
        this.attributeMap = getAttributeMap(parser);
        this.bodyText = parser.getText();
    }

    private Map<String, String> getAttributeMap(XmlPullParser parser) {
        Map<String, String> map = new HashMap<>();
        int i = parser.getAttributeCount();
        for (int j = 0; j < i; j++) {
            // If two attributes share a name, the one at the later index overwrites the earlier.
            map.put(parser.getAttributeName(j), parser.getAttributeValue(j));
        }
        return map;
    }

    public int getColor(String str, int def) {
        String color = attributeMap.get(str);
        // Whenever UIHelper.isColor rejects the raw value, def is returned instead of a resolved
        // colour.
        return uiHelper.isColor(color) ? uiHelper.resolveColor(color) : def;
    }

    public String getStr(String str, String def) {
        String value = attributeMap.get(str);
        return value != null && !value.trim().isEmpty() ? value.trim() : def;
    }


    public int getInt(String str, int def) {
        String value = attributeMap.get(str);
        // Only ASCII digits pass, so " 42 " gives 42 but "-5" gives def, while a digit string past
        // Integer.MAX_VALUE makes parseInt throw NumberFormatException.
        return value != null && !(value.trim().length() == 0)
                ? (TextUtils.isDigitsOnly(value.trim())
                ? Integer.parseInt(value.trim())
                : def) : def;
    }

    public String getBodyText(String defVal) {
        String output = defVal;
        if (bodyText != null && !bodyText.trim().isEmpty()) {
            output = bodyText.trim();
        }
        return output;
    }

}

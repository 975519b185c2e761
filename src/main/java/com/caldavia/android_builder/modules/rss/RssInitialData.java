/*
 * Carries the asset file name that the view model reads its configuration from.
 */
package com.caldavia.android_builder.modules.rss;

public class RssInitialData {
    public String xml;
}

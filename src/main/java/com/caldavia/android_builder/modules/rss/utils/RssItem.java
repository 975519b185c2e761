/*
 * Holds one feed entry's title, link and description; any field the parser never sets stays null.
 */
package com.caldavia.android_builder.modules.rss.utils;

public class RssItem {
    public String title;
    public String link;
    public String description;
}

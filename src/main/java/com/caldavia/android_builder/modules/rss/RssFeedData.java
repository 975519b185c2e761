/*
 * Holds the parsed feed items that the list screen renders.
 */
package com.caldavia.android_builder.modules.rss;

import com.caldavia.android_builder.modules.rss.utils.RssItem;

import java.util.List;

public class RssFeedData {
    public List<RssItem> rssItems;
}

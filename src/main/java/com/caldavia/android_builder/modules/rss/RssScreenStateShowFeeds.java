/*
 * State carrying the parsed feed items plus the styling data used to render them.
 */
package com.caldavia.android_builder.modules.rss;

import com.caldavia.android_builder.modules.rss.pojo.RssData;
import com.caldavia.android_builder.modules.rss.pojo.RssScreenState;

public class RssScreenStateShowFeeds extends RssScreenState {
    public RssFeedData feedData;
    public RssData rssData;

}

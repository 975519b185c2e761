/*
 * State asking the screen to open this URI in another app.
 */
package com.caldavia.android_builder.modules.rss;

import android.net.Uri;

import com.caldavia.android_builder.modules.rss.pojo.RssScreenState;

public class RssScreenStateShowLink extends RssScreenState {
    public Uri uri;
}

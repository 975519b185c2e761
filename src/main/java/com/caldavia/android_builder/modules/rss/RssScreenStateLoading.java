/*
 * Marker state: the screen shows a progress dialog until another state arrives.
 */
package com.caldavia.android_builder.modules.rss;

import com.caldavia.android_builder.modules.rss.pojo.RssScreenState;

public class RssScreenStateLoading extends RssScreenState {
}

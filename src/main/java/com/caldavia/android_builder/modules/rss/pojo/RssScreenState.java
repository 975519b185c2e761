/*
 * Abstract type with no members, so it imposes nothing on any subclass.
 */
package com.caldavia.android_builder.modules.rss.pojo;

public abstract class RssScreenState {
}

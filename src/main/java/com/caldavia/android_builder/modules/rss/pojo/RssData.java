/*
 * Plain mutable holder for screen styling values that RssXmlParser.readXml fills in from XML tags.
 */
package com.caldavia.android_builder.modules.rss.pojo;

public class RssData {
    public String rss;
    public int bColor;
    public String headerText;
    public int hSize, hColor;
    public int tSize, tColor;
    public int dSize, dColor;
}

/*
 * Reads two kinds of XML from an input stream with Android's pull parser, with namespace
 * processing turned off. readXml collects screen styling from rss, head, text and desc tags into
 * an RssData. When a tag does not carry exactly two attributes, readXml falls back to colors from
 * the injected ConfigHolder. parseRssData walks a feed and collects each item's title, link and
 * description into RssItem objects, which it returns wrapped in an RssFeedData. configHolder is
 * set by field injection after construction, so it must be in place before readXml reaches a
 * fallback branch.
 */
package com.caldavia.android_builder.modules.rss.utils;

import android.graphics.Color;
import android.util.Xml;

import com.caldavia.android_builder.config.ConfigHolder;
import com.caldavia.android_builder.di.ActivityScoped;
import com.caldavia.android_builder.modules.rss.RssFeedData;
import com.caldavia.android_builder.modules.rss.pojo.RssData;
import com.caldavia.android_builder.utils.LegacyUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

@ActivityScoped
public class RssXmlParser {
    /**
     * Set only after the constructor has run, through RssXmlParser_MembersInjector, so it is still
     * null inside the constructor.
     */
    @Inject
    ConfigHolder configHolder;

    private final LegacyUtils legacyUtils;

    @Inject
    public RssXmlParser(LegacyUtils legacyUtils) {
        this.legacyUtils = legacyUtils;
    }

    //маркеры xml
    public RssData readXml(InputStream inputStream)
            throws XmlPullParserException, IOException {
        // Values from tags that never appear keep Java defaults: null strings and zero sizes and
        // colors.
        RssData rssData = new RssData();
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        parser.setInput(inputStream, null);

        // The parser starts on START_DOCUMENT and moves one event per pass through next() at the
        // bottom. The tag names differ, so at most one of the checks below matches any given start
        // tag.
        while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
            //Если rss
            if (parser.getEventType() == XmlPullParser.START_TAG && parser.getName().compareTo("rss") == 0) {
                // Attributes are read by position, not by name: index 0 is the value and index 1
                // the color. With exactly two attributes the color comes from the tag; any other
                // count uses the config background color. Example: <rss a="feed" b="#00FF00">
                // gives rss "feed" and a green bColor, while <rss a="feed"> takes backgroundColor
                // from ConfigHolder.
                if (parser.getAttributeCount() == 2) {
                    rssData.rss = (parser.getAttributeValue(0));
                    // Color.parseColor throws IllegalArgumentException for an unrecognised color
                    // string; that exception is unchecked and escapes the method.
                    rssData.bColor = Color.parseColor(parser.getAttributeValue(1));

                } else {
                    rssData.rss = (parser.getAttributeValue(0));
                    rssData.bColor = configHolder.general.getColors().backgroundColor;
                }
            }


            //Если заголовок
            if (parser.getEventType() == XmlPullParser.START_TAG && parser.getName().compareTo("head") == 0) {
                if (parser.getAttributeCount() == 2) {
                    // The size must be a decimal integer, or Integer.parseInt throws
                    // NumberFormatException. Example: <head s="20" c="#000000">Top news</head>
                    // yields hSize 20, hColor black and headerText "Top news".
                    rssData.hSize = Integer.parseInt(parser.getAttributeValue(0));
                    rssData.hColor = Color.parseColor(parser.getAttributeValue(1));

                } else {
                    rssData.hSize = Integer.parseInt(parser.getAttributeValue(0));
                    // Head, text and desc fall back to the config text color, while rss falls back
                    // to the background color.
                    rssData.hColor = configHolder.general.getColors().textColor;
                }
                // nextText reads the element's text and leaves the parser on head's END_TAG, so
                // the next() below moves past the element. A head that contains child elements
                // makes nextText throw XmlPullParserException.
                rssData.headerText = parser.nextText();
            }


            //Если текст новости
            if (parser.getEventType() == XmlPullParser.START_TAG && parser.getName().compareTo("text") == 0) {
                if (parser.getAttributeCount() == 2) {
                    // Integer.valueOf parses like parseInt; its boxed result is unboxed into the
                    // int field.
                    rssData.tSize = Integer.valueOf(parser.getAttributeValue(0));
                    rssData.tColor = Color.parseColor(parser.getAttributeValue(1));

                } else {
                    rssData.tSize = Integer.valueOf(parser.getAttributeValue(0));
                    rssData.tColor = configHolder.general.getColors().textColor;
                }
            }

            //Подпись
            if (parser.getEventType() == XmlPullParser.START_TAG && parser.getName().compareTo("desc") == 0) {
                if (parser.getAttributeCount() == 2) {
                    rssData.dSize = Integer.valueOf(parser.getAttributeValue(0));
                    rssData.dColor = Color.parseColor(parser.getAttributeValue(1));

                } else {
                    rssData.dSize = Integer.valueOf(parser.getAttributeValue(0));
                    rssData.dColor = configHolder.general.getColors().textColor;
                }
            }
            // This is the loop's only general advance; without it the loop would keep inspecting
            // the same event.
            parser.next();
        }
        return rssData;
    }

    //парсинг фидов
    public RssFeedData parseRssData(InputStream inputStream) throws XmlPullParserException, IOException {
        // Items come back in document order. Tags outside an item, such as the channel's own
        // title, are ignored.
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        parser.setInput(inputStream, null);

        List<RssItem> rssItemList = new ArrayList<>();
        boolean insideItem = false;
        // Placeholder only: every item START_TAG replaces it, so fields from one item never carry
        // over into the next.
        RssItem rssItem = new RssItem();

        while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
            int eventType = parser.getEventType();
            // getName returns null for text and document events, which is why tagName is checked
            // for null before use.
            String tagName = parser.getName();
            if (tagName != null && "item".equals(tagName)) {
                if (eventType == XmlPullParser.START_TAG) {
                    insideItem = true;
                    rssItem = new RssItem();
                } else if (eventType == XmlPullParser.END_TAG) {
                    insideItem = false;
                    // The item is added on its END_TAG. Child tags that were missing leave the
                    // matching fields null.
                    rssItemList.add(rssItem);
                }
            }
            //Если title
            if (eventType == XmlPullParser.START_TAG && "title".equals(tagName) && insideItem) {
                rssItem.title = (parser.nextText());
            }
            //Если url
            if (eventType == XmlPullParser.START_TAG && "link".equals(tagName) && insideItem) {
                rssItem.link = (parser.nextText());
            }
            //Если description
            if (eventType == XmlPullParser.START_TAG && "description".equals(tagName) && insideItem) {
                rssItem.description = (parser.nextText());
            }
            parser.next();
        }

        // A feed with no items still returns an RssFeedData holding an empty list, not null.
        RssFeedData rssFeedData = new RssFeedData();
        rssFeedData.rssItems = (rssItemList);

        return rssFeedData;
    }


}

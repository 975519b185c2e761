/*
 * Parses the bundled xml/rss.xml asset with RssXmlParser and checks the feed URL, header text,
 * header colour and text size it yields. It runs under Robolectric with a plain Application
 * instead of MainApplication.
 */
package com.caldavia.android_builder.modules.rss;

import android.app.Application;
import android.graphics.Color;

import com.caldavia.android_builder.modules.rss.pojo.RssData;
import com.caldavia.android_builder.modules.rss.utils.RssXmlParser;
import com.caldavia.android_builder.utils.LegacyUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RssXmlParserTest {

    @Test
    public void rssAssetGivesFeedAndStyles() throws Exception {
        RssXmlParser parser = new RssXmlParser(new LegacyUtils());
        RssData data = parser.readXml(RuntimeEnvironment.getApplication().getAssets().open("xml/rss.xml"));
        assertEquals("https://localhost:18443/rss/feed.xml", data.rss);
        assertEquals("Noticias", data.headerText);
        // hColor holds a colour int, so it is compared with Color.parseColor of the same hex
        // string.
        assertEquals(Color.parseColor("#0D47A1"), data.hColor);
        assertEquals(5, data.tSize);
    }
}

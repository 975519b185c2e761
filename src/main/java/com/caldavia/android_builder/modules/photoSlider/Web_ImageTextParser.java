/*
 * Downloads an XML feed of slider entries and turns each item element into an EventItem. The items
 * element carries a date, and a feed that is not newer than the date cached for cacheableUrl is
 * rejected. Item images are prefetched into Picasso's cache while parsing. Returns the list on
 * success, or null on rejection or on any exception. The new date is saved only after the whole
 * document parses, so a failed parse leaves the stored date as it was.
 */
package com.caldavia.android_builder.modules.photoSlider;

import android.content.Context;
import android.util.Xml;

import com.caldavia.android_builder.utils.CachedContent;
import com.caldavia.android_builder.utils.GUtils;
import com.caldavia.android_builder.utils.LegacyUtils;
import com.squareup.picasso.Picasso;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.xmlpull.v1.XmlPullParser;

public class Web_ImageTextParser {

    /**
     * Set to true when a feed is rejected for its date; nothing here resets it, so it stays true
     * across later calls.
     */
    public static boolean dateError;

    public static ArrayList<EventItem> download(GUtils gutils,
                                                String src,
                                                String cacheableUrl,
                                                Context context,
                                                LegacyUtils legacyUtils,
                                                Picasso picasso) {

        // Delegates unchanged to doIt.
        return doIt(gutils, src, cacheableUrl, context, legacyUtils, picasso);
    }

    private static ArrayList<EventItem> doIt(GUtils gutils,
                                             String url,
                                             String cacheableUrl,
                                             Context context,
                                             LegacyUtils legacyUtils,
                                             Picasso picasso) {

        // The address is normalized before the language parameter is appended.
        url = gutils.fixUrl(url);
        try {
            ArrayList<EventItem> items = new ArrayList<>();

            URL uP = new URL(url + "&lang=" + legacyUtils.getLang());
            URLConnection urlc = uP.openConnection();
            urlc.setConnectTimeout(10000);
            urlc.setReadTimeout(10000);
            Date newDate = null;
            try (InputStream is = urlc.getInputStream()) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(is, null);

            EventItem ei = new EventItem();
            while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {

                if (parser.getEventType() == XmlPullParser.START_TAG && parser.getName().compareTo("items") == 0) {
                    // Pattern is day/month/year-hour:minute; a value that does not match throws
                    // ParseException, which makes the method return null. Only attribute index 0
                    // is read.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy-HH:mm");
                    Date d = sdf.parse(parser.getAttributeValue(0));
                    Date compared = CachedContent.INSTANCE.getDate(cacheableUrl, context);
                    if (compared != null) {
                        // Equal dates count as not newer, so a feed carrying exactly the stored
                        // date is rejected.
                        if (!d.after(compared)) {
                            dateError = true;
                            // Returning here closes the stream through try-with-resources and
                            // skips saveDate.
                            return null;
                        } else {
                            newDate = d;
                        }
                    } else {
                        newDate = d;
                    }
                }

                // Only a closing item tag adds an entry; it then starts a fresh EventItem for the
                // next one.
                if (parser.getEventType() == XmlPullParser.END_TAG && parser.getName().compareTo("item") == 0) {
                    items.add(ei);
                    ei = new EventItem();
                }

                if (parser.getEventType() == XmlPullParser.START_TAG && parser.getName().compareTo("item") == 0) {
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        String u = parser.getAttributeValue(i);
                        if (parser.getAttributeName(i).compareTo("img") == 0) {
                            ei.imageUrl = u;
                            // Prefetch only: fetch downloads the image resized to fit 1000 by 1000
                            // into Picasso's cache, at low priority, with no target.
                            picasso.load(u).resize(1000, 1000).centerInside().priority(Picasso.Priority.LOW).fetch();
                        }
                        if (parser.getAttributeName(i).compareTo("link") == 0) {
                            // A malformed link throws MalformedURLException, which aborts the
                            // whole download and returns null.
                            ei.link = new URL(u);
                        }
                    }
                }

                if (parser.getEventType() == XmlPullParser.START_TAG && parser.getName().compareTo("text") == 0) {
                    // TEXTO
                    ei.texto = parser.nextText();
                }

                parser.next();
            }
            }
            // newDate stays null only when the feed has no items element; then nothing is saved.
            if (newDate != null) {
                CachedContent.INSTANCE.saveDate(newDate, cacheableUrl, context);
            }
            return items;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}

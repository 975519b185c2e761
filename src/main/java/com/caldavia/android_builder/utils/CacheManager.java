/*
 * Walks XML index files in the app assets under xml/ to find post files, fetches each post's
 * content through Web_ImageTextParser and stores the result in CachedContent. findAndDownload
 * first collects every post name, following one level of nesting through findOnly, then reads each
 * post with readAndDownload. A single callback, registered for one identifier, is told the outcome
 * of that identifier's download and then cleared. The callback, callbackID and finished fields are
 * public and mutable.
 */
package com.caldavia.android_builder.utils;

import android.content.Context;
import android.util.Xml;
import android.view.WindowManager;

import com.caldavia.android_builder.modules.photoSlider.EventItem;
import com.caldavia.android_builder.modules.photoSlider.Web_ImageTextParser;
import com.squareup.picasso.Picasso;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

import org.xmlpull.v1.XmlPullParser;

/**
 * Cache and download utility class
 */
public class CacheManager {
    private final Picasso picasso;
    private final GUtils utils;
    /**
     * Identifier whose download result the callback waits for; null when none is registered.
     */
    public String callbackID;
    public DownloadCallback callback = null;
    /**
     * Set to true when findAndDownload ends, whether it succeeds or fails; this class never sets
     * it back to false.
     */
    public boolean finished = false;

    @Inject
    public CacheManager(Picasso picasso, GUtils utils) {
        this.picasso = picasso;
        this.utils = utils;
    }

    // called to find a xml in the assets. xmls can be found and downloaded
    public void findAndDownload(String xmlName, Context context, LegacyUtils utils) {
        try (InputStream in = context.getAssets().open("xml/" + xmlName)) {

            ArrayList<String> postsToDownload = new ArrayList<>();

            XmlPullParser parser = Xml.newPullParser();

            ((XmlPullParser) parser).setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(in, null);

            while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                int type;

                type = parser.getEventType();


                if (type == XmlPullParser.START_TAG && parser.getName().compareTo("action") == 0) {
                    String xml = null;
                    for (int i = 0; i < parser.getAttributeCount(); i++) {

                        if (parser.getAttributeName(i).compareTo("xml") == 0) {

                            // A missing xml attribute leaves the name null, and that null is still
                            // queued or searched.
                            xml = parser.getAttributeValue(i) + ".xml";


                        }

                    }

                    // nextText reads the element's text and leaves the parser on its end tag,
                    // which the next() call below then moves past.
                    int num = Integer.parseInt(parser.nextText());
                    // 11 means download, 10 means look inside that xml for more downloads
                    if (num == 11) {
                        postsToDownload.add(xml);
                    }

                    if (num == 10) {
                        // findOnly returns null on any failure, so a broken nested file is skipped
                        // without stopping the scan.
                        ArrayList<String> more = findOnly(xml, context);
                        if (more != null) {
                            postsToDownload.addAll(more);
                        }
                    }
                }

                parser.next();

            }
            // readAndDownload catches its own exceptions, so one failed post does not stop the
            // rest.
            for (int i = 0; i < postsToDownload.size(); i++) {
                readAndDownload(postsToDownload.get(i), context, utils);

            }
            finished = true;


        } catch (Exception e) {
            e.printStackTrace();
            finished = true;
        }

    }

    /**
     * Reads one nested index and returns only the entries marked 11; entries marked 10 here are
     * not followed, so nesting goes only one level deep.
     */
    private ArrayList<String> findOnly(String xmlName, Context context) {
        try (InputStream in = context.getAssets().open("xml/" + xmlName)) {
            ArrayList<String> values = new ArrayList<>();
            XmlPullParser parser = Xml.newPullParser();

            ((XmlPullParser) parser).setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(in, null);

            while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                int type;

                type = parser.getEventType();


                if (type == XmlPullParser.START_TAG && parser.getName().compareTo("action") == 0) {
                    String filename = null;
                    for (int i = 0; i < parser.getAttributeCount(); i++) {

                        if (parser.getAttributeName(i).compareTo("xml") == 0) {

                            filename = parser.getAttributeValue(i) + ".xml";


                        }

                    }

                    int num = Integer.parseInt(parser.nextText());
                    if (num == 11) {
                        values.add(filename);
                    }
                }

                parser.next();

            }
            return values;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Across all data elements, source and identifier each keep the last value seen.
     */
    private void readAndDownload(String xmlName, Context context, LegacyUtils utils) {
        try (InputStream in = context.getAssets().open("xml/" + xmlName)) {

            String identifier = null, source = null;

            XmlPullParser parser = Xml.newPullParser();

            ((XmlPullParser) parser).setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(in, null);

            while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                int type;

                type = parser.getEventType();


                if (type == XmlPullParser.START_TAG && parser.getName().compareTo("data") == 0) {
                    for (int i = 0; i < parser.getAttributeCount(); i++) {

                        if (parser.getAttributeName(i).compareTo("source") == 0) {

                            source = parser.getAttributeValue(i);


                        }

                        if (parser.getAttributeName(i).compareTo("identifier") == 0) {

                            identifier = parser.getAttributeValue(i);

                        }
                    }
                }

                parser.next();

            }
            WindowManager winMan = (WindowManager) context
                    .getSystemService(Context.WINDOW_SERVICE);
            winMan.getDefaultDisplay().getWidth();

            // this.utils is the injected GUtils; the bare utils is the LegacyUtils parameter.
            ArrayList<EventItem> output = Web_ImageTextParser.download(this.utils, source, identifier, context, utils, picasso);

            // A callback waiting on this identifier gets one of three reports: saved content
            // reports false; no content without a date error reports true and then deletes the
            // date cache; no content with a date error reports false. The callback is cleared
            // after one report.
            if (output != null && output.size() > 0) {

                CachedContent.INSTANCE.saveData(identifier, context, output);

                if(callback != null && identifier.compareTo(callbackID) == 0) {
                    callback.notice(false);
                    callback = null;
                    callbackID = null;
                }
            }
            else if(!Web_ImageTextParser.dateError){

                if(callback != null && Objects.equals(identifier, callbackID)){
                    callback.notice(true);
                    callback = null;
                    callbackID = null;
                    // The date cache is deleted only when a matching callback is registered.
                    CachedContent.INSTANCE.deleteDateCache(identifier, context);
                }
            }
            else{

                if(callback != null && Objects.equals(identifier, callbackID)){
                    callback.notice(false);
                    callback = null;
                    callbackID = null;
                }
            }


        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Replaces any earlier registration, so only one identifier can be watched at a time.
     */
    public void setUpCallback(DownloadCallback callback, String identifier){
        this.callback = callback;
        this.callbackID = identifier;
    }

    public void unRegisterCallback(){
        callback = null;
        callbackID = null;
    }
}

package com.caldavia.android_builder.modules.voting.utils;

import android.content.Context;
import android.util.Xml;

import com.caldavia.android_builder.di.ActivityScoped;
import com.caldavia.android_builder.di.ApplicationContextQualifier;

import javax.inject.Inject;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;

@ActivityScoped
public class VotingXmlParser {

    @Inject
    @ApplicationContextQualifier
    Context context;
    @Inject
    public VotingXmlParser(){

    }

    /**
     * parseDataSource(XML) - Parses the XML and returns the first attribute of the <data> tag.
     * @param XML name of the XML file inside the assets "xml" folder
     * @return value from data attribute in Xml.
     */
    public String parseDataSource(String XML)
    {
        // Stays null when the file cannot be opened or contains no data tag.
        String dataSource = null;
        try (InputStream in = context.getAssets().open("xml/" + XML)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(in, null);
            // The loop reads to the end, so when several data tags exist the last one's value is
            // returned.
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                String name = parser.getName();
                // The event type is tested first, so getName() is only compared on start tags,
                // where it is not null; attribute 0 is taken whatever its name.
                if(parser.getEventType() == XmlPullParser.START_TAG && name.compareTo("data") == 0)
                    dataSource = parser.getAttributeValue(0);
            }
        }
        catch (Exception ex){
            // Any failure, including a missing asset or an unset context, is swallowed and the
            // value found so far is returned.
            ex.printStackTrace();
        }
        return dataSource;
    }
}

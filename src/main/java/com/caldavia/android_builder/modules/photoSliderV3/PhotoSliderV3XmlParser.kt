/*
 * Opens the asset at xml/<xml>.xml, pulls through it until the first element named exactly "data",
 * and returns that element's second attribute value, or null when no such element exists. The
 * `use` block closes the asset stream on both normal return and exception.
 */
package com.caldavia.android_builder.modules.photoSliderV3

import android.content.Context
import android.util.Xml
import com.caldavia.android_builder.di.ApplicationContextQualifier
import dagger.Reusable
import java.io.IOException
import javax.inject.Inject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

@Reusable
class PhotoSliderV3XmlParser @Inject constructor(
    @ApplicationContextQualifier private val context: Context)
{

    @Throws(IOException::class, XmlPullParserException::class)
    fun parseXml(xml: String): String? {
        var result: String? = null

        val parser = Xml.newPullParser()
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
        context.assets.open("xml/$xml.xml").use { input ->
        parser.setInput(input, null)


        while (parser.eventType != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.START_TAG && parser.name.compareTo("data") == 0) {
                // The attribute is taken by position, not by name: index 1 is the second
                // attribute, so the first "data" element needs at least two attributes.
                result = parser.getAttributeValue(1)
                break
            }
            parser.next()
        }
        }
        return result
    }

}

/*
 * Reads a URL from a bundled XML asset by streaming it through a pull parser.
 */
package com.caldavia.android_builder.modules.webView

import android.content.Context
import android.util.Xml

import com.caldavia.android_builder.di.ApplicationContextQualifier

import java.io.IOException

import javax.inject.Inject

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class WebViewXmlParser
@Inject
constructor(@ApplicationContextQualifier private val context: Context) {

    fun parseUrl(xml: String): String? {
        val parser = Xml.newPullParser()
        var output: String? = null
        try {
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
            // Opens xml/<name>.xml, so "page" opens xml/page.xml; use closes the stream even if
            // parsing throws.
            context.assets.open("xml/$xml.xml").use { input ->
                parser.setInput(input, null)
                while (parser.eventType != XmlPullParser.END_DOCUMENT) {
                    if (parser.eventType == XmlPullParser.START_TAG && parser.name.compareTo("data") == 0) {
                        val s = parser.getAttributeName(0)

                        // Only the first attribute is read: <data source="u"/> yields u, any other
                        // first attribute yields the fixed default, and a later data tag
                        // overwrites an earlier one.
                        output = if(s.compareTo("source")==0){
                            parser.getAttributeValue(0)
                        } else {
                            "https://www.demo-site.example"
                        }

                    }

                    parser.next()
                }
            }
        } catch (e: XmlPullParserException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // Null when no data tag was seen or a parse or IO error was caught.
        return output
    }
}

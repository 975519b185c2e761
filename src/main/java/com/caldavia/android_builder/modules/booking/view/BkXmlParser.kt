/*
 * Reads a booking XML file from the app's assets and extracts a module id from it. The outer class
 * opens the asset stream, and the nested parser walks the XML pull events over that stream. The
 * outer class then closes the stream once parsing finishes.
 */
package com.caldavia.android_builder.modules.booking.view

import android.content.Context
import com.caldavia.android_builder.di.ApplicationContextQualifier
import dagger.Reusable
import java.io.InputStream
import javax.inject.Inject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

@Reusable
class BkXmlParser @Inject() constructor(@ApplicationContextQualifier val context: Context) {

    fun parse(fileName: String): BkParsingResult {

        val inputStream = context.assets.open(fileName)
        val parser = InternalParser(inputStream)

        // `use` closes the asset stream after parsing, even if parsing throws.
        return inputStream.use { parser.parse() }
    }

    class InternalParser(private val inputStream: InputStream) {

        private lateinit var xmlFactoryObject: XmlPullParserFactory
        private lateinit var myparser: XmlPullParser

        fun parse(): BkParsingResult {
            var moduleId = 0

            xmlFactoryObject = XmlPullParserFactory.newInstance()
            myparser = xmlFactoryObject.newPullParser()
            myparser.setInput(inputStream, null)
            var event = myparser.eventType
            // Scans the whole document, so with several data tags the last valid module-id wins.
            while (event != XmlPullParser.END_DOCUMENT) {
                val tag = myparser.name
                when (event) {
                    XmlPullParser.START_TAG -> {
                        // The tag match ignores case, so <DATA> also matches.
                        if ("data".equals(tag, ignoreCase = true)) {
                            val id = myparser.getAttributeValue(null, "module-id")
                            try {
                                moduleId = id.toInt()
                            } catch (e: NumberFormatException) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
                myparser.next()
                event = myparser.eventType
            }

            // Zero means no usable data tag was found, so the method throws instead of returning
            // id 0.
            if(moduleId == 0) {
                throw RuntimeException()
            }

            return BkParsingResult(moduleId)
        }
    }

}

/*
 * Reads a configuration XML from the app's assets with a pull parser and builds a GeneralDataV2
 * from its marcablanca, colors, dots and header sections. While walking the events it keeps a
 * route of open element names from the root, plus a marker after non-blank text, and after each
 * such event delegate() compares the whole route with a fixed list of paths. A matching path runs
 * one handler that reads attributes or body text through a ParsingUtilsProvider helper and stores
 * the result in an instance field. When the document ends the fields are assembled into the
 * result; they are not reset at the start of a parse, so on this singleton they carry over between
 * calls.
 */
package com.caldavia.android_builder.utils

import android.content.Context
import android.graphics.Color
import android.util.Xml

import com.caldavia.android_builder.config.pojos.generalData.AdvertisingData
import com.caldavia.android_builder.config.pojos.generalData.AppParsedConfig
import com.caldavia.android_builder.config.pojos.generalData.ColorConfig
import com.caldavia.android_builder.config.pojos.generalData.GeneralDataV2
import com.caldavia.android_builder.config.pojos.generalData.HeaderConfig
import com.caldavia.android_builder.config.pojos.generalData.MadServerBannerConfig
import com.caldavia.android_builder.config.pojos.generalData.MadServerInterstitialConfig
import com.caldavia.android_builder.config.pojos.generalData.Marcablanca
import com.caldavia.android_builder.config.pojos.generalData.PageIndicatorsConfig
import com.caldavia.android_builder.config.pojos.generalData.TitleConfig
import com.caldavia.android_builder.di.ApplicationContextQualifier
import com.caldavia.android_builder.utils.xmlParsing.ParsingUtilsProvider

import java.io.IOException
import java.io.InputStream

import javax.inject.Inject
import javax.inject.Singleton

import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

@Singleton
class GeneralXmlParserV2 @Inject constructor(@ApplicationContextQualifier private val context: Context,
                                                  private val utilsProvider: ParsingUtilsProvider){

    /**
     * Each field is filled by one handler below and read when the result is assembled; a section
     * missing from the file leaves its field untouched.
     */
    private var colorConfigData:ColorConfig? = null
    private var headerTitleConfig: TitleConfig? = null
    private var menuIcon:String? = null
    private var logoIcon: String? = null
    private var dots:PageIndicatorsConfig? = null
    private var advertisingData: AdvertisingData? = null
    private var marcablancaData: Marcablanca? = null
    private var madServerBannerConfig: MadServerBannerConfig? = null
    private var madServerInterstitialConfig: MadServerInterstitialConfig? = null
    private var appParsedConfig: AppParsedConfig? = null

    fun parseGeneralXml(xmlFile: String):GeneralDataV2{
        // Opens assets/xml/<xmlFile>; use closes the stream even though the result returns from
        // inside the lambda, and IO and parser errors become unchecked RuntimeExceptions.
        try {
            context.assets.open("xml/$xmlFile").use {xmlInputStream ->
                return parseGeneralXml(xmlInputStream)
            }
        } catch (e: IOException) {
           throw RuntimeException(e)
        } catch (e: XmlPullParserException) {
            throw RuntimeException(e)
        }

    }

    @Throws(XmlPullParserException::class, IOException::class)
    private fun parseGeneralXml(inputStream: InputStream): GeneralDataV2 {
        val parser = Xml.newPullParser()
        // With namespace processing off, a prefixed element name stays in the route exactly as
        // written.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
        // A null encoding lets the parser take the encoding from the document itself.
        parser.setInput(inputStream, null)
        // Path of open element names from the root, plus a routeNodeText marker after a text
        // event that is not only whitespace. delegate() matches this whole path.
        val route = ArrayList<String>()

        var eventType = parser.eventType

        while (eventType != XmlPullParser.END_DOCUMENT) {

            if (eventType == XmlPullParser.START_TAG) {
                // trim drops anything at or below a space, such as spaces and control characters,
                // around the name.
                route.add(parser.name.trim { it <= ' ' })
            }else if (eventType == XmlPullParser.END_TAG){
                // Example for <logoIcon>a.png</logoIcon> under header: START gives [general,
                // header, logoIcon], TEXT appends routeNodeText and triggers the logo handler, END
                // removes the marker and then logoIcon, leaving [general, header].
                val lastRoot = route[route.size - 1]
                if (lastRoot == Node.TEXT.tag){
                    route.removeAt(route.size - 1)
                }
                route.removeAt(route.size - 1)
            }else if (eventType == XmlPullParser.TEXT && !parser.isWhitespace){
                route.add(Node.TEXT.tag)
            }

            // This runs after every event but whitespace-only text, including END_TAG once popped.
            // So a parent's path can match again when one of its children closes.
            if (eventType != XmlPullParser.TEXT || !parser.isWhitespace)
                delegate(route, parser)

            parser.next()
            eventType = parser.eventType
        }
        // Fields never set stay null in the assembled header and result.
        val header = HeaderConfig(headerTitleConfig, logoIcon, menuIcon, advertisingData, madServerBannerConfig, madServerInterstitialConfig, appParsedConfig)
        return GeneralDataV2(marcablancaData, colorConfigData, dots, header)
    }

    /**
     * Tries each fixed path in turn and runs at most the first handler whose path equals the whole
     * route; routes of other lengths or names fall through with no effect.
     */
    private fun delegate(route: List<String>, parser: XmlPullParser) {
        val tester = RouterTester(route)
        // The root alone, seen at its start tag and again after each direct child closes, needs no
        // handling.
        if (tester.test(arrayOf(Node.ROOT.tag))){
            return
        }else if (tester.test(arrayOf(Node.ROOT.tag, GeneralDataV2.Key.MARCABLANCA.tag))){
            delegateToParsingMarcablanca(parser)
            return
        } else if (tester.test(arrayOf(Node.ROOT.tag, GeneralDataV2.Key.COLORS.tag))){
            delegateToParsingColors(parser)
            return
        }else if (tester.test(arrayOf(Node.ROOT.tag, GeneralDataV2.Key.DOTS.tag))){
            delegateToParsingDots(parser)
            return
        }else if (tester.test(arrayOf(Node.ROOT.tag, GeneralDataV2.Key.HEADER.tag, HeaderConfig.Key.TITLE.tag))){
            delegateToParsingHeaderTitle(parser)
            return
        }else if (tester.test(arrayOf(Node.ROOT.tag, GeneralDataV2.Key.HEADER.tag, HeaderConfig.Key.TITLE.tag, Node.TEXT.tag))){
            delegateToParsingHeaderTitleText(parser)
            return
        }else if (tester.test(arrayOf(Node.ROOT.tag, GeneralDataV2.Key.HEADER.tag, HeaderConfig.Key.LOGO_ICON.tag, Node.TEXT.tag))){
            delegeteToParsingLogoIcon(parser)
            return
        }else if (tester.test(arrayOf(Node.ROOT.tag, GeneralDataV2.Key.HEADER.tag, HeaderConfig.Key.MENU_ICON.tag, Node.TEXT.tag))){
            delegeteToParsingMenuIcon(parser)
            return
        }else if (tester.test(arrayOf(Node.ROOT.tag, GeneralDataV2.Key.HEADER.tag, HeaderConfig.Key.ADVERTISING.tag))){
            delegeteToParsingAdvertising(parser)
            return
        }else if (tester.test(arrayOf(Node.ROOT.tag, GeneralDataV2.Key.HEADER.tag, HeaderConfig.Key.ADVERTISING.tag, Node.TEXT.tag))){
            delegateToParsingAdvertisingText(parser)
            return
        }else if (tester.test(arrayOf(Node.ROOT.tag, GeneralDataV2.Key.HEADER.tag, HeaderConfig.Key.MAD_SERVER_BANNER.tag, Node.TEXT.tag))){
            delegeteToParsingMadServerBanner(parser)
            return
        }else if (tester.test(arrayOf(Node.ROOT.tag, GeneralDataV2.Key.HEADER.tag, HeaderConfig.Key.MAD_SERVER_INTERSTITIAL.tag, Node.TEXT.tag))){
            delegeteToParsingMadServerIntersTitial(parser)
            return
        }else if (tester.test(arrayOf(Node.ROOT.tag, GeneralDataV2.Key.HEADER.tag, HeaderConfig.Key.APP_CONFIG.tag))){
            delegeteToParsingAppConfig(parser)
            return
        }
    }

    private fun delegateToParsingHeaderTitleText(parser: XmlPullParser) {
        val utils = utilsProvider.provide(parser)
        // Only updates an object already created at the title start tag; the text stored there is
        // passed as the fallback to getBodyText.
        headerTitleConfig?.let {
            it.text = utils.getBodyText(it.text)
        }
    }

    private fun delegateToParsingAdvertisingText(parser: XmlPullParser) {
        val utils = utilsProvider.provide(parser)
        // Same pattern as the title text: the stored textContent is the fallback, and nothing
        // happens before the start tag has created advertisingData.
        advertisingData?.let {
            it.textContent = utils.getBodyText(it.textContent)
        }
    }

    private fun delegeteToParsingAppConfig(parser: XmlPullParser) {
        val utils = utilsProvider.provide(parser)
        // 0 is the fallback handed to getInt for a missing id.
        val appId = utils.getInt("id", 0)
        appParsedConfig = AppParsedConfig(appId)
    }

    private fun delegeteToParsingMadServerIntersTitial(parser: XmlPullParser) {
        val utils = utilsProvider.provide(parser)
        // No earlier text exists for this element, so the fallback is null.
        val text = utils.getBodyText(null)
        madServerInterstitialConfig = MadServerInterstitialConfig(text)
    }

    private fun delegeteToParsingMadServerBanner(parser: XmlPullParser){
        val utils = utilsProvider.provide(parser)
        val text = utils.getBodyText(null)
        madServerBannerConfig = MadServerBannerConfig(text)
    }

    private fun delegeteToParsingAdvertising(parser: XmlPullParser){
        val utils = utilsProvider.provide(parser)
        // A missing type falls back to an empty string; the body text has no fallback.
        val typeAd = utils.getStr(AdvertisingData.ATTR_KEY_TYPE, "")
        val text = utils.getBodyText(null)
        advertisingData = AdvertisingData(typeAd, text)
    }

    private fun delegeteToParsingMenuIcon(parser: XmlPullParser){
        val utils = utilsProvider.provide(parser)
        val text = utils.getBodyText(null)
        menuIcon = text
    }

    private fun delegeteToParsingLogoIcon(parser: XmlPullParser){
        val utils = utilsProvider.provide(parser)
        val text = utils.getBodyText(null)
        logoIcon = text
    }

    private fun delegateToParsingHeaderTitle(parser: XmlPullParser){
        val utils = utilsProvider.provide(parser)
        // Fallbacks: size 5, black text colour, white background colour.
        val tsize = utils.getInt("tSize", 5)
        val tcolor = utils.getColor("tColor", Color.BLACK)
        val bcolor = utils.getColor("bColor", Color.WHITE)
        val text = utils.getBodyText(null)

        headerTitleConfig = TitleConfig(tsize, tcolor, bcolor, text)
    }

    private fun delegateToParsingDots(parser: XmlPullParser) {
        val utils = utilsProvider.provide(parser)
        // Fallbacks: black for the current page dot and white for the others.
        val currentColor = utils.getColor("current", Color.BLACK)
        val otherColor = utils.getColor("others", Color.WHITE)
        dots = PageIndicatorsConfig(currentColor, otherColor)
    }

    private fun delegateToParsingColors(parser: XmlPullParser) {
        val utils = utilsProvider.provide(parser)
        // Black text and white background when the attributes are absent.
        val textColor = utils.getColor("text", Color.BLACK)
        val backgroundColor = utils.getColor("background", Color.WHITE)
        colorConfigData = ColorConfig(textColor, backgroundColor)
    }

    private fun delegateToParsingMarcablanca(parser: XmlPullParser) {
        val utils = utilsProvider.provide(parser)
        // Both attributes fall back to null, so Marcablanca can receive nulls.
        val name = utils.getStr("nombre", null)
        val url = utils.getStr("url", null)
        marcablancaData = Marcablanca(name, url)
    }



    /**
     * Matches only when the route and the expected path have the same length and equal entries at
     * every index; for example [general, colors, routeNodeText] fails against [general, colors] on
     * length alone.
     */
    private class RouterTester(val route:List<String>){
        fun test(expected: Array<String>):Boolean{
            if (route.size == expected.size){
                for (i in route.indices){
                    if (route[i] != expected[i]){
                        return false
                    }
                }
                return true
            }
            return false
        }

    }

    /**
     * TEXT's tag is a marker pushed into the route for body text, not an element name; ROOT's tag
     * is the document element that every path starts from.
     */
    enum class Node(val tag:String){
        TEXT("routeNodeText"), ROOT("general"),
    }

}

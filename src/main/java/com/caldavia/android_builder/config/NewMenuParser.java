/*
 * Reads a menu XML file from the app assets under xml/ and turns it into a MenuParsingResult.
 * parseSync opens the asset and hands the stream to a fresh InternalParser, which walks the
 * pull-parser events once: the menu tag's attributes fill the result builder, and each menuitem
 * tag gets its own item builder. Nested name and action elements fill that builder until the
 * closing menuitem tag adds the built item to the list. parse wraps parseSync in an Observable
 * that emits one result and then completes, and I/O or XML errors are rethrown unchecked.
 */
package com.caldavia.android_builder.config;

import android.content.Context;

import androidx.annotation.NonNull;

import com.caldavia.android_builder.config.pojos.menuParsing.MenuParsingResult;
import com.caldavia.android_builder.config.pojos.menuParsing.ModuleType;
import com.caldavia.android_builder.config.pojos.menuParsing.MyMenuItem;
import com.caldavia.android_builder.di.ApplicationContextQualifier;

import io.reactivex.Observable;
import io.reactivex.annotations.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

@Singleton
public class NewMenuParser {

    @Inject
    public NewMenuParser(@ApplicationContextQualifier Context appContext) {
        this.appContext = appContext;
    }

    /**
     * Tag and attribute names are compared against these constants ignoring case, so "MenuItem"
     * matches "menuitem".
     */
    private class Keys {

        static final String TAG_MENU = "menu";
        static final String ATR_MENU_BACKGROUND_IMAGE = "background";
        static final String ATR_MENU_TEXT_COLOR = "tColor";
        static final String ATR_MENU_LOGO = "logo";
        static final String ATR_MENU_TYPE = "type";
        static final String ATR_MENU_POSITION = "pos";

        static final String TAG_MENUITEM_NAME = "name";
        static final String TAG_MENUITEM_ACTION = "action";
        static final String TAG_MENUITEM = "menuitem";
        static final String ATR_MENUITEM_ACTION_IMAGE = "img";
        static final String ATR_MENUITEM_ACTION_XML = "xml";

    }

    /**
     * Parser state bound to one input stream; parseSync makes a new one for each call, so no state
     * carries over between files.
     */
    private class InternalParser {

        private final InputStream inputStream;
        private XmlPullParserFactory xmlFactoryObject;
        private XmlPullParser myparser;

        private InternalParser(InputStream inputStream) {
            this.inputStream = inputStream;
        }

        @Nullable
        private MenuParsingResult parse() throws XmlPullParserException, IOException {

            xmlFactoryObject = XmlPullParserFactory.newInstance();
            myparser = xmlFactoryObject.newPullParser();


            // A null encoding lets the pull parser detect the encoding from the document itself.
            myparser.setInput(inputStream, null);

            // Null outside a menuitem element, so name and action elements must sit inside a
            // menuitem or the calls on this builder throw NullPointerException.
            MyMenuItem.Builder itemBuilder = null;
            List<MyMenuItem> itemList = new ArrayList<>();
            MenuParsingResult.Builder resultBuilder = new MenuParsingResult.Builder();

            boolean actionTag = false; // flag to keep track if we are parsing a menuitem/action openning tag
            boolean nameTag = false; // flag to keep track if we are parsing a menuitem/name openning tag

            // The first next() moves past START_DOCUMENT, which the switch has no case for.
            int event = myparser.next();

            while (event != XmlPullParser.END_DOCUMENT) {
                // getName is null for TEXT events; only the tag cases use it.
                String name = myparser.getName();
                switch (event) {
                case XmlPullParser.START_TAG:

                    if (Keys.TAG_MENU.equalsIgnoreCase(name)) {
                        resultBuilder.textColor(myparser.getAttributeValue(null, Keys.ATR_MENU_TEXT_COLOR));
                        resultBuilder.backgroundImage(myparser.getAttributeValue(null, Keys.ATR_MENU_BACKGROUND_IMAGE));
                        resultBuilder.logo(myparser.getAttributeValue(null, Keys.ATR_MENU_LOGO));
                        // A missing or unknown type attribute ends the whole parse with an
                        // exception from MenuTypeV2.forValue.
                        resultBuilder.menuType(MenuTypeV2.forValue(myparser.getAttributeValue(null, Keys.ATR_MENU_TYPE)));
                        resultBuilder.pos(myparser.getAttributeValue(null, Keys.ATR_MENU_POSITION));
                    } else if (Keys.TAG_MENUITEM.equalsIgnoreCase(name)) {
                        // Each menuitem starts a fresh builder, so values from the previous item
                        // do not carry over.
                        itemBuilder = new MyMenuItem.Builder();
                    } else if (Keys.TAG_MENUITEM_NAME.equalsIgnoreCase(name)) {
                        nameTag = true;
                    } else if (Keys.TAG_MENUITEM_ACTION.equalsIgnoreCase(name)) {
                        itemBuilder.image(myparser.getAttributeValue(null, Keys.ATR_MENUITEM_ACTION_IMAGE));
                        itemBuilder.xml(myparser.getAttributeValue(null, Keys.ATR_MENUITEM_ACTION_XML));
                        actionTag = true;
                    }

                    break;
                // Text is used only while a name or action element is open; whitespace between
                // other tags falls through, and the flags are cleared on the matching end tags.
                case XmlPullParser.TEXT:
                    if (nameTag) {
                        itemBuilder.name(myparser.getText().trim());
                    } else if (actionTag) {
                        // Action text must be an integer after trimming, e.g. " 3 " becomes 3
                        // before the ModuleType lookup; anything else throws
                        // NumberFormatException.
                        itemBuilder.action(ModuleType.Companion.forValue(Integer.parseInt(myparser.getText().trim())));
                    }
                    break;

                case XmlPullParser.END_TAG:
                    if (Keys.TAG_MENUITEM.equalsIgnoreCase(name)) {
                        // The item is built only on its closing tag, after its name and action are
                        // set; resetting the builder to null keeps later stray elements from
                        // changing it.
                        itemList.add(itemBuilder.build());
                        itemBuilder = null;
                    } else if (Keys.TAG_MENUITEM_NAME.equalsIgnoreCase(name)) {
                        nameTag = false;
                    } else if (Keys.TAG_MENUITEM_ACTION.equalsIgnoreCase(name)) {
                        actionTag = false;
                    }
                    break;
                }
                event = myparser.next();
            }
            // Items keep document order; a menu with no menuitem elements gets an empty list.
            return resultBuilder.items(itemList).build();
        }
    }

    private final Context appContext;

    public Observable<MenuParsingResult> parse(String fileName) {
        // generate runs the lambda on request, and onComplete after the single onNext ends the
        // stream, so each subscription parses the file exactly once.
        return Observable.generate(e -> {
            e.onNext(parseSync(fileName));
            e.onComplete();
        });
    }

    @NonNull
    public MenuParsingResult parseSync(String fileName) {

        try {
            // try-with-resources closes the asset stream even when parsing throws.
            try (InputStream inputStream = appContext.getAssets().open("xml/" + fileName)) {
                return new InternalParser(inputStream).parse();
            }
        } catch (IOException | XmlPullParserException e) {
            // Wrapping keeps parseSync free of checked exceptions; when it is called from parse,
            // the RuntimeException reaches subscribers as onError.
            throw new RuntimeException(e);
        }

    }
}

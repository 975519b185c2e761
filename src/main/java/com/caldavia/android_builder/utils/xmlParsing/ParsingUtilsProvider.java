/*
 * One shared instance holds the injected UIHelper and wraps each parser it is given in a new
 * ParsingUtils that uses that helper.
 */
package com.caldavia.android_builder.utils.xmlParsing;

import com.caldavia.android_builder.utils.ui.UIHelper;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.xmlpull.v1.XmlPullParser;

@Singleton
public class ParsingUtilsProvider {

    @Inject
    UIHelper uiHelper;

    @Inject
    public ParsingUtilsProvider(){
    }

    public ParsingUtils provide(XmlPullParser parser) {
        return new ParsingUtils(uiHelper, parser);
    }

}

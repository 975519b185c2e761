/*
 * Reads a bundled XML asset and extracts the integer module-id attribute of its data element,
 * exposed as an Observable. parse opens the asset through the application context, runs a fresh
 * pull parser over it and emits one Result or an error; getModuleId maps that Result to its id.
 * The stream is cold, so the file is read only once a subscriber arrives.
 */
package com.caldavia.android_builder.modules.article.converters;

import android.content.Context;

import com.caldavia.android_builder.di.ActivityScoped;
import com.caldavia.android_builder.di.ApplicationContextQualifier;

import io.reactivex.Observable;
import io.reactivex.annotations.Nullable;

import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

@ActivityScoped
public class ArticleXmlParser {

    public class Result {
        public final int moduleId;

        Result(int moduleId) {
            this.moduleId = moduleId;
        }
    }

    private final Context appContext;

    @Inject
    public ArticleXmlParser(@ApplicationContextQualifier Context appContext) {
        this.appContext = appContext;
    }

    public Observable<Result> parse(String xmlFileName) {
        return Observable.generate(emitter -> {
            Result parseResult;
            // Any IOException or XmlPullParserException, such as one for a missing asset, leaves
            // the generator and reaches the subscriber as an error; try-with-resources closes the
            // stream first.
            try (InputStream inputStream = appContext.getAssets().open(xmlFileName)) {
                parseResult = new InternalParser(inputStream).parse();
            }
            // A null result means no usable module id was found.
            if (parseResult != null) {
                emitter.onNext(parseResult);
            } else {
                emitter.onError(new IllegalArgumentException("El xml indicado no tiene los datos necesarios."));
            }
            emitter.onComplete();
        });
    }

    public Observable<Integer> getModuleId(String xmlFileName) {
        return parse(xmlFileName).map(objectR -> objectR.moduleId);
    }

    public static Integer convert(Result result) {
        return result.moduleId;
    }

    private class InternalParser {

        private final InputStream inputStream;
        private XmlPullParserFactory xmlFactoryObject;
        private XmlPullParser myparser;

        private InternalParser(InputStream inputStream) {
            this.inputStream = inputStream;
        }

        @Nullable
        private Result parse() throws XmlPullParserException, IOException {
            int event;
            int result = 0;
            xmlFactoryObject = XmlPullParserFactory.newInstance();
            myparser = xmlFactoryObject.newPullParser();
            myparser.setInput(inputStream, null);
            // Every data tag, at any depth and in any letter case, overwrites result, so the last
            // parsable module-id wins; a missing or non-numeric attribute makes parseInt throw and
            // leaves the earlier value in place.
            while ((event = myparser.next()) != XmlPullParser.END_DOCUMENT) {
                String name;
                name = myparser.getName();
                switch (event) {
                    case XmlPullParser.START_TAG:
                        if ("data".equalsIgnoreCase(name)) {
                            String attributeValue = myparser.getAttributeValue(null, "module-id");
                            try {
                                result = Integer.parseInt(attributeValue);
                            } catch (NumberFormatException numberFormatException) {
                                numberFormatException.printStackTrace();
                            }
                        }
                        break;
                }
            }

            // Zero doubles as "not found", so a module-id of 0 is reported the same as a missing
            // one.
            if (result != 0) {
                return new Result(result);
            } else {
                return null;
            }
        }
    }
}

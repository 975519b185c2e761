/*
 * Fragment that shows an HTML text block taken from a bundled XML asset. newInstance stores an
 * asset base name in the arguments, and onCreate copies it into xml. onViewCreated then calls
 * initScreen, which opens xml/<name>.xml from the assets and acts on each text tag. For each one
 * it sets the root background color and loads the tag's text into the WebView. Read and parse
 * errors are caught and printed, so a bad asset leaves the views as they were when the error hit.
 */
package com.caldavia.android_builder.modules.text;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caldavia.android_builder.EnhancedFragment;
import com.caldavia.android_builder.R;
import com.caldavia.android_builder.config.ConfigHolder;
import com.caldavia.android_builder.utils.LegacyUtils;

import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class TextModuleV2 extends EnhancedFragment {
    private static final String ARG_XML = "paramXml";

    @BindView(R.id.content_web_view)
    WebView tv;
    /**
     * Set only when a text tag has exactly three attributes; otherwise it keeps its previous
     * value, which starts at 0.
     */
    int bColor;
    @BindView(R.id.root)
    View rootView;
    private String xml;

    @Inject
    TextXmlParser xmlParser;

    @Inject
    LegacyUtils legacyUtils;

    @Inject
    ConfigHolder configHolder;

    /**
     * The argument is used as an asset base name: "about" makes initScreen open xml/about.xml.
     */
    public static TextModuleV2 newInstance(String paramUrl) {
        TextModuleV2 fragment = new TextModuleV2();
        Bundle args = new Bundle();
        args.putString(ARG_XML, paramUrl);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments xml stays null, and string concatenation then turns the asset path
        // into "xml/null.xml".
        if (getArguments() != null) {
            xml = getArguments().getString(ARG_XML);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LayoutInflater inflater = (LayoutInflater)
                getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        try {
            // initScreen needs tv and rootView, which TextModuleV2_ViewBinding sets. Only IO and
            // parser errors stop at this catch; unchecked ones, such as a bad color string,
            // propagate.
            initScreen();
        } catch (IOException | XmlPullParserException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_text_module_v2;
    }

    //маркеры xml
    private void initScreen() throws IOException, XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        // try-with-resources closes the asset stream whether parsing finishes or throws.
        try (InputStream in = getActivity().getAssets().open("xml/" + xml + ".xml")) {
            parser.setInput(in, null);

            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

            while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                //Если текст
                if (parser.getEventType() == XmlPullParser.START_TAG && parser.getName().compareTo("text") == 0) {
                    // Position decides here: with exactly three attributes, index 1 is the color,
                    // and any other count uses the config background color. Example: <text a="x"
                    // c="#FFFFFF" b="y"> gives a white background.
                    if (parser.getAttributeCount() == 3) {
                        bColor = Color.parseColor(parser.getAttributeValue(1));
                        rootView.setBackgroundColor(bColor);
                    } else {
                        rootView.setBackgroundColor(configHolder.general.getColors().backgroundColor);
                    }
                    // Each text tag reloads the WebView, so when there are several tags the last
                    // one's content is shown. nextText leaves the parser on the END_TAG, which the
                    // next() below then skips.
                    tv.loadData(legacyUtils.toUtf(parser.nextText()), "text/html", "UTF-8");
                }
                parser.next();
            }
        }
    }
}

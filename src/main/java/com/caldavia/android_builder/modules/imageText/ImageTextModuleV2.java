/*
 * Fragment that shows an HTML text block from a bundled XML asset. onCreate reads the asset name
 * from the arguments. After the view exists, initScreen walks the XML with a pull parser. Each
 * text element sets the root background and loads its content into the WebView, and image elements
 * are read past without being shown. Any parse, I/O or colour failure is only printed, which
 * leaves whatever was loaded up to that point. configHolder and legacyUtils must be injected
 * before onViewCreated, because initScreen reads them.
 */
package com.caldavia.android_builder.modules.imageText;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Xml;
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

public class ImageTextModuleV2 extends EnhancedFragment {

    private static final String ARG_XML = "xmlparam";

    private String xml;

    @BindView(R.id.root)
    View rootView;
    @BindView(R.id.content_web_view)
    WebView contentWebView;

    @Inject ConfigHolder configHolder;
    @Inject LegacyUtils legacyUtils;

    /**
     * Only the base name is stored, and "xml/" and ".xml" are added when the asset is opened, so
     * "about" opens xml/about.xml.
     */
    public static ImageTextModuleV2 newInstance(String xmlParam) {
        ImageTextModuleV2 fragment = new ImageTextModuleV2();
        Bundle args = new Bundle();
        args.putString(ARG_XML, xmlParam);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_image_text_module_v2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, xml stays null, and the later asset path is built from that null.
        if (getArguments() != null) {
            xml = getArguments().getString(ARG_XML);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Catching Exception also takes in runtime failures such as a bad colour string, so the
        // fragment stays up without its content.
        try {
            initScreen();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initScreen() throws IOException, XmlPullParserException {
        XmlPullParser xpp = Xml.newPullParser();
        // With namespaces off, getName() returns each tag exactly as written, prefix included.
        xpp.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        InputStream in = getActivity().getAssets().open("xml/" + xml +".xml");
        try {
        xpp.setInput(in, null);

        // The loop tests the current event and then advances with next() at the bottom. nextText()
        // leaves the parser on the element's END_TAG, so that next() steps past the element.
        while (xpp.getEventType() != XmlPullParser.END_DOCUMENT) {

            // image content is read but not shown
            if(xpp.getEventType() == XmlPullParser.START_TAG && xpp.getName().compareTo("image") == 0)
                xpp.nextText();

            if(xpp.getEventType() == XmlPullParser.START_TAG && xpp.getName().compareTo("text") == 0)
            {
                // With exactly three attributes, the one at index 1 is parsed as a colour, for
                // example "#336699". Any other count uses the configured background. parseColor
                // throws IllegalArgumentException on a bad string.
                if(xpp.getAttributeCount() == 3) {
                    int color = Color.parseColor(xpp.getAttributeValue(1));
                    rootView.setBackgroundColor(color);
                } else
                    rootView.setBackgroundColor(configHolder.general.getColors().backgroundColor);


                String str = legacyUtils.toUtf(xpp.nextText());
                // The asset base URL lets relative links in the HTML resolve to bundled files.
                // Each text element reloads the WebView, so the last one is the one shown.
                contentWebView.loadDataWithBaseURL("file:///android_asset/", str, "text/html", "UTF-8", null);
            }

            xpp.next();
        }
        } finally {
            // The finally block closes the asset stream even when parsing throws.
            in.close();
        }
    }
}

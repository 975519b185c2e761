/*
 * onCreate reads the asset name from the arguments. onViewCreated uses parseSource to find the
 * image location in that asset and loads it into posterImage with the injected Picasso. If no
 * location is found, the image view keeps whatever the layout gives it.
 */
package com.caldavia.android_builder.modules.poster;

import android.os.Bundle;
import android.util.Xml;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caldavia.android_builder.EnhancedFragment;
import com.caldavia.android_builder.R;
import com.squareup.picasso.Picasso;

import java.io.InputStream;

import javax.inject.Inject;

import org.xmlpull.v1.XmlPullParser;

/**
 * Shows the poster image that xml/<name>.xml names in its data tag.
 */
public class PosterModuleV2 extends EnhancedFragment {

    private static final String ARG_XML = "argXml";

    private String xml;

    /**
     * Filled by PosterModuleV2_ViewBinding and set back to null on unbind.
     */
    @BindView(R.id.poster_image)
    ImageView posterImage;

    @Inject Picasso picasso;

    public static PosterModuleV2 newInstance(String xml) {
        PosterModuleV2 fragment = new PosterModuleV2();
        Bundle args = new Bundle();
        args.putString(ARG_XML, xml);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            xml = getArguments().getString(ARG_XML);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_poster_module_v2;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null source skips the load, so no request is made.
        String source = parseSource(xml);
        if (source != null) {
            picasso.load(source).into(posterImage);
        }
    }

    /**
     * Reads the whole document, so with several data tags the first attribute of the last one is
     * used; any exception ends the scan with what was found so far, or null.
     */
    public String parseSource(String xml) {
        String aux = null;

        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            // The path is "xml/" plus the name plus ".xml", so "poster1" opens xml/poster1.xml.
            try (InputStream is = getContext().getAssets().open("xml/" + xml + ".xml")) {
                parser.setInput(is, null);
                while (parser.next() != XmlPullParser.END_DOCUMENT) {
                    if (parser.getEventType() == XmlPullParser.START_TAG && parser.getName().compareTo("data") == 0) {
                        aux = parser.getAttributeValue(0);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return aux;
    }
}

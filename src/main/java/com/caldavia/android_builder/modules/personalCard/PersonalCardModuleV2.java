/*
 * Shows a personal card: an image on top and HTML text in a WebView, with the root tinted by a
 * background color. onViewCreated first reads an asset XML to get a feed address. It then starts
 * one of two background tasks. If the static eventItem is set, its color and text are used and
 * only its image is fetched; otherwise Loader downloads and parses the feed to fill the color,
 * text color, image and text fields. Each task shows a cancelable progress dialog and, when it
 * finishes, calls showScreen, which reads those shared fields on the main thread.
 */
package com.caldavia.android_builder.modules.personalCard;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caldavia.android_builder.EnhancedFragment;
import com.caldavia.android_builder.R;
import com.caldavia.android_builder.modules.generic.FichaPersItem;
import com.caldavia.android_builder.utils.LegacyUtils;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.inject.Inject;

import org.xmlpull.v1.XmlPullParser;

/**
 * Personal card module
 */
public class PersonalCardModuleV2 extends EnhancedFragment {

    /**
     * Bundle key that newInstance writes the asset name under and onCreate reads it back from.
     */
    private static final String ARG_XML = "argXml";
    /**
     * Static, so it is shared by every instance; when it is non-null, onViewCreated takes color,
     * text and image address from it instead of from the feed. This class only reads it.
     */
    public static FichaPersItem eventItem;

    /**
     * Asset name without folder or extension; parseSource opens "xml/" + xml + ".xml".
     */
    private String xml;
    /**
     * Set in readXmL from the text element's size attribute, scaled against display width by
     * legacyUtils.
     */
    private int tSize;
    /**
     * Written on a background thread by either loader and read by showScreen after the task
     * finishes; null when the download failed, because getBitmap returns null.
     */
    private Drawable img;
    /**
     * CSS color text copied as-is from the feed's text attribute into the page style; only the
     * Loader path assigns it.
     */
    private String tColorString;
    /**
     * Color int from Color.parseColor, applied to the WebView and the root; it stays 0 (fully
     * transparent) if nothing sets it.
     */
    private int bColor;
    private String text;
    /**
     * Feed address taken from the asset's data element; readXmL appends the language parameter to
     * it.
     */
    private String source;

    /**
     * Assigned by PersonalCardModuleV2_ViewBinding through R.id.main_image.
     */
    @BindView(R.id.main_image)
    ImageView mainImageView;
    @BindView(R.id.content_linear_layout)
    LinearLayout linl;
    @BindView(R.id.root)
    ViewGroup rootView;

    /**
     * Assigned by PersonalCardModuleV2_MembersInjector; supplies the language code, the UTF
     * conversion and the width scaling.
     */
    @Inject LegacyUtils legacyUtils;

    /**
     * Passes the asset name through fragment arguments so that Android can restore it when it
     * recreates the fragment.
     */
    public static PersonalCardModuleV2 newInstance(String xml) {
        PersonalCardModuleV2 fragment = new PersonalCardModuleV2();
        Bundle args = new Bundle();
        args.putString(ARG_XML, xml);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, xml stays null and the concatenation in parseSource yields the path
        // "xml/null.xml".
        if (getArguments() != null) {
            xml = getArguments().getString(ARG_XML);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_personal_card_module_v2;
    }

    /**
     * The View argument is ignored; the whole host activity is finished, not only this fragment.
     */
    public void home(View v) {
        getActivity().finish();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs on the main thread before either task starts, because Loader's readXmL needs source
        // to be set already.
        source = parseSource(xml);

        if (eventItem != null) {
            bColor = eventItem.bColor;
            text = eventItem.text;
            // Loader2 only downloads the image; bColor and text have already been copied from
            // eventItem just above.
            Loader2 l = new Loader2();
            l.execute();
        } else {
            Loader l = new Loader();
            l.execute();
        }
    }

    /**
     * Walks the asset's events and keeps the first attribute of every data start tag, so the last
     * data element wins; it returns null if there is none or if any exception is caught and
     * printed.
     */
    public String parseSource(String xml) {
        String aux = null;

        try {
            XmlPullParser parser2 = Xml.newPullParser();
            parser2.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            // Try-with-resources closes the asset stream even when parsing throws.
            try (InputStream is = getContext().getAssets().open("xml/" + xml + ".xml")) {
            parser2.setInput(is, null);
            while (parser2.next() != XmlPullParser.END_DOCUMENT) {
                String name = parser2.getName();
                // Event type is tested first, so the null name that text events carry is never
                // compared.
                if (parser2.getEventType() == XmlPullParser.START_TAG && name.compareTo("data") == 0) {
                    // Takes index 0 whatever that attribute's name is, so attribute order in the
                    // asset matters.
                    aux = parser2.getAttributeValue(0);
                }
            }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return aux;
    }

    /**
     * Must run on the main thread after the fields are set; each call adds another WebView to
     * linl.
     */
    private void showScreen() {
        mainImageView.setImageDrawable(img);

        WebView wv = new WebView(getActivity());
        wv.setBackgroundColor(bColor);
        // For example, tColorString "#FFFFFF" produces the style body{color: #FFFFFF; }; the text
        // is converted with toUtf before it is embedded.
        wv.loadData("<html><head><style type=\"text/css\">body{color: " + tColorString + "; }</style></head><body>" + legacyUtils.toUtf(text) + "</body></html>", "text/html", "UTF-8");
        linl.addView(wv);
        // The root gets the same color so that space outside the WebView matches it.
        rootView.setBackgroundColor(bColor);
    }

    class Loader2 extends AsyncTask<Void, Void, Void> {

        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Indeterminate and cancelable; cancelling the dialog finishes the activity, but the
            // task is not cancelled and keeps running.
            pd = ProgressDialog.show(getActivity(), "Cargando", "", true, true, dialog -> getActivity().finish());
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Returns early when the fragment lost its activity or view during the download, so
            // detached views are never touched.
            if (getActivity() == null || getView() == null) return;
            pd.dismiss();
            showScreen();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Runs off the main thread and reads eventItem here, so eventItem must still be
            // non-null when the task runs.
            img = getBitmap(eventItem.imgSrc, getActivity());
            return null;
        }

    }

    class Loader extends AsyncTask<Void, Void, Void> {

        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = ProgressDialog.show(getActivity(), "Cargando", "", true, true, dialog -> getActivity().finish());
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (getActivity() == null || getView() == null) return;
            pd.dismiss();
            showScreen();
        }

        @Override
        protected Void doInBackground(Void... params) {
            readXmL(source);
            return null;
        }

    }

    /**
     * Requests the feed with 10-second connect and read timeouts and pull-parses it. ficha sets
     * the colors, image downloads img, link fills a RedItem, and text sets tSize and text. Any
     * exception stops parsing; fields set before it keep their values.
     */
    private void readXmL(String source) {
        try {
            RedItem ri = new RedItem();
            // Reads the field this.source, not the parameter; appending "&" means source must
            // already carry a query, as in "...?id=7" becoming "...?id=7&lang=" plus the language
            // code.
            URL url = new URL(this.source + "&lang=" + legacyUtils.getLang());
            URLConnection urlc = url.openConnection();
            urlc.setConnectTimeout(10000);
            urlc.setReadTimeout(10000);
            InputStream is = urlc.getInputStream();
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(is, null);

            // Leemos el documento incremetando el cursor al siguiente nodo
            while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                // CONTROL DE LAS PARTES DEL TEXTO

                if (parser.getEventType() == XmlPullParser.START_TAG && parser.getName().compareTo("ficha") == 0) {
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        if (parser.getAttributeName(i).compareTo("background") == 0) {
                            // Color.parseColor throws IllegalArgumentException on an unknown color
                            // string, which ends the whole parse in the catch below.
                            bColor = Color.parseColor(parser.getAttributeValue(i));
                        }
                        if (parser.getAttributeName(i).compareTo("text") == 0) {
                            tColorString = parser.getAttributeValue(i);
                        }
                    }
                }
                if (parser.getEventType() == XmlPullParser.START_TAG && parser.getName().compareTo("image") == 0) {
                    // IMAGEN
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        if (parser.getAttributeName(i).compareTo("src") == 0) {
                            // Downloads synchronously inside the parse loop; if there are several
                            // image elements, the last one wins.
                            img = getBitmap(parser.getAttributeValue(i), getActivity());
                        }
                    }
                }
                if (parser.getEventType() == XmlPullParser.START_TAG && parser.getName().compareTo("link") == 0) {
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        if (parser.getAttributeName(i).compareTo("img") == 0) {
                            ri.img = getBitmap(parser.getAttributeValue(i), getActivity());
                        }
                        if (parser.getAttributeName(i).compareTo("url") == 0) {
                            ri.url = parser.getAttributeValue(i);
                        }
                        if (parser.getAttributeName(i).compareTo("name") == 0) {
                            ri.name = parser.getAttributeValue(i);
                        }
                    }
                }
                if (parser.getEventType() == XmlPullParser.END_TAG && parser.getName().compareTo("link") == 0) {
                    // Each closing link tag starts a fresh RedItem, so attributes never carry over
                    // between links.
                    ri = new RedItem();
                }
                if (parser.getEventType() == XmlPullParser.START_TAG && parser.getName().compareTo("text") == 0) {
                    // TEXTO
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        if (parser.getAttributeName(i).compareTo("size") == 0) {
                            // Integer.parseInt throws on a non-integer size, which ends parsing
                            // before text is read.
                            tSize = legacyUtils.calculatePercentageToDisplayWidth(Integer.parseInt(parser.getAttributeValue(i)),
                                getActivity());
                        }
                    }
                    // Attributes must be read before nextText, which leaves the parser on the text
                    // end tag; parser.next below then moves past it.
                    text = parser.nextText();
                }
                parser.next();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the URL, casts its content to an InputStream and decodes it with the context's
     * resources; any failure is printed and null is returned.
     */
    private static BitmapDrawable getBitmap(String url, Context context) {
        try {
            URL newurl = new URL(url);
            return new BitmapDrawable(context.getResources(), (InputStream) newurl.getContent());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Holds one feed link's image, name and target; launch opens url with ACTION_VIEW through the
     * fragment's startActivity.
     */
    private class RedItem {

        Drawable img;
        String name;
        String url;

        public void launch() {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }
    }

}

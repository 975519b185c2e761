/*
 * Shows a restaurant menu screen configured by an XML file in the app's assets. When the view is
 * created, readXML copies the attributes of the menu element into the source, style and type
 * fields. A Loader task then shows a progress dialog, loads the menu from source through
 * MenuLoader off the main thread, and on completion calls loadScreen to build a title, an optional
 * horizontal bar of list buttons and a ListView. The type field drives every branch: type 0
 * flattens categories into header and item rows, while types 1 to 3 show the entries of the list
 * at index showing, which the buttons change. MenuItemAdapter reads the shared items, type and
 * showing fields on each call.
 */
package com.caldavia.android_builder.modules.restaurantMenu;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Xml;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caldavia.android_builder.EnhancedFragment;
import com.caldavia.android_builder.R;
import com.caldavia.android_builder.utils.LegacyUtils;
import com.caldavia.android_builder.utils.ui.UIHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.inject.Inject;

import org.xmlpull.v1.XmlPullParser;

public class RestaurantMenuModuleV2 extends EnhancedFragment {
    /**
     * Bundle key under which newInstance stores the XML asset name that onCreate reads back.
     */
    private static final String ARG_XML = "xmlParam";
    /**
     * For type 0 this briefly holds MenuListCat objects, which convertToLinear then replaces with
     * Cont rows. For types 1 to 3 it holds MenuList objects, one per button. For other types it is
     * never assigned.
     */
    ArrayList items;
    ListView lv;
    ProgressDialog pd;
    /**
     * Value of the menu element's source attribute, passed to MenuLoader; it stays null if the
     * attribute is absent.
     */
    String source;
    @Inject
    LegacyUtils legacyUtils;
    Display display;
    /**
     * Colors come from Color.parseColor and sizes from Integer.parseInt in readXML, and each size
     * goes through calculatePercentageToDisplayWidth before use. An absent attribute leaves 0,
     * which as a color int is fully transparent black.
     */
    int itemColor, titleColor, titleSize, itemSize, valueColor, valueSize, bColor;
    /**
     * Set by readXML: 0 for "a", 1 for "b", 4 for "e"; any other or missing value leaves the
     * default 0.
     */
    int type;
    /**
     * Index-aligned with items, so buttons[showing] is the button of the list on screen; built
     * only for types 1 to 3.
     */
    Button[] buttons;
    /**
     * Index into items and buttons of the list currently shown; list 0 is shown until a button is
     * pressed.
     */
    int showing = 0;
    @Inject
    UIHelper uiHelper;
    @BindView(R.id.content_container)
    LinearLayout main;
    @BindView(R.id.root)
    ViewGroup rootView;
    private String xml;

    /**
     * Creates the fragment with the asset name stored in its arguments, so onCreate can restore
     * it.
     */
    public static RestaurantMenuModuleV2 newInstance(String xmlName) {
        RestaurantMenuModuleV2 fragment = new RestaurantMenuModuleV2();
        Bundle args = new Bundle();
        args.putString(ARG_XML, xmlName);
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
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every width, margin and image size below is derived from this display's width.
        display = getActivity().getWindowManager().getDefaultDisplay();
        // readXML runs synchronously and must finish before the loader starts, because
        // doInBackground branches on type and reads source.
        readXML(xml);
        new Loader().execute();
    }

    /**
     * Builds the whole screen on the main thread once items is loaded, adding views to main in
     * order: title, button bar (types 1 to 3 only), then the list.
     */
    private void loadScreen() {
        TextView t = new TextView(getActivity());
        t.setTextColor(titleColor);
        t.setText(MenuLoader.title);
        // Adding the two gravity flags gives the same value as combining them with |, because
        // their bits do not overlap.
        t.setGravity(Gravity.CENTER_HORIZONTAL + Gravity.CENTER_VERTICAL);
        legacyUtils.setTextSize(t, legacyUtils.calculatePercentageToDisplayWidth(titleSize, getActivity()));
        main.addView(t, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        HorizontalScrollView bar = new HorizontalScrollView(getActivity());
        LinearLayout l;
        if (type == 1 || type == 2 || type == 3) {
            l = new LinearLayout(getActivity());
            // With no lists the loop body never runs, so the division by items.size() below is
            // never reached with zero.
            buttons = new Button[items.size()];
            for (int j = 0; j < items.size(); j++) {
                // Copies j into an effectively final local so the click lambda can capture it.
                final int x = j;
                Button b = new Button(getActivity());
                b.setBackgroundDrawable(null);
                b.setText(((MenuList) items.get(j)).name);
                b.setTextColor(itemColor);
                b.setTextSize(18);
                // Restores the previous button's color, records the new index and turns the
                // pressed button red; a fresh adapter makes the list rebuild from the newly
                // selected MenuList. Before the first press no button is red even though list 0 is
                // shown.
                b.setOnClickListener(v -> {
                    buttons[showing].setTextColor(itemColor);
                    showing = x;
                    ((Button) v).setTextColor(Color.RED);
                    lv.setAdapter(new MenuItemAdapter());
                });
                buttons[j] = b;
                // Fewer than three lists share the full width; otherwise each button is a third
                // wide and the rest scroll. On a 1080-pixel display, 2 lists give 540 each and 5
                // lists give 360 each.
                if (items.size() < 3) {
                    l.addView(b, new LinearLayout.LayoutParams(display.getWidth() / items.size(), ViewGroup.LayoutParams.WRAP_CONTENT));
                } else {
                    l.addView(b, new LinearLayout.LayoutParams(display.getWidth() / 3, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
            bar.addView(l);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // A margin of 1/40 of the width, 27 pixels on a 1080-pixel display; the same fraction
            // is used for padding throughout.
            params.setMargins(display.getWidth() / 40, display.getWidth() / 40, display.getWidth() / 40, display.getWidth() / 40);
            main.addView(bar, params);
        }
        lv = new ListView(getActivity());
        lv.setCacheColorHint(bColor);
        lv.setDivider(null);
        main.setBackgroundColor(bColor);
        main.addView(lv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The first adapter shows list 0 for types 1 to 3, since showing starts at 0.
        lv.setAdapter(new MenuItemAdapter());
    }

    /**
     * Flattens MenuListCat categories into one list: a header Cont (null value) per category
     * followed by one Cont per entry, each carrying the category image. items must hold
     * MenuListCat objects when this is called.
     */
    private ArrayList<Cont> convertToLinear() {
        ArrayList<Cont> res = new ArrayList<>();
        for (int j = 0; j < items.size(); j++) {
            MenuListCat cat = (MenuListCat) items.get(j);
            res.add(new Cont(cat.name, null, cat.img));
            for (int k = 0; k < cat.items.size(); k++) {
                res.add(new Cont(cat.items.get(k).getName(), cat.items.get(k).getValue(), cat.img));
            }
        }

        return res;
    }

    /**
     * One row of the flattened type 0 list: a name, an optional value and the image of its
     * category.
     */
    class Cont {
        String name = null;
        String value = null;
        Drawable img = null;

        Cont(String name, String value, Drawable img) {
            this.name = name;
            this.value = value;
            this.img = img;
        }

        /**
         * Headers are marked only by a null value, so an entry whose getValue returns null is also
         * drawn as a header.
         */
        public boolean isHeader() {
            return value == null;
        }
    }

    /**
     * Loads menu data in the background and builds the screen afterwards; created and executed
     * from onViewCreated.
     */
    private class Loader extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            // The dialog is cancelable, and cancelling it finishes the hosting activity instead of
            // showing a partial screen.
            pd = ProgressDialog.show(getActivity(), "Cargando", "", true, true, dialog -> getActivity().finish());
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Type 0 loads categories and immediately flattens them, so the adapter only ever sees
            // Cont rows.
            if (type == 0) {
                items = MenuLoader.load(source, getActivity(), legacyUtils);
                items = convertToLinear();
            }
            if (type == 1) {
                items = MenuLoader.loadList(source, getActivity(), legacyUtils);
            }
            if (type == 2 || type == 3) {
                items = MenuLoader.loadList(source, getActivity(), legacyUtils);
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // If the fragment was detached or lost its view while loading, no views are built.
            if (getActivity() == null || getView() == null) {
                return;
            }
            pd.dismiss();
            loadScreen();
        }
    }

    /**
     * Builds list rows from items according to type; rows are display-only.
     */
    class MenuItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Type 0 counts flattened rows; types 1 to 3 count entries of the selected list, or 0
            // when there are no lists; any other type gives an empty list.
            if (type == 0) {
                return items.size();
            }
            if (type == 1) {
                if (items.size() > 0) {
                    return (((MenuList) items.get(showing)).items.size());
                } else {
                    return 0;
                }
            }
            if (type == 2 || type == 3) {
                if (items.size() > 0) {
                    return (((MenuList) items.get(showing)).items.size());
                } else {
                    return 0;
                }
            }
            return 0;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        /**
         * Returning false for every position makes every row non-clickable and non-selectable.
         */
        @Override
        public boolean isEnabled(int i) {
            return false;
        }

        /**
         * Builds a new row view on every call; the recycled view argument is not reused.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View res = null;
            int[] height;
            LayoutParams params;
            LinearLayout item = new LinearLayout(getActivity());
            switch (type) {
                case 0:
                    ImageView iv = null;
                    TextView tv;
                    LinearLayout row = new LinearLayout(getActivity());
                    row.setBackgroundColor(Color.WHITE);
                    // Alpha 153 of 255 makes the white row background about 60% opaque, letting
                    // bColor show through.
                    row.getBackground().setAlpha(153);
                    row.setPadding(display.getWidth() / 40, 0, display.getWidth() / 40, 0);
                    Cont c = (Cont) items.get(i);
                    // A header with an image is drawn as the image alone; a header without one
                    // becomes a centered title; a non-header uses two half-width columns.
                    if (c.isHeader()) {
                        if (c.img != null) {
                            iv = new ImageView(getActivity());
                        }
                        params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
                    } else {
                        // Each column is half the width minus one margin: 540 - 27 = 513 pixels on
                        // a 1080-pixel display.
                        params = new LayoutParams(display.getWidth() / 2 - display.getWidth() / 40, LayoutParams.WRAP_CONTENT);
                    }
                    // iv is non-null only for a header that has an image.
                    if (iv == null) {
                        tv = new TextView(getActivity());
                        tv.setText(c.name);
                        if (c.isHeader()) {
                            tv.setTextColor(titleColor);
                            tv.setPadding(display.getWidth() / 40, display.getWidth() / 40, display.getWidth() / 40, display.getWidth() / 40);
                            tv.setGravity(Gravity.CENTER_HORIZONTAL + Gravity.CENTER_VERTICAL);
                            legacyUtils.setTextSize(tv, legacyUtils.calculatePercentageToDisplayWidth(titleSize, getActivity()));
                            item.addView(tv, params);
                        } else {
                            tv.setTextColor(itemColor);
                            tv.setGravity(Gravity.LEFT);
                            legacyUtils.setTextSize(tv, legacyUtils.calculatePercentageToDisplayWidth(itemSize, getActivity()));
                            row.addView(tv, params);
                        }
                    } else {
                        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        height = new int[1];
                        // The image is scaled to the full width minus two margins (1080 - 54 =
                        // 1026 pixels), and the entry of the one-element array passed to
                        // scaleBitmap then sets the view height.
                        iv.setImageDrawable(new BitmapDrawable(uiHelper.scaleBitmap(uiHelper.drawableToBitmap(c.img), display.getWidth() - (display.getWidth() / 40) * 2, height)));
                        params = new LayoutParams(display.getWidth() - (display.getWidth() / 40) * 2, height[0]);
                        params.setMargins(display.getWidth() / 40, display.getWidth() / 40, display.getWidth() / 40, display.getWidth() / 40);
                        item.addView(iv, params);

                    }
                    // Only entries get a value column; the row, holding name on the left and value
                    // on the right, is placed inside item with side margins.
                    if (!c.isHeader()) {
                        tv = new TextView(getActivity());
                        tv.setTextColor(valueColor);
                        tv.setGravity(Gravity.RIGHT);
                        tv.setText(c.value);
                        legacyUtils.setTextSize(tv, legacyUtils.calculatePercentageToDisplayWidth(valueSize, getActivity()));
                        tv.setPadding(0, 0, display.getWidth() / 40 * 2, 0);
                        row.addView(tv, params);
                        LayoutParams params2 = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
                        params2.setMargins(display.getWidth() / 40, 0, display.getWidth() / 40, 0);
                        item.addView(row, params2);
                    }
                    break;
                // Shows one entry of the selected list, with its own color, size and text.
                case 1:
                    TextView textView;
                    params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
                    MenuList.MenuDef def = ((MenuList) items.get(showing)).items.get(i);
                    if (def.img != null) {
                        ImageView imageView = new ImageView(getActivity());
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        height = new int[1];
                        // The image takes a third of the width (360 pixels on a 1080-pixel
                        // display) and the text half (540), both at the scaled image's height so
                        // they line up.
                        imageView.setImageDrawable(new BitmapDrawable(uiHelper.scaleBitmap(uiHelper.drawableToBitmap(def.img), display.getWidth() / 3, height)));
                        LayoutParams params2 = new LayoutParams(display.getWidth() / 3, height[0]);
                        params2.setMargins(display.getWidth() / 40, display.getWidth() / 40, display.getWidth() / 40, display.getWidth() / 40);
                        item.addView(imageView, params2);
                        textView = new TextView(getActivity());
                        textView.setTextColor(def.color);
                        textView.setGravity(Gravity.CENTER_HORIZONTAL + Gravity.CENTER_VERTICAL);
                        textView.setText(def.text);
                        legacyUtils.setTextSize(textView, legacyUtils.calculatePercentageToDisplayWidth(def.size, getActivity()));
                        item.addView(textView, new LayoutParams(display.getWidth() / 2, height[0]));
                    } else {
                        textView = new TextView(getActivity());
                        textView.setTextColor(def.color);
                        textView.setGravity(Gravity.CENTER_HORIZONTAL + Gravity.CENTER_VERTICAL);
                        textView.setText(def.text);
                        legacyUtils.setTextSize(textView, legacyUtils.calculatePercentageToDisplayWidth(def.size, getActivity()));
                        // Without an image the text fills the full row width.
                        item.addView(textView, params);
                    }
                    break;
                case 2:
                    params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

                    // Create a two column layout
                    def = ((MenuList) items.get(showing)).items.get(i);
                    if (def.img != null) {
                        ImageView imageView = new ImageView(getActivity());
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        height = new int[1];
                        imageView.setImageDrawable(new BitmapDrawable(uiHelper.scaleBitmap(uiHelper.drawableToBitmap(def.img),
                                display.getWidth() / 3,
                                height)));
                        LayoutParams params2 = new LayoutParams(display.getWidth() / 3, height[0]);
                        params2.setMargins(display.getWidth() / 40, display.getWidth() / 40, display.getWidth() / 40, display.getWidth() / 40);
                        item.addView(imageView, params2);
                        textView = new TextView(getActivity());
                        textView.setTextColor(def.color);
                        textView.setGravity(Gravity.CENTER_HORIZONTAL + Gravity.CENTER_VERTICAL);
                        textView.setText(def.text);
                        legacyUtils.setTextSize(textView, legacyUtils.calculatePercentageToDisplayWidth(def.size, getActivity()));
                        item.addView(textView, new LayoutParams(display.getWidth() / 2, height[0]));
                    } else {
                        textView = new TextView(getActivity());
                        textView.setTextColor(def.color);
                        textView.setGravity(Gravity.CENTER_HORIZONTAL + Gravity.CENTER_VERTICAL);
                        textView.setText(def.text);
                        legacyUtils.setTextSize(textView, legacyUtils.calculatePercentageToDisplayWidth(def.size, getActivity()));
                        item.addView(textView, params);
                    }
                    break;
                // Builds the same row as types 1 and 2.
                case 3:
                    params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
                    def = ((MenuList) items.get(showing)).items.get(i);
                    if (def.img != null) {
                        ImageView imageView = new ImageView(getActivity());
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        height = new int[1];
                        imageView.setImageDrawable(new BitmapDrawable(uiHelper.scaleBitmap(uiHelper.drawableToBitmap(def.img), display.getWidth() / 3, height)));
                        LayoutParams params2 = new LayoutParams(display.getWidth() / 3, height[0]);
                        params2.setMargins(display.getWidth() / 40, display.getWidth() / 40, display.getWidth() / 40, display.getWidth() / 40);
                        item.addView(imageView, params2);
                        textView = new TextView(getActivity());
                        textView.setTextColor(def.color);
                        textView.setGravity(Gravity.CENTER_HORIZONTAL + Gravity.CENTER_VERTICAL);
                        textView.setText(def.text);
                        legacyUtils.setTextSize(textView, legacyUtils.calculatePercentageToDisplayWidth(def.size, getActivity()));
                        item.addView(textView, new LayoutParams(display.getWidth() / 2, height[0]));
                    } else {
                        textView = new TextView(getActivity());
                        textView.setTextColor(def.color);
                        textView.setGravity(Gravity.CENTER_HORIZONTAL + Gravity.CENTER_VERTICAL);
                        textView.setText(def.text);
                        legacyUtils.setTextSize(textView, legacyUtils.calculatePercentageToDisplayWidth(def.size, getActivity()));
                        item.addView(textView, params);
                    }
                    break;
            }
            // For types outside 0 to 3 the row is an empty LinearLayout.
            res = item;
            return res;
        }
    }

    /**
     * Reads style and data settings from the attributes of every menu element in xml/<name>.xml in
     * the assets; a later menu element overwrites earlier values. Other elements are skipped.
     */
    private void readXML(String name) {
        InputStream in = null;
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            in = getActivity().getAssets().open(new StringBuilder().append("xml/").append(name).append(".xml").toString());
            parser.setInput(in, null);
            // Walks every parser event until the end of the document, advancing with next at the
            // bottom of the loop.
            while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlPullParser.START_TAG) {
                    String tag = parser.getName();
                    if (tag.compareTo("menu") == 0) {
                        for (int i = 0; i < parser.getAttributeCount(); i++) {
                            String aname = parser.getAttributeName(i);
                            if (aname.compareTo("source") == 0) {
                                source = parser.getAttributeValue(i);
                            }
                            if (aname.compareTo("titleColor") == 0) {
                                titleColor = Color.parseColor(parser.getAttributeValue(i));
                            }
                            if (aname.compareTo("titleSize") == 0) {
                                titleSize = Integer.parseInt(parser.getAttributeValue(i));
                            }
                            if (aname.compareTo("itemColor") == 0) {
                                itemColor = Color.parseColor(parser.getAttributeValue(i));
                            }
                            if (aname.compareTo("itemSize") == 0) {
                                itemSize = Integer.parseInt(parser.getAttributeValue(i));
                            }
                            if (aname.compareTo("valueColor") == 0) {
                                valueColor = Color.parseColor(parser.getAttributeValue(i));
                            }
                            if (aname.compareTo("valueSize") == 0) {
                                valueSize = Integer.parseInt(parser.getAttributeValue(i));
                            }
                            if (aname.compareTo("bColor") == 0) {
                                bColor = Color.parseColor(parser.getAttributeValue(i));
                            }
                            // The local String type shadows the field, so the field is written
                            // through this.type.
                            if (aname.compareTo("type") == 0) {
                                String type = parser.getAttributeValue(i);
                                if (type.compareTo("a") == 0) {
                                    this.type = 0;
                                } else if (type.compareTo("b") == 0) {
                                    this.type = 1;
                                } else if (type.compareTo("e") == 0) {
                                    this.type = 4;
                                }
                            }
                        }
                    }
                }
                parser.next();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            // Closes the asset stream whether parsing succeeded or not; a failure while closing is
            // ignored.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_restaurant_menu_module_v2;
    }
}

/*
 * Shows a shop catalog screen as a fragment. It reads a data URL from a bundled XML asset, fetches
 * categories and products once into the shared EcomStaticDataHolder, and lists the subcategories
 * and products of the current category under a breadcrumb trail. The Loader task runs the network
 * fetch off the main thread. Afterwards it builds the token-to-product map, sorts numeric
 * variation attribute values, checks the saved cart against current stock and finally calls
 * showProducts. Cart quantities live in a static map keyed by product or variation id, are capped
 * by AppConfig.ECOM_MAX_BUYABLE_ITEMS and by stock, and are written to a private file after each
 * change. Back presses close overlays first, then climb the category tree through anteriorfrom.
 */
package com.caldavia.android_builder.modules.ecommerce;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Xml;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldavia.android_builder.AppConfig;
import com.caldavia.android_builder.EnhancedFragment;
import com.caldavia.android_builder.R;
import com.caldavia.android_builder.config.ConfigHolder;
import com.caldavia.android_builder.modules.ecommerce.pojos.Categoria;
import com.caldavia.android_builder.modules.ecommerce.pojos.Ecommerce;
import com.caldavia.android_builder.modules.ecommerce.pojos.Producto;
import com.caldavia.android_builder.modules.ecommerce_cart.EcommerceCartV2;
import com.caldavia.android_builder.modules.ecommerce_login.EcommerceLoginV2;
import com.caldavia.android_builder.modules.ecommerce_orders.EcommerceOrdersV2;
import com.caldavia.android_builder.navigationScreens.FragmentAnim;
import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider;
import com.caldavia.android_builder.utils.LegacyUtils;
import com.squareup.picasso.Picasso;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.Normalizer;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

/**
 * Many fields of this fragment are public static (key, sourceLim, adding, catalogShown,
 * isPrestashop, content_width), so their values outlive a single instance and are reset or reused
 * by the next one.
 */
public class EcommerceModuleV2 extends EnhancedFragment {

    /**
     * ARG_XML carries the asset name given to newInstance. ARG_KEY stores the static key across
     * recreation.
     */
    private static final String ARG_XML = "xml";
    private static final String ARG_KEY = "key";
    public static final int id = 31;

    @Inject
    ConfigHolder configHolder;

    @Inject
    LegacyUtils legacyUtils;

    @Inject
    BaseSchedulerProvider schedulers;

    /**
     * Obtained with ViewModelProviders.of(getActivity()) in onViewCreated, so it is scoped to the
     * activity rather than to this fragment.
     */
    private EcomMainViewModel viewModel;

    public static final int REQUEST_CODE_ATTR_SELECT_ACT = 3;
    /**
     * Name of the XML asset, without folder or extension, that this screen was built from. It is
     * also the prefix of the saved cart file and the key for the login preferences.
     */
    public static String sourceLim;
    public Activity activity;

    @BindView(R.id.content_container)
    LinearLayout contentContainer;

    @Inject
    Picasso picasso;

    @Inject
    EcomPrefsManager prefsManager;

    /**
     * Second attribute of the asset's source tag. It is loaded into the embedded WebView instead
     * of the local cart when isPrestashop is set.
     */
    String urlPrest;
    /**
     * Set in onViewCreated when the data URL contains "PS". It hides the login bar and the cart
     * button and sends product additions to the WebView path.
     */
    public static boolean isPrestashop;
    private EcommerceCatalogAdapterV2 catalogAdapter;
    private RecyclerView catalogRecyclerView;
    boolean anadiendo;
    private LinearLayout breadcrumb;
    private Button btncarrito;
    /**
     * Guard for startAddingProductProcess. It is true from the moment an add starts until its UI
     * callback finishes, so taps during that time return immediately.
     */
    public static boolean adding;
    /**
     * Set by showProducts and reset in onViewCreated. onResume redraws the catalog only when this
     * is true, so nothing is drawn before the Loader has finished.
     */
    public static boolean catalogShown;
    /**
     * Twice the measured width of the search box, set after the box has been posted for layout.
     */
    public static int content_width;
    /**
     * ultimofrom is the category id last shown, which onResume redraws. anteriorfrom is the target
     * of a back press, computed by showProducts: 0 means leave the screen and 1000 means return to
     * the root.
     */
    int ultimofrom;
    int anteriorfrom;
    public static final int id_woocommerce = 43;
    /**
     * Holds the subscriptions that must end with the fragment. It is cleared in onDestroy, which
     * also dismisses the Loader's dialog through doOnDispose.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Filled from the product feed or from the extra-data reply. It is passed to the cart screen
     * and used as the recipient of the contact email.
     */
    private String contactEmail;
    /**
     * Set only by getExtraData when the reply has a non-blank lost_pwd_url. Otherwise it stays
     * null when it is handed to the login screen.
     */
    private String lostPasswordUrl;

    /**
     * True while the enlarged image overlay is visible. performMyBackActionLogic closes the
     * overlay before it does any category navigation.
     */
    private boolean zoomingImage = false;
    private boolean cancelFetchingImages = false;

    /**
     * Category id shown when loading completes. It is reset to 0 on a fresh create and restored
     * from saved state after recreation.
     */
    public static int key;

    /**
     * Passes the asset name through the arguments Bundle so it survives fragment recreation.
     * onCreate copies it into xml.
     */
    public static EcommerceModuleV2 newInstance(String xml) {
        EcommerceModuleV2 fragment = new EcommerceModuleV2();
        Bundle args = new Bundle();
        args.putString(ARG_XML, xml);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            key = savedInstanceState.getInt(ARG_KEY, 0);
        } else {
            key = 0;
        }

        if (getArguments() != null) {
            xml = getArguments().getString(ARG_XML);
        }

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves the static key so that a recreated fragment opens on the same category once
        // loading ends.
        outState.putInt(ARG_KEY, key);
    }


    String source;
    Display display;
    EditText edit_txt;
    /**
     * Result flags of fetchProducts. They are written on the Loader's background thread and read
     * in onPostExecute, and both are reset at the start of each fetch.
     */
    public boolean couldnt_fetch_data = false;
    public boolean not_registered_api = false;

    private String xml;

    /**
     * Resolves ids under the bound rootView instead of the activity window, so only views of this
     * fragment's layout are found.
     */
    @Nullable
    public final <T extends View> T findViewById(@IdRes int id) {
        return rootView.findViewById(id);
    }

    @BindView(R.id.root)
    ViewGroup rootView;

    @BindView(R.id.ecomRelative)
    View view;
    /**
     * Search results, where null means no search is active. Whenever this is non-null,
     * showProducts lists it instead of the category contents.
     */
    ArrayList<Producto> productosFinales;
    RelativeLayout rlogin;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new container is created for each view because onDestroy clears the previous one.
        mCompositeDisposable = new CompositeDisposable();

        anadiendo = false;
        activity = this.getActivity();

        // These static flags are reset here because an earlier instance may have left them set.
        isPrestashop = false;

        catalogShown = false;

        // sourceLim is static, so the asset name of the most recently created instance is the one
        // the cart file and the preferences use.
        sourceLim = xml;

        // source is the data attribute of the asset's data tag with the app language appended as a
        // query parameter. For example, a value ending in "?id=7" becomes "...?id=7&lang=es" when
        // the language is es.
        source = parseDataSource(sourceLim);
        urlPrest = parseSourcePosition(sourceLim, 1);

        source += "&lang=" + legacyUtils.getLang();

        // Any occurrence of "PS" anywhere in the URL, including the query, selects the
        // isPrestashop flow.
        if (source.contains("PS")) {
            isPrestashop = true;
        }


        // Restores the cart saved by guardarFile. When the file is missing or unreadable, readCart
        // returns null and the in-memory cart is left as it is.
        Map<Integer, Integer> carritoLeido = readCart();
        if (carritoLeido != null) {
            EcomStaticDataHolder.setSimpleCart((HashMap<Integer, Integer>) carritoLeido);
        }


        display = getActivity().getWindowManager().getDefaultDisplay();


        // The isPrestashop flow has no local login or cart, so the login bar is removed and the
        // cart button is made INVISIBLE, which keeps its space in the layout.
        if (isPrestashop) {
            rlogin = (RelativeLayout) this.view.findViewById(R.id.ecomCarritoRegistro1);
            rlogin.setVisibility(View.GONE);
            this.view.findViewById(R.id.ecomCarrito).setVisibility(View.INVISIBLE);
        }


        catalogRecyclerView = (RecyclerView) this.view.findViewById(R.id.ecommerceCatalogRecyclerView);

        breadcrumb = (LinearLayout) this.view.findViewById(R.id.ecomMigas);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        catalogRecyclerView.setLayoutManager(layoutManager);

        catalogAdapter = new EcommerceCatalogAdapterV2(EcommerceModuleV2.this, catalogRecyclerView, picasso);

        // setHasFixedSize tells the RecyclerView that content changes do not alter its own size.
        // The cache of 20 item views reduces rebinding while scrolling.
        catalogRecyclerView.setHasFixedSize(true);

        catalogRecyclerView.setAdapter(catalogAdapter);

        catalogRecyclerView.setItemViewCacheSize(20);

        // The same "creatuappSync" test in doInBackground decides whether getExtraData runs. The
        // market type stored here also decides which orders action the profile menu offers.
        if (source.contains("creatuappSync")) {
            EcomStaticDataHolder.getEc().marketType = Ecommerce.MarketType.WOOCOMMERCE;
        } else {
            EcomStaticDataHolder.getEc().marketType = Ecommerce.MarketType.ECOMMERCE;
        }

        edit_txt = (EditText) this.view.findViewById(R.id.ecomBuscarLupa);
        // The measurement is posted so it runs after the view is attached, and the width is then
        // doubled. For example, a measured 240 px gives a content_width of 480.
        edit_txt.post(() -> {
            content_width = getWidthOfView(edit_txt);
            content_width += content_width;
        });

        // showOnce must run after edit_txt has been looked up, because it installs the search
        // listener on it.
        showOnce();

        EcomMainVMFactory vmFactory = new EcomMainVMFactory(
                schedulers);
        viewModel = ViewModelProviders.of(getActivity(), vmFactory)
                .get(EcomMainViewModel.class);

        // needLoad is true only when the catalog has not been fetched yet. In that case
        // onPostExecute holds the loading dialog for another 2000 ms.
        new Loader(!EcomStaticDataHolder.getEc().alreadyFetched).execute();
    }

    /**
     * Returns the attribute at index position of the last source start tag in
     * assets/xml/<source>.xml, or null when there is no such tag or reading fails. Attributes are
     * taken by index, so their order in the XML matters: with <source a="x" b="y"/> and position
     * 1, the result is "y".
     */
    public String parseSourcePosition(String source, int position) {
        XmlPullParser parser = null;
        String parserSource = null;

        try {
            parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);

            // try-with-resources closes the asset stream whether parsing ends normally or with an
            // exception.
            try (InputStream in = getContext().getAssets().open("xml/" + source + ".xml")) {
            parser.setInput(in, null);

            // parse the XML
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    String startTag = parser.getName();
                    // A later matching tag overwrites an earlier one, so the last source tag wins.
                    if (startTag.compareTo("source") == 0) {
                        parserSource = parser.getAttributeValue(position);
                    }
                }
                eventType = parser.next();
            }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return parserSource;

    }

    /**
     * Returns the first attribute of the last data start tag, or null on failure. Unlike
     * parseSourcePosition, the loop starts with next(), which moves past the START_DOCUMENT event
     * before the first check.
     */
    public String parseDataSource(String source) {
        XmlPullParser parser = null;
        String parserSource = null;

        try {
            parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);

            try (InputStream in = getContext().getAssets().open("xml/" + source + ".xml")) {
            parser.setInput(in, null);

            // parse the XML
            int eventType = parser.next();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                // getName is read for every event, but it is only compared when the current event
                // is a start tag, since it has no name for text events.
                String startTag = parser.getName();
                if (parser.getEventType() == XmlPullParser.START_TAG) {
                    if (startTag.compareTo("data") == 0) {
                        parserSource = parser.getAttributeValue(0);
                    }

                }
                eventType = parser.next();
            }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return parserSource;

    }

    /**
     * A stored email longer than two characters counts as a logged-in user. Anything shorter,
     * including the empty default, shows the register button instead of the profile button.
     */
    private void setupLoginViews() {
        if (prefsManager.get(sourceLim.trim()).readEmail("").length() > 2) {
            mostrarLogin1();
        } else {
            view.findViewById(R.id.ecombotonregis1).setVisibility(View.VISIBLE);
            view.findViewById(R.id.ecom_profile_button).setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the controls that do not depend on catalog data, once per view: the profile popup,
     * the search box, the login shortcuts and the cart counter.
     */
    private void showOnce() {
        setupLoginViews();
        Button ecomToggle = view.findViewById(R.id.ecom_profile_button);
        ecomToggle.setOnClickListener(v -> {
            // The popup is rebuilt on each tap, so the visibility of its items follows the current
            // market type, purchases URL and contact email.
            PopupMenu popup = new PopupMenu(getActivity().getApplicationContext(), ecomToggle);
            popup.getMenuInflater().inflate(R.menu.ecom_profile, popup.getMenu());
            popup.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.menuEcomContact:
                        showFAQEmail(null);
                        break;
                    case R.id.menuEcomLogOut:
                        cerrarSesionEcom(null);
                        break;
                    case R.id.menuEcomModifyData:
                        modificarLogin1(null);
                        break;
                    case R.id.menuEcomMyOrders:
                        // For the ECOMMERCE type, orders open in the in-app orders screen. Every
                        // other market type opens the stored purchases URL after a confirmation
                        // dialog.
                        if (EcomStaticDataHolder.getEc().marketType == Ecommerce.MarketType.ECOMMERCE) {
                            verPedidos1(null);
                        } else {
                            showProductsUrlDialog(null);
                        }
                        break;
                    default:
                        break;
                }
                return true;
            });

            // With no purchases URL the WOOCOMMERCE orders entry has no target, so it is hidden.
            // As a result, this menu reaches showProductsUrlDialog only with a non-null URL.
            if (EcomStaticDataHolder.getEc().marketType == Ecommerce.MarketType.WOOCOMMERCE) {
                if (EcomStaticDataHolder.getShow_purchases_url() == null)
                    popup.getMenu().findItem(R.id.menuEcomMyOrders).setVisible(false);
            }
            // This address is the value that fetchProducts and getExtraData fall back to, so the
            // contact entry is hidden while the fallback is in use.
            if ("example@example.com".equalsIgnoreCase(EcommerceModuleV2.this.contactEmail)) {
                popup.getMenu().findItem(R.id.menuEcomContact).setVisible(false);
            }
            popup.show();
        });

        if (EcomStaticDataHolder.getSimpleCart().size() == 0) {
            Button button = (Button) view.findViewById(R.id.ecomCarrito);
            button.setText(Integer.toString(0));
        }

        view.findViewById(R.id.ecomRelative).setBackgroundColor(Color.WHITE);


        edit_txt.setTextColor(Color.BLACK);
        // Pressing Done on the keyboard runs the same search as the magnifier button. Other IME
        // actions return false and are left to the default handling.
        edit_txt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                buscarLupa(null);
                return true;
            }
            return false;
        });

        ((Button) view.findViewById(R.id.ecomBtnLogearse)).setOnClickListener(v -> {
            // No previous email is passed, so the login screen opens with empty fields.
            EcommerceLoginV2 loginFragment =
                    EcommerceLoginV2.newInstance(sourceLim, null, lostPasswordUrl);
            getNavigationController().navigateToFragment(loginFragment, FragmentAnim.RIGHT);
        });

        TextView profileText = view.findViewById(R.id.ecomTextLogin);
        // Passes the text currently shown to prefill the login screen. Once mostrarLogin1 has run,
        // this is the user's name or stored email.
        profileText.setOnClickListener(v -> {
            String textEcom = profileText.getText().toString();
            EcommerceLoginV2 loginFragment =
                    EcommerceLoginV2.newInstance(sourceLim, textEcom, lostPasswordUrl);
            getNavigationController().navigateToFragment(loginFragment, FragmentAnim.RIGHT);
        });

        btncarrito = (Button) view.findViewById(R.id.ecomCarrito);
        // The counter shows total units across all cart entries, not the number of distinct
        // products.
        int totalProducts = getTotalProductAmount(EcomStaticDataHolder.getSimpleCart());
        btncarrito.setText(Integer.toString(totalProducts));

        ViewGroup.LayoutParams rl2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        productosFinales = null;

        // Keeps the soft keyboard closed when the screen appears, even though the search box is on
        // it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Refreshes the login views on every resume and, once the catalog has been drawn, redraws the
     * last category. Passing productosFinales != null as search keeps active search results on
     * screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        setupLoginViews();
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if (catalogShown) {
            showProducts(ultimofrom, productosFinales != null);
        }
    }


    /**
     * Redraws the breadcrumb, subcategories and products for category from, where 0 is the root.
     * With search true, only productosFinales is shown and the category list is cleared. It also
     * recomputes anteriorfrom for the back button and refreshes the cart counter.
     */
    @SuppressLint("CheckResult")
    public void showProducts(int from, boolean search) {
        catalogShown = true;
        catalogRecyclerView.getLayoutManager().scrollToPosition(0);
        ultimofrom = from;
        breadcrumb.removeAllViews();
        TextView text = new TextView(getActivity());
        text.setText("Todos / ");
        // The root crumb is coloured as a link only when there is somewhere to go back to, that
        // is, inside a category or while search results are shown.
        if (from != 0 || productosFinales != null) {
            text.setTextColor(Color.parseColor("#FF0099CC"));
        }
        // Clicking the root crumb also ends any search, because showProducts reads
        // productosFinales.
        text.setOnClickListener(v -> {
            productosFinales = null;
            showProducts(0, false);
        });
        breadcrumb.addView(text);

        ArrayList<Integer> posiciones = new ArrayList<>();

        anteriorfrom = from;
        ultimofrom = from;

        if (from != 0) {
            ArrayList<Categoria> cats = EcomStaticDataHolder.getEc().categorias;
            Categoria category;

            int id = from;

            // Walks from the current category up to the root, restarting the scan from index 0 (h
            // = -1) after each match to find the parent. posiciones ends up holding list indices
            // from the current category upward. For example, {id 5, parent 0} at index 0 and {id
            // 9, parent 5} at index 1 with from 9 give [1, 0]. An id that matches no category
            // leaves posiciones empty and anteriorfrom equal to from.
            for (int h = 0; h < cats.size(); h++) {
                category = cats.get(h);
                if (category.id == id) {
                    posiciones.add(h);
                    if (category.idPadre == 0) {
                        break;
                    }
                    id = category.idPadre;
                    h = -1;
                }
            }
            // A top-level category has only itself in its path, so back must lead to the root. The
            // value 1000 marks that case for performMyBackActionLogic.
            if (posiciones.size() == 1) {
                anteriorfrom = 1000;
            }


            Categoria categoria;
            // Crumbs are added root first. The crumb at j == 1 is the direct parent and becomes
            // the back target, so in the example above anteriorfrom becomes 5. The crumb at j == 0
            // is the current category and is not coloured.
            for (int j = posiciones.size() - 1; j >= 0; j--) {
                categoria = cats.get(posiciones.get(j));

                // Copied into a local variable so that each click listener captures its own
                // category id.
                int idaux = categoria.id;

                text = new TextView(getActivity());
                text.setText(String.format("%s / ", categoria.name));
                if (j == 1) {
                    anteriorfrom = idaux;
                }

                if (j != 0) {
                    text.setTextColor(Color.parseColor("#FF0099CC"));
                }
                text.setOnClickListener(v -> {
                    showProducts(idaux, false);
                });
                breadcrumb.addView(text);
            }
        }

        if (!search) {

            // Subcategories are the categories whose parent id equals from. At the root, where
            // from is 0, these are the top-level categories.
            List<Categoria> cats = new ArrayList<>();

            ArrayList<Categoria> catsList = EcomStaticDataHolder.getEc().categorias;
            Categoria cat;
            for (int i = 0; i < catsList.size(); i++) {
                cat = catsList.get(i);
                if (cat.idPadre == from) {
                    cats.add(cat);
                }
            }

            catalogAdapter.setCategories(cats);

            ArrayList<Producto> prods;
            if (productosFinales != null) {
                prods = productosFinales;
            } else {
                prods = new ArrayList<>();
                // At the root only the loose products in ec.productos, filled from otheritems, are
                // listed. Inside a category its own products are listed, from every category entry
                // that has that id.
                if (from == 0) {
                    ArrayList<Producto> prodsTotales = EcomStaticDataHolder.getEc().productos;
                    prods.addAll(prodsTotales);
                } else {

                    ArrayList<Categoria> categs = EcomStaticDataHolder.getEc().categorias;
                    Categoria category;

                    for (int h = 0; h < categs.size(); h++) {

                        category = categs.get(h);
                        if (category.id == from) {
                            prods.addAll(categs.get(h).productos);
                        }
                    }
                }
                ArrayList<Categoria> cats2 = EcomStaticDataHolder.getEc().categorias;
                Categoria categoria;

                ArrayList<Integer> idsBuscados = new ArrayList<>();
                idsBuscados.add(from);

                ArrayList<Integer> idsBuscar = new ArrayList<>();

                int comprobador = 0;
                while (comprobador == 0) {
                    comprobador = 1;
                    for (int h = 0; h < cats2.size(); h++) {
                        if (idsBuscados.contains(cats2.get(h).idPadre)) {
                            categoria = cats2.get(h);
                            for (Producto prod : categoria.productos) {
                                idsBuscar.add(cats2.get(h).id);
                            }
                            comprobador = 0;
                        }

                    }
                    idsBuscados.clear();
                    idsBuscados.addAll(idsBuscar);
                    idsBuscar.clear();
                }


            }
            catalogAdapter.setProducts(prods);
            Observable.just(0).observeOn(schedulers.ui()).subscribe(integer -> {
                catalogAdapter.notifyDataSetChanged();
            });
        } else {
            catalogAdapter.setProducts(productosFinales);
            catalogAdapter.setCategories(null);
            Observable.just(0).observeOn(schedulers.ui()).subscribe(integer -> {
                catalogAdapter.notifyDataSetChanged();
            });
        }

        // Refreshed on every redraw, so changes made on the cart screen show here after onResume.
        int totalProducts = getTotalProductAmount(EcomStaticDataHolder.getSimpleCart());
        btncarrito.setText(Integer.toString(totalProducts));
    }

    private void showFAQEmail(View view) {
        writeFAQEmail();
    }

    /**
     * setData comes after setType because each of these calls clears the value set by the other,
     * so the intent ends with mailto: data and no type. ACTION_SENDTO with mailto: offers email
     * apps in the chooser.
     */
    private void writeFAQEmail() {
        Intent mailIntent = new Intent(Intent.ACTION_SENDTO);
        mailIntent.setType("text/plain");

        mailIntent.setData(Uri.parse("mailto:"));
        mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{contactEmail});
        mailIntent.putExtra(Intent.EXTRA_SUBJECT, "Consulta");
        mailIntent.putExtra(Intent.EXTRA_TEXT, "Escriba su consulta:");

        startActivity(Intent.createChooser(mailIntent, "Enviar email"));
    }


    /**
     * Adds quantity units of a product to the cart. For isPrestashop it instead opens urlPrest in
     * the embedded WebView. The local path runs addProduct on a plain thread behind a
     * non-cancelable progress dialog and posts the result back through schedulers.ui().
     */
    public void startAddingProductProcess(Producto addingProduct, int quantity) {
        if (adding) return;
        if (isPrestashop) {
            ((RelativeLayout) view.findViewById(R.id.ecomRelativeWebView))
                    .setVisibility(View.VISIBLE);
            WebView web = (WebView) view.findViewById(R.id.ecomWebView);
            web.getSettings().setJavaScriptEnabled(true);
            // Returning false lets the WebView itself load the link instead of handing it to
            // another app.
            web.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        view.loadUrl(request.getUrl().toString());
                    }
                    return false;
                }
            });
            web.loadUrl(urlPrest);
        } else {
            // The flag is set before the dialog and the thread start, so a second tap that arrives
            // in the meantime returns at the guard above.
            adding = true;
            final ProgressDialog pd = new ProgressDialog(getActivity(), R.style.MyThemeDialogTransparent);
            pd.setCancelable(false);
            pd.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
            pd.show();
            pd.setContentView(R.layout.progress_dialog_layout);

            EcommerceModuleV2 fragment = this;
            // The add is padded to at least 500 ms so the dialog does not just flash. For example,
            // if addProduct takes 120 ms, the thread sleeps another 380 ms.
            new Thread(() -> {
                long beforeAdd = System.currentTimeMillis();
                String errorMessage = addProduct(addingProduct.id, quantity);
                long delay = 500;
                long msq = delay - (System.currentTimeMillis() - beforeAdd);
                if (msq > 0) {
                    SystemClock.sleep(msq);
                }

                // On the UI scheduler the counter is refreshed, the dialog closed and the guard
                // released. An add that was capped or limited by stock also shows addProduct's
                // message.
                Observable.just(0).observeOn(schedulers.ui()).subscribe(ignored -> {
                    int totalProducts = getTotalProductAmount(EcomStaticDataHolder.getSimpleCart());
                    btncarrito.setText(Integer.toString(totalProducts));
                    pd.dismiss();
                    adding = false;
                    if (errorMessage != null) {
                        Toast.makeText(fragment.getActivity(), errorMessage, Toast.LENGTH_SHORT).show();
                    }
                });
            }).start();
        }
    }


    /**
     * Merges quantity into the cart entry for id, caps the total at
     * AppConfig.ECOM_MAX_BUYABLE_ITEMS and then at the product's stock, and saves the cart. A
     * quantity of zero or less removes the entry. It returns a user message when fewer units than
     * requested were kept, otherwise null, and it runs off the main thread when called by
     * startAddingProductProcess.
     */
    public String addProduct(Integer id, int quantity) {
        String errorMessage = null;

        if (quantity > 0) {

            int existingQuantity = 0;
            if (EcomStaticDataHolder.getSimpleCart() != null && EcomStaticDataHolder.getSimpleCart().containsKey(id)) {
                existingQuantity = EcomStaticDataHolder.getSimpleCart().get(id);
            }

            quantity += existingQuantity;

            // Example with a limit of 10: 7 in the cart plus 5 requested gives 12, so added is 3
            // and the total becomes 10. If 10 are already in the cart, added is 0 and the other
            // message is used.
            if (quantity > AppConfig.ECOM_MAX_BUYABLE_ITEMS) {
                int added = AppConfig.ECOM_MAX_BUYABLE_ITEMS - existingQuantity;
                if (added == 0) {
                    errorMessage = "Ya tiene 10 unidades en su carrito.";
                } else {
                    errorMessage = "Ya tiene " + existingQuantity + " unidades en su carrito. Se han añadido " + added;
                }
                quantity = AppConfig.ECOM_MAX_BUYABLE_ITEMS;
            }

            Producto product = getProductData(id);

            if (product == null) {
                throw new RuntimeException("Product on cart should always exist");
            }

            // The stock check applies after the cap, so with 10 wanted and a stockQuantity of 6
            // the entry becomes 6. fetchProducts already set unmanaged stock to the cap, so only
            // managed stock can lower the amount here.
            if (product.manageStock && product.stockQuantity < quantity) {
                // Insuficiente stock.
                quantity = product.stockQuantity;
                errorMessage = "No se han añadido todos los productos por falta de stock. Ahora tiene " + quantity + " unidades en su carrito.";
            }

            // A managed product with 0 stock ends at 0, and its entry is removed rather than
            // stored as 0.
            if (quantity == 0) {
                EcomStaticDataHolder.getSimpleCart().remove(id);
            } else {
                EcomStaticDataHolder.getSimpleCart().put(id, quantity);
            }
        } else {
            EcomStaticDataHolder.getSimpleCart().remove(id);
        }

        // Every call writes the cart to disk immediately, including when the entry was removed.
        guardarFile();
        return errorMessage;
    }

    /**
     * Sums the quantities of all entries. For example, {4: 2, 9: 3} gives 5, and an empty cart
     * gives 0.
     */
    private int getTotalProductAmount(HashMap<Integer, Integer> simpleCart) {
        int totalProducts = 0;
        Collection<Integer> iterator = simpleCart.keySet();
        for (Integer numProducto : iterator) {
            int cantidad = simpleCart.get(numProducto);
            totalProducts += cantidad;
        }
        return totalProducts;
    }

    /**
     * Shares the bitmap of the tapped ImageButton as a JPEG together with a download text. aux
     * keeps the package name from its first digit onward, for example "com.app.shop123" gives
     * "123", or an empty string when there is no digit, and it becomes the n parameter of the
     * link. The button must hold a BitmapDrawable, or the cast throws.
     */
    public void shareIt(View v) {
        String explan = "";

        ImageButton im = (ImageButton) v;

        String aux = getActivity().getPackageName();
        int i;
        for (i = 0; i < aux.length(); i++) {
            if (Character.isDigit(aux.charAt(i))) {
                break;
            }
        }
        aux = aux.substring(i);

        Bitmap image = (((BitmapDrawable) im.getDrawable()).getBitmap());

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // The JPEG at quality 100 goes to a fixed file name in external storage, overwriting any
        // earlier copy, and is shared as a file URI. A write failure is only logged, and the
        // intent still points at the file.
        File f = new File(Environment.getExternalStorageDirectory() + File.separator + "temporary_file.jpg");
        try {
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(bytes.toByteArray());
            fo.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
        intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name_default));
        explan = "Descárgate la aplicación para ver este y otros productos en https://" + configHolder.general.getMarcablanca().url + "market/?op=app&n=" + aux + "&lang=es ";
        intent.putExtra(Intent.EXTRA_TEXT, explan);
        startActivity(Intent.createChooser(intent, "Share Image"));
    }

    /**
     * Opens the cart screen with the asset name and contactEmail.
     */
    @OnClick(R.id.ecomCarrito)
    public void verCarrito(View v) {
        EcommerceCartV2 cartFragment =
                EcommerceCartV2.newInstance(sourceLim, contactEmail);
        getNavigationController().navigateToFragment(cartFragment, FragmentAnim.RIGHT);
    }

    /**
     * Fetches the contact email, purchases URL and lost-password URL by POSTing
     * {"op":"extraData"}. It returns false on network or JSON errors, and doInBackground then
     * treats the whole load as failed. A non-200 reply still returns true, with the fallback
     * email.
     */
    public boolean getExtraData(String source) {
        String email;
        StringBuilder sb = new StringBuilder();
        try {

            if (EcomStaticDataHolder.getEc().marketType == Ecommerce.MarketType.WOOCOMMERCE) {
                // For WOOCOMMERCE, the numeric id after the last "id=" in the data URL is sent to
                // a fixed backend address instead. "...?id=42&lang=es" gives 42, ended by the "&",
                // and "...?id=42" gives 42, ended by the end of the string. A non-numeric id
                // raises NumberFormatException, which is outside the catch below.
                int idIndex = source.lastIndexOf("id=") + 3;
                int idIndEnd = source.indexOf("&", idIndex);
                int id;
                if (idIndEnd > 0) {
                    id = Integer.parseInt(source.substring(idIndex, idIndEnd));
                } else {
                    id = Integer.parseInt(source.substring(idIndex));
                }
                source = AppConfig.backendUrl("http://admin.appbuilder.example/?c=app_ecommerce&lang=es&id=" + id);
            }

            URL url = new URL(source);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("Accept", "application/json");
            conn.setRequestMethod("POST");


            org.json.simple.JSONObject jsonObject = new org.json.simple.JSONObject();
            jsonObject.put("op", "extraData");
            String sendThis = jsonObject.toJSONString();

            OutputStreamWriter os = new OutputStreamWriter(conn.getOutputStream());
            os.write(sendThis);
            os.flush();
            os.close();

            // On success the whole body is read as UTF-8 before parsing. Both branches disconnect
            // the connection.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                BufferedReader br = new BufferedReader(new InputStreamReader((conn.getInputStream()), "utf-8"));
                String line;
                while ((line = br.readLine()) != null) {
                    sb.append(line).append("\n");
                }
                br.close();
                conn.disconnect();


                String json = sb.toString();
                JSONObject jsonRootObject = new JSONObject(json);
                // getString throws when a key is missing, so a reply that lacks contactEmail,
                // show_purchases_url or lost_pwd_url ends in the catch and returns false.
                email = jsonRootObject.getString("contactEmail");

                EcomStaticDataHolder.setShow_purchases_url(jsonRootObject.getString("show_purchases_url"));
                if (EcomStaticDataHolder.getShow_purchases_url() != null) {
                    EcomStaticDataHolder.setShow_purchases_url(EcomStaticDataHolder.getShow_purchases_url().trim());
                    if (!EcomStaticDataHolder.getShow_purchases_url().startsWith("http://") &&
                            !EcomStaticDataHolder.getShow_purchases_url().startsWith("https://"))
                        EcomStaticDataHolder.setShow_purchases_url("http://" + EcomStaticDataHolder.getShow_purchases_url());
                    if (Uri.parse(EcomStaticDataHolder.getShow_purchases_url()) == null)
                        EcomStaticDataHolder.setShow_purchases_url(null);
                }
                String parsedLostPwd = jsonRootObject.getString("lost_pwd_url");
                if (parsedLostPwd != null) {
                    if (!parsedLostPwd.trim().equals("")) {
                        lostPasswordUrl = parsedLostPwd;
                    }
                }

            } else {
                conn.disconnect();
                email = "example@example.com";
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            return false;
        }
        // A reply of "failed" or a blank email leaves contactEmail as it was instead of
        // overwriting it.
        email = email.trim();
        if ("failed".equals(email)) {
            email = null;
        }

        if (email != null && String.valueOf(email).equals("")) {
            email = null;
        }

        if (email != null) {
            contactEmail = email;
        }

        return true;
    }

    /**
     * True when NumberFormat for the default locale consumes the whole string: "12" gives true and
     * "12a" gives false. The empty string also gives true, and locale grouping or decimal
     * separators are accepted, which is why onPostExecute additionally tries Integer.parseInt.
     */
    public boolean isNumeric(String cadena) {
        NumberFormat formatter = NumberFormat.getInstance();
        ParsePosition pos = new ParsePosition(0);
        formatter.parse(cadena, pos);
        return cadena.length() == pos.getIndex();
    }

    /**
     * Sorts a ascending in place and returns the same array. Each pass swaps the smallest
     * remaining value into position i, so {10, 2, 6} becomes {2, 6, 10}.
     */
    int[] selectionSort(int[] a) {
        for (int i = 0; i < a.length - 1; i++) {
            int index = i;
            for (int j = i + 1; j < a.length; j++) {
                if (a[j] < a[index]) {
                    index = j;
                }
            }
            int temp = a[i];
            a[i] = a[index];
            a[index] = temp;
        }

        return a;
    }

    /**
     * POSTs {"op":"productos"} to source and fills the shared Ecommerce object with categories,
     * their products and the loose otheritems products, including variations and prices with tax
     * added. A trimmed body of "1" sets couldnt_fetch_data and "5" sets not_registered_api, and
     * any exception also sets couldnt_fetch_data. It returns true only when neither flag is set.
     */
    private boolean fetchProducts(String source) {

        String json;
        JSONObject jsonRootObject;
        Producto producto;
        Categoria categoria;
        couldnt_fetch_data = false;
        not_registered_api = false;
        try {
            StringBuilder sb = new StringBuilder();
            String sendThis;

            URL url = new URL(source);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("Accept", "application/json");
            conn.setRequestMethod("POST");

            org.json.simple.JSONObject jsonObject = new org.json.simple.JSONObject();
            jsonObject.put("op", "productos");

            sendThis = jsonObject.toJSONString();

            OutputStreamWriter os = new OutputStreamWriter(conn.getOutputStream());
            os.write(sendThis);
            os.flush();
            os.close();

            // On a non-200 status the body stays empty. new JSONObject("") then throws below, and
            // the fetch counts as failed.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                BufferedReader br = new BufferedReader(new InputStreamReader((conn.getInputStream()), "utf-8"));
                String line;
                try {
                    while ((line = br.readLine()) != null) {
                        sb.append(line).append("\n");
                    }
                } finally {
                    br.close();
                }
            }
            conn.disconnect();

            json = sb.toString();
            if (json != null) {
                String control = json.trim();
                if (control.equals("1")) {
                    couldnt_fetch_data = true;
                } else if (control.equals("5")) {
                    not_registered_api = true;
                }
            } else {
                couldnt_fetch_data = true;
            }


            if (!couldnt_fetch_data && !not_registered_api) {
                jsonRootObject = new JSONObject(json);
                // When the key is missing, contactEmail falls back to a fixed address, and
                // showOnce hides the contact entry for that address.
                if (jsonRootObject.has("contactEmail")) {
                    contactEmail = jsonRootObject.getString("contactEmail");
                } else {
                    contactEmail = "example@example.com";
                }

                // getString turns the array value into text, which is then parsed again as an
                // array. A missing key throws, and the fetch fails.
                JSONArray categorias = new JSONArray(jsonRootObject.getString("categories"));

                for (int i = 0; i < categorias.length(); i++) {
                    categoria = new Categoria();
                    JSONObject category = categorias.getJSONObject(i);
                    // category_id is the category's own id and idcat is its parent id, 0 for top
                    // level. optInt gives 0 when a key is absent.
                    categoria.id = category.optInt("category_id");
                    categoria.idPadre = category.optInt("idcat");
                    categoria.name = category.optString("name");
                    categoria.imageUrl = category.optString("image");
                    JSONArray items = new JSONArray(category.optString("items"));

                    for (int j = 0; j < items.length(); j++) {
                        JSONObject productosJson = items.getJSONObject(j);

                        producto = new Producto();
                        producto.id = productosJson.optInt("item_id");
                        producto.name = productosJson.optString("name");
                        producto.price = productosJson.optString("price");
                        // Blank prices become "0" so that Float parsing in withTax receives a
                        // number.
                        if ("".equals(producto.price.trim())) {
                            producto.price = "0";
                        }
                        producto.oferta = productosJson.optString("offer");
                        // An offer sent as an empty JSON array "[]" is stored as no offer.
                        if (producto.oferta.equals("[]")) {
                            producto.oferta = "";
                        }
                        producto.imageUrl = productosJson.optString("image");
                        producto.descripcion = productosJson.optString("description");

                        // Taxable items get the rate of their tax class added to the price.
                        // "standard" is used when the class is missing, empty or "[]".
                        if (productosJson.optString("tax_status").equalsIgnoreCase("taxable")) {
                            String tax_class = productosJson.optString("tax_class");

                            if (tax_class == null || tax_class.isEmpty() || tax_class.equals("[]")) {
                                tax_class = "standard";
                            }
                            producto.price = withTax(producto.price, tax_class, jsonRootObject);
                        }

                        // Items without stock management get stockQuantity equal to the purchase
                        // cap, so the cart and stock checks can treat all products alike. Managed
                        // stock above the cap is clamped, so with a cap of 10 a stock of 25
                        // becomes 10.
                        producto.manageStock = productosJson.optBoolean("manage_stock");
                        producto.stockQuantity = productosJson.optInt("stock_quantity");
                        if (!producto.manageStock) {
                            producto.stockQuantity = AppConfig.ECOM_MAX_BUYABLE_ITEMS;
                        }
                        if (producto.stockQuantity > AppConfig.ECOM_MAX_BUYABLE_ITEMS) {
                            producto.stockQuantity = AppConfig.ECOM_MAX_BUYABLE_ITEMS;
                        }


                        JSONArray variations;
                        // optString gives an empty string when the key is absent, and that is
                        // treated as no variations.
                        String varText = productosJson.optString("variations");
                        if (!"".equals(varText)) {
                            variations = new JSONArray(varText);
                        } else {
                            variations = new JSONArray();
                        }
                        producto.variations = new ArrayList<>();
                        producto.variationAttributesHelp = new HashMap<>();

                        // Each variation becomes a Producto of its own. Fields that are missing,
                        // empty or "[]" are inherited from the parent item, and an item_id of 0
                        // reuses the parent's id.
                        for (int k = 0; k < variations.length(); k++) {
                            JSONObject variationJSON = variations.getJSONObject(k);

                            Producto var = new Producto();
                            int id = variationJSON.optInt("item_id");
                            if (id == 0) {
                                var.id = producto.id;
                            } else {
                                var.id = id;
                            }


                            String nm = variationJSON.optString("name");
                            if (nm == null || nm.isEmpty() || nm.equals("[]")) {
                                var.name = producto.name;
                            } else {
                                var.name = nm;
                            }


                            // A variation with its own price gets tax added separately. An
                            // inherited price already includes tax, so it is not taxed twice. In
                            // this branch only a missing or empty tax class defaults to
                            // "standard".
                            String pr = variationJSON.optString("price");
                            if (pr == null || pr.isEmpty() || pr.equals("[]")) {
                                var.price = producto.price;
                            } else {
                                var.price = pr;
                                if (productosJson.optString("tax_status").equalsIgnoreCase("taxable")) {
                                    String tax_class = productosJson.optString("tax_class");

                                    if (tax_class == null || tax_class.isEmpty()) {
                                        tax_class = "standard";
                                    }
                                    var.price = withTax(var.price, tax_class, jsonRootObject);
                                }
                            }

                            String offer = variationJSON.optString("offer");
                            if (offer == null || offer.isEmpty() || offer.equals("[]")) {
                                var.oferta = producto.oferta;
                            } else {
                                var.oferta = offer;
                            }

                            String urlImage = variationJSON.optString("image");
                            if (urlImage == null || urlImage.isEmpty() || urlImage.equals("[]")) {
                                var.imageUrl = producto.imageUrl;
                            } else {
                                var.imageUrl = urlImage;
                            }

                            String descrip = variationJSON.optString("description");
                            if (descrip == null || descrip.isEmpty() || descrip.equals("[]")) {
                                var.descripcion = producto.descripcion;
                            } else {
                                var.descripcion = descrip;
                            }

                            var.manageStock = variationJSON.optBoolean("manage_stock");
                            var.stockQuantity = variationJSON.optInt("stock_quantity");

                            if (!var.manageStock) {
                                var.stockQuantity = AppConfig.ECOM_MAX_BUYABLE_ITEMS;
                            }
                            if (var.stockQuantity > AppConfig.ECOM_MAX_BUYABLE_ITEMS) {
                                var.stockQuantity = AppConfig.ECOM_MAX_BUYABLE_ITEMS;
                            }


                            // Collects every variation's attribute values into the parent's
                            // variationAttributesHelp, as distinct values in first-seen order.
                            // Three variations with size S, M, S give size -> [S, M]. The put
                            // after the lookup stores a new list, or stores an existing one again.
                            var.variationAttributes = new HashMap<>();
                            JSONObject variationAttributesJsonObject = variationJSON.optJSONObject("variation_attributes");
                            if (variationAttributesJsonObject != null) {
                                Iterator<String> keys = variationAttributesJsonObject.keys();
                                while (keys.hasNext()) {
                                    String attrKey = keys.next();
                                    String attrValue = variationAttributesJsonObject.getString(attrKey);
                                    var.variationAttributes.put(attrKey, attrValue);
                                    ArrayList<String> attrValues;
                                    if (producto.variationAttributesHelp.containsKey(attrKey)) {
                                        attrValues = producto.variationAttributesHelp.get(attrKey);
                                        if (!attrValues.contains(attrValue))
                                            attrValues.add(attrValue);
                                    } else {
                                        attrValues = new ArrayList<>();
                                        attrValues.add(attrValue);
                                    }
                                    producto.variationAttributesHelp.put(attrKey, attrValues);
                                }
                            }

                            // Each variation keeps the parent's image URL even when it has an
                            // image of its own.
                            var.parentImageUrl = producto.imageUrl;
                            producto.variations.add(var);

                        }

                        categoria.addProducto(producto);
                    }

                    // Categories are appended to the shared Ecommerce object in feed order, and
                    // showProducts and the breadcrumb walk scan that list.
                    EcomStaticDataHolder.getEc().addCategoria(categoria);
                }

                // Items outside any category are the loose products shown at the root. They are
                // parsed with the category-item rules, except that an offer of "[]" is kept as it
                // is and variation fields are inherited only when missing or empty.
                JSONArray otherItems = new JSONArray(jsonRootObject.optString("otheritems"));

                for (int j = 0; j < otherItems.length(); j++) {
                    JSONObject productosJson = otherItems.getJSONObject(j);
                    producto = new Producto();
                    producto.id = productosJson.optInt("item_id");
                    producto.name = productosJson.optString("name");
                    producto.price = productosJson.optString("price");
                    if ("".equals(producto.price.trim())) {
                        producto.price = "0";
                    }
                    producto.oferta = productosJson.optString("offer");
                    producto.imageUrl = productosJson.optString("image");
                    producto.descripcion = productosJson.optString("description");

                    if (productosJson.optString("tax_status").equalsIgnoreCase("taxable")) {
                        String tax_class = productosJson.optString("tax_class");

                        if (tax_class == null || tax_class.isEmpty() || tax_class.equals("[]")) {
                            tax_class = "standard";
                        }
                        producto.price = withTax(producto.price, tax_class, jsonRootObject);
                    }

                    producto.manageStock = productosJson.optBoolean("manage_stock");
                    producto.stockQuantity = productosJson.optInt("stock_quantity");
                    if (!producto.manageStock) {
                        producto.stockQuantity = AppConfig.ECOM_MAX_BUYABLE_ITEMS;
                    }
                    if (producto.stockQuantity > AppConfig.ECOM_MAX_BUYABLE_ITEMS) {
                        producto.stockQuantity = AppConfig.ECOM_MAX_BUYABLE_ITEMS;
                    }

                    JSONArray variations;
                    String varText = productosJson.optString("variations");
                    if (!"".equals(varText)) {
                        variations = new JSONArray(varText);
                    } else {
                        variations = new JSONArray();
                    }
                    producto.variations = new ArrayList<>();
                    producto.variationAttributesHelp = new HashMap<>();
                    for (int k = 0; k < variations.length(); k++) {
                        JSONObject variationJSON = variations.getJSONObject(k);
                        Producto var = new Producto();
                        int id = variationJSON.optInt("item_id");
                        if (id == 0) {
                            var.id = producto.id;
                        } else {
                            var.id = id;
                        }

                        String nm = variationJSON.optString("name");
                        if (nm == null || nm.isEmpty()) {
                            var.name = producto.name;
                        } else {
                            var.name = nm;
                        }

                        String pr = variationJSON.optString("price");
                        if (pr == null || pr.isEmpty()) {
                            var.price = producto.price;
                        } else {
                            var.price = pr;

                            if (productosJson.optString("tax_status").equalsIgnoreCase("taxable")) {
                                String tax_class = productosJson.optString("tax_class");

                                if (tax_class == null || tax_class.isEmpty()) {
                                    tax_class = "standard";
                                }
                                var.price = withTax(var.price, tax_class, jsonRootObject);
                            }
                        }

                        String offer = variationJSON.optString("offer");
                        if (offer == null || offer.isEmpty()) {
                            var.oferta = producto.oferta;
                        } else {
                            var.oferta = offer;
                        }

                        String urlImage = variationJSON.optString("image");
                        if (urlImage == null || urlImage.isEmpty()) {
                            var.imageUrl = producto.imageUrl;
                        } else {
                            var.imageUrl = urlImage;
                        }

                        String descrip = variationJSON.optString("description");
                        if (descrip == null || descrip.isEmpty()) {
                            var.descripcion = producto.descripcion;
                        } else {
                            var.descripcion = descrip;
                        }

                        var.manageStock = variationJSON.optBoolean("manage_stock");
                        var.stockQuantity = variationJSON.optInt("stock_quantity");
                        if (!var.manageStock) {
                            var.stockQuantity = AppConfig.ECOM_MAX_BUYABLE_ITEMS;
                        }
                        if (var.stockQuantity > AppConfig.ECOM_MAX_BUYABLE_ITEMS) {
                            var.stockQuantity = AppConfig.ECOM_MAX_BUYABLE_ITEMS;
                        }

                        var.variationAttributes = new HashMap<>();
                        JSONObject variationAttributesJsonObject = variationJSON.optJSONObject("variation_attributes");
                        if (variationAttributesJsonObject != null) {
                            Iterator<String> keys = variationAttributesJsonObject.keys();
                            while (keys.hasNext()) {
                                String attrKey = keys.next();
                                String attrValue = variationAttributesJsonObject.getString(attrKey);
                                var.variationAttributes.put(attrKey, attrValue);
                                ArrayList<String> attrValues;
                                if (producto.variationAttributesHelp.containsKey(attrKey)) {
                                    attrValues = producto.variationAttributesHelp.get(attrKey);
                                    if (!attrValues.contains(attrValue))
                                        attrValues.add(attrValue);
                                } else {
                                    attrValues = new ArrayList<>();
                                    attrValues.add(attrValue);
                                }
                                producto.variationAttributesHelp.put(attrKey, attrValues);
                            }
                        }

                        var.parentImageUrl = producto.imageUrl;
                        producto.variations.add(var);
                    }


                    // Loose products are stored in ec.productos, which showProducts lists at the
                    // root.
                    EcomStaticDataHolder.getEc().addProducto(producto);
                }

                // Counts the direct children of each category by comparing parent ids over the
                // whole list. With categories 1, 2 (parent 1) and 3 (parent 1), category 1 gets 2
                // and the other two get 0.
                for (Categoria cat : EcomStaticDataHolder.getEc().categorias) {
                    int id = cat.id;
                    int subId = 0;
                    for (Categoria category : EcomStaticDataHolder.getEc().categorias) {
                        if (category.idPadre == id) {
                            subId++;
                        }
                    }
                    cat.subCategoryNumber = subId;
                }
            }

        } catch (Exception e) {
            // Any failure, including a body that is neither a status code nor valid JSON, is
            // reported as data that could not be fetched.
            e.printStackTrace();
            couldnt_fetch_data = true;
        }
        return !couldnt_fetch_data && !not_registered_api;
    }

    /**
     * Adds the percentage rate of the first tax entry in the root's "taxes" whose class matches.
     * Price "20" with rate "21" becomes 20 + 21 * 20 / 100 = 24.2, returned as the float string
     * "24.2". With no matching class the price comes back unchanged.
     */
    private static String withTax(String price, String taxClass, JSONObject jsonRootObject) throws JSONException {
        // A missing taxes key yields an empty string, whose array parse throws JSONException. That
        // exception propagates to the catch in fetchProducts and fails the fetch.
        JSONArray taxes = new JSONArray(jsonRootObject.optString("taxes"));
        for (int ta = 0; ta < taxes.length(); ta++) {
            JSONObject tax = taxes.getJSONObject(ta);
            if (tax.getString("class").equalsIgnoreCase(taxClass)) {
                String rate = tax.getString("rate");
                float rateFloat = Float.parseFloat(rate);
                float priceFloat = Float.parseFloat(price);
                return Float.toString(priceFloat + (rateFloat * priceFloat / 100));
            }
        }
        return price;
    }

    /**
     * Searches the names of all products, loose and per category, for the query while ignoring
     * case and accents, so "cafe" matches "Café con leche". Matches are kept in productosFinales
     * and shown with showProducts(0, true). When nothing matches, the search is cleared and a
     * toast is shown, and an empty query does nothing.
     */
    public void buscarLupa(View v) {
        findViewById(R.id.ecomMigas);
        EditText edit_txt = (EditText) findViewById(R.id.ecomBuscarLupa);
        if (edit_txt.getText().length() > 0) {
            productosFinales = new ArrayList<>();

            String buscado = edit_txt.getText().toString();

            // The copy leaves the shared product list unmodified while category products are
            // appended to it.
            ArrayList<Producto> prods = new ArrayList<>(EcomStaticDataHolder.getEc().productos);
            Producto prodbus;


            ArrayList<Categoria> categs = EcomStaticDataHolder.getEc().categorias;
            for (int i = 0; i < categs.size(); i++) {
                prods.addAll(categs.get(i).productos);
            }


            for (int i = 0; i < prods.size(); i++) {
                prodbus = prods.get(i);
                if (removeDiacriticalMarks(prodbus.name.toLowerCase()).contains(removeDiacriticalMarks(buscado.toLowerCase()))) {
                    productosFinales.add(prods.get(i));
                }
            }
            if (productosFinales.size() > 0) {
                showProducts(0, true);
            } else {
                productosFinales = null;
                Toast.makeText(getActivity(), "No coincide ningún producto", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * NFD splits a letter such as é into e plus a combining accent, and the regex then drops every
     * combining mark, so "Señal" becomes "Senal".
     */
    public static String removeDiacriticalMarks(String string) {
        return Normalizer.normalize(string, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "");
    }

    /**
     * measure(0, 0) passes UNSPECIFIED for both dimensions, so the result is the width the view
     * wants for its content, whatever the parent allows.
     */
    private int getWidthOfView(View view) {
        view.measure(0, 0);
        return view.getMeasuredWidth();
    }

    /**
     * Shows the tapped image in the zoom overlay and sizes its frame to a square as wide as the
     * screen. The tapped view must be an ImageView that holds a BitmapDrawable.
     */
    public void aumentarImagen(View v) {
        ImageView iv1;
        RelativeLayout mirel = (RelativeLayout) findViewById(R.id.ecom_imagenResize);
        FrameLayout rel = (FrameLayout) findViewById(R.id.zoomImageFrame);
        iv1= (ImageView) findViewById(R.id.ecom_imgresize);
        iv1.setBackgroundColor(Color.WHITE);
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;

        Bitmap image = ((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap();

        int w = image.getWidth();
        int h = image.getHeight();
        int pb = h * width / w;

        Drawable drawable = new BitmapDrawable(getResources(), image);
        iv1.setImageDrawable(drawable);

        rel.getLayoutParams().width = width;
        rel.getLayoutParams().height = width;

        mirel.setVisibility(View.VISIBLE);

        zoomingImage = true;
    }

    /**
     * Hides the overlay with INVISIBLE, so it keeps its layout space. Clearing zoomingImage
     * returns the back button to category navigation.
     */
    @OnClick(R.id.ecom_imagenResize)
    public void hideBigImage(View v) {
        v.setVisibility(View.INVISIBLE);
        zoomingImage = false;
    }

    /**
     * Finishes the hosting activity, not only this fragment.
     */
    public void home(View v) {
        getActivity().finish();
    }

    /**
     * Returns whether the press was consumed. A false result lets the navigation controller leave
     * this screen.
     */
    @Override
    public boolean onBackPressed() {
        return performMyBackActionLogic();
    }

    /**
     * The on-screen back arrows go through the navigation controller, so they follow the same path
     * as the system back press.
     */
    @OnClick({R.id.backBtnAbsolute, R.id.flecha2})
    public void performMyBackAction() {
        getNavigationController().backpressTrieggered(null);
    }

    /**
     * Closes one level per press, in this order: the WebView overlay, the variation panels, the
     * zoomed image, then the category path through anteriorfrom. The press is left unhandled only
     * when anteriorfrom is 0, which is the root.
     */
    private boolean performMyBackActionLogic() {
        int anterior;

        RelativeLayout scroll = (RelativeLayout) findViewById(R.id.variacion_relative);
        RelativeLayout relative = (RelativeLayout) findViewById(R.id.ecomRelative);

        boolean handle = true;
        ListView list = (ListView) findViewById(R.id.list_variacion);
        RelativeLayout relativeWeb = (RelativeLayout) view.findViewById(R.id.ecomRelativeWebView);
        if (relativeWeb.getVisibility() == View.VISIBLE) {
            relativeWeb.setVisibility(View.GONE);
        } else {
            if (scroll.getVisibility() == View.VISIBLE || list.getVisibility() == View.VISIBLE) {
                relative.setBackgroundColor(getResources().getColor(android.R.color.white));
                scroll.setVisibility(View.GONE);
                list.setVisibility(View.GONE);
            } else {
                if (zoomingImage) {
                    hideBigImage(findViewById(R.id.ecom_imagenResize));
                } else {
                    // showProducts sets 1000 for top-level categories, whose parent is the root.
                    if (anteriorfrom == 1000) {
                        showProducts(0, false);
                    } else {
                        anterior = anteriorfrom;
                        if (anterior == 0) {
                            handle = false;
                        } else {
                            showProducts(anterior, false);
                        }
                    }
                }
            }
        }
        return handle;
    }

    /**
     * Switches to the profile state and shows the saved full name, or the stored email when no
     * name is saved. Tapping the text opens the login screen to change the data.
     */
    private void mostrarLogin1() {
        view.findViewById(R.id.ecombotonregis1).setVisibility(View.GONE);
        view.findViewById(R.id.ecom_profile_button).setVisibility(View.VISIBLE);
        EcomPrefsManager.InnerManager ecom = prefsManager.get(sourceLim);
        String name = ecom.readFullName(null);
        TextView tv = view.findViewById(R.id.tvdebesestarregistrado1);
        tv.setTextSize(14);
        if (name == null) {
            tv.setText(ecom.readEmail(""));
        } else {
            tv.setText(name);
        }


        tv.setOnClickListener(this::modificarLogin1);
    }

    /**
     * After confirmation, only the stored email is removed. setupLoginViews treats the missing
     * email as logged out at its next check.
     */
    public void cerrarSesionEcom(View v) {
        new AlertDialog.Builder(getActivity())
                .setIcon(R.drawable.ic_warning)
                .setTitle("Cerrar sesión").setMessage("¿Estás seguro de que deseas cerrar sesión?")
                .setPositiveButton("Si",
                        (arg0, arg1) -> {
                            view.findViewById(R.id.ecombotonregis1).setVisibility(View.VISIBLE);
                            view.findViewById(R.id.ecom_profile_button).setVisibility(View.GONE);

                            EcomPrefsManager.InnerManager ecom = prefsManager.get(sourceLim);
                            ecom.rmEmail();

                            TextView tv = view.findViewById(R.id.tvdebesestarregistrado1);
                            tv.setOnClickListener(v1 -> {
                                modificarLogin1(v1);
                            });
                        })
                .setNegativeButton("No", null)
                .show();
    }

    public void showProductsUrlDialog(View v) {
        new AlertDialog.Builder(getActivity())
                .setIcon(R.drawable.ic_warning)
                .setTitle("Cerrar sesión").setMessage("Te redirigimos hacia la página web donde podrás ver tus pedidos y su estado actual hasta la entrega en tu domicilio.")
                .setPositiveButton("Si",
                        (arg0, arg1) -> {
                            String url = EcomStaticDataHolder.getShow_purchases_url();
                            if (!url.startsWith("http://") && !url.startsWith("https://"))
                                url = "http://" + url;
                            Uri webpage = Uri.parse(url);

                            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                            startActivity(intent);
                        })
                .setNegativeButton("Cancelar", null)
                .show();
    }

    /**
     * Opens the login screen prefilled with the stored email so it can be edited.
     */
    public void modificarLogin1(View v) {
        String emailPrev = prefsManager.get(sourceLim.trim()).readEmail("");
        EcommerceLoginV2 loginFragment = EcommerceLoginV2.newInstance(sourceLim, emailPrev, lostPasswordUrl);
        getNavigationController().navigateToFragment(loginFragment, FragmentAnim.RIGHT);
    }

    @OnClick(R.id.tvdebesestarregistrado1)
    public void registrarse1(View v) {
        EcommerceLoginV2 loginFragment =
                EcommerceLoginV2.newInstance(sourceLim, null, lostPasswordUrl);
        getNavigationController().navigateToFragment(loginFragment, FragmentAnim.RIGHT);
    }

    /**
     * Opens the in-app orders screen for the stored email. The profile menu calls this only for
     * the ECOMMERCE market type.
     */
    public void verPedidos1(View v) {
        String email = prefsManager.get(sourceLim.trim()).readEmail("");
        EcommerceOrdersV2 ordersFragment = EcommerceOrdersV2.newInstance(sourceLim, email);
        getNavigationController().navigateToFragment(ordersFragment, FragmentAnim.RIGHT);
    }


    //------------------------ Datos estáticos ------------------------------

    private static List<Producto> merged_product_list;


    /**
     * Looks up a product or variation by its cart token in the map built by generateProductsMap.
     * An unknown token throws, so a returned value is never null.
     */
    public static Producto getProductData(int productToken) {
        Producto prod = EcomStaticDataHolder.getProductMap().get(productToken);
        if (prod == null) {
            throw new RuntimeException();
        }
        return prod;
    }

    // Genera el mapa productToken -> Producto con el producto y sus variaciones (no tiene en cuenta la cantidad en este mapa).
    private static HashMap<Integer, Producto> generateProductsMap(Ecommerce ec) {
        merged_product_list = new ArrayList<>();
        HashMap<Integer, Producto> prods_map = new HashMap<>();
        if (EcomStaticDataHolder.getEc().productos != null) {
            expandCartInProducts(EcomStaticDataHolder.getEc().productos, prods_map);
        }
        if (EcomStaticDataHolder.getEc().categorias != null) {
            expandCartInCategories(EcomStaticDataHolder.getEc().categorias, prods_map);
        }
        return prods_map;
    }

    /**
     * A product with variations is entered only under its variations' ids, and its own id is not
     * added. A product without variations is entered under its own id.
     */
    private static void expandCartInProducts(ArrayList<Producto> productsList, HashMap<Integer, Producto> prods_map) {
        merged_product_list.addAll(productsList);
        for (Producto prod : productsList) {
            boolean addProduct = true;
            if (prod.variations != null && prod.variations.size() > 0) {
                addProduct = false;
                for (Producto var : prod.variations) {
                    prods_map.put(var.id, var);
                }
            }

            if (addProduct) {
                prods_map.put(prod.id, prod);
            }
        }
    }

    private static void expandCartInCategory(Categoria category, HashMap<Integer, Producto> prods_map) {
        if (category.productos != null) {
            expandCartInProducts(category.productos, prods_map);
        }
    }

    private static void expandCartInCategories(ArrayList<Categoria> categories, HashMap<Integer, Producto> prods_map) {

        for (Categoria category : categories) {
            expandCartInCategory(category, prods_map);
        }

    }

    /**
     * Prefetches every product image at low priority on the io scheduler, so that later list
     * binding can use Picasso's cache. The subscription goes into mCompositeDisposable, so it
     * stops with the fragment.
     */
    private void startFetchingImages() {
        EcommerceModuleV2 fragment = this;

        Disposable d = Observable
                .fromIterable(EcomStaticDataHolder.getEc().productos)
                .mergeWith(Observable.fromIterable(EcomStaticDataHolder.getEc().categorias)
                        .flatMap(category -> {
                            return Observable.fromIterable(category.productos);
                        }))
                .doOnNext(producto -> {
                    fragment.picasso.load(producto.imageUrl).priority(Picasso.Priority.LOW).fetch();
                })
                .subscribeOn(schedulers.io())
                .subscribe();

        mCompositeDisposable.add(d);

    }

    /**
     * Runs the catalog load. onPreExecute shows a dialog, doInBackground runs the network fetch,
     * and onPostExecute shows either an error dialog or the post-processing that ends in
     * showProducts. As an inner class it reads and writes the fragment's fields directly.
     */
    class Loader extends AsyncTask<Void, Void, Void> {
        ProgressDialog pd;
        private final boolean needLoad;

        Loader(boolean needLoad) {
            this.needLoad = needLoad;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog cannot be cancelled, so the user waits until onPostExecute or the timer
            // dismisses it.
            pd = new ProgressDialog(getActivity(), R.style.MyThemeDialogTransparent);
            pd.setCancelable(false);
            pd.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
            pd.show();
            pd.setContentView(R.layout.progress_dialog_loading);
        }

        @SuppressLint("CheckResult")
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Either failure shows a non-cancelable dialog whose button navigates back, leaving
            // the screen. alreadyFetched stays false in this case, so the next Loader fetches
            // again.
            if (couldnt_fetch_data || not_registered_api) {
                pd.dismiss();
                AlertDialog.Builder b = new AlertDialog.Builder(getActivity())
                        .setIcon(R.drawable.ic_warning)
                        .setTitle("Error").setCancelable(false)
                        .setPositiveButton("ok",
                                (arg0, arg1) -> getNavigationController().backpressTrieggered(null));
                if (couldnt_fetch_data) {
                    b.setMessage("No se han podido cargar los datos, disculpe la molestias.");
                } else if (not_registered_api) {
                    b.setMessage("No se han podido cargar los datos, disculpe la molestias.");
                }
                b.show();
            } else {
                // The token map must exist before the cart checks below, which look up every cart
                // token in it.
                EcomStaticDataHolder.setProductMap(generateProductsMap(EcomStaticDataHolder.getEc()));

                // Sort numeric attribute values of each product in ascending order.
                for (Producto producto : merged_product_list) {
                    HashMap<String, ArrayList<String>> variationAttributesHelp = producto.variationAttributesHelp;
                    if (variationAttributesHelp != null) {
                        for (ArrayList<String> varHelpList : variationAttributesHelp.values()) {

                            // A list is sorted only if every value parses fully as an integer.
                            // Otherwise its first-seen order is kept.
                            boolean isNumeric = true;
                            for (String varHelpString : varHelpList) {
                                if (!isNumeric(varHelpString)) {
                                    isNumeric = false;
                                } else {
                                    try {
                                        Integer.parseInt(varHelpString);
                                    } catch (NumberFormatException e) {
                                        isNumeric = false;
                                    }
                                }
                            }
                            if (isNumeric) {
                                // Each value is keyed by its int so that the sorted ints can be
                                // mapped back to the original strings. For example, ["10", "2",
                                // "6"] becomes ["2", "6", "10"].
                                HashMap<Integer, String> hmap = new HashMap<>(varHelpList.size());
                                int[] orderList = new int[varHelpList.size()];
                                for (int w = 0; w < orderList.length; w++) {
                                    String varHelpString = varHelpList.get(w);
                                    int intVal = Integer.parseInt(varHelpString);
                                    hmap.put(orderList[w] = intVal, varHelpString);
                                }

                                orderList = selectionSort(orderList);
                                varHelpList.clear();
                                for (int h : orderList) {
                                    String correspondingString = hmap.get(h);
                                    if (correspondingString == null) {
                                        throw new RuntimeException();
                                    }
                                    varHelpList.add(correspondingString);
                                }
                            }

                        }
                    }
                }

                // Await for 2000ms when data had to be loaded.
                long delay = 0;
                if (needLoad) {
                    delay = 2000;
                }
                // The timer runs on the io scheduler and delivers on the UI scheduler. If the
                // fragment is destroyed first, onDestroy clears the container and doOnDispose
                // still dismisses the dialog.
                mCompositeDisposable.add(Observable.timer(delay, TimeUnit.MILLISECONDS)
                        .subscribeOn(schedulers.io())
                        .observeOn(schedulers.ui())
                        .doOnDispose(() -> pd.dismiss())
                        .subscribe(tick -> {
                            boolean deleted = false;
                            // Unknown tokens are collected first and removed afterwards, because
                            // removing them while iterating keySet would throw
                            // ConcurrentModificationException.
                            ArrayList<Integer> tokensEliminar = new ArrayList<>();
                            for (Integer token : EcomStaticDataHolder.getSimpleCart().keySet()) {
                                if (EcomStaticDataHolder.getProductMap().get(token) == null) {
                                    tokensEliminar.add(token);
                                    deleted = true;
                                }
                            }
                            for (Integer token : tokensEliminar) {
                                EcomStaticDataHolder.getSimpleCart().remove(token);
                            }
                            if (deleted) {
                                Toast.makeText(getContext(), "Se han eliminado algunos productos porque ya no están disponibles.", Toast.LENGTH_LONG).show();
                            }

                            boolean deleteStockInfo = false;
                            // Amounts above managed stock are lowered to the stock, so 5 in the
                            // cart with a stock of 3 becomes 3, while a stock of zero removes the
                            // entry through the iterator. The put targets the current key, because
                            // prod.id equals the token, and replacing a value is not a structural
                            // change, so it is allowed during this iteration.
                            Iterator<Map.Entry<Integer, Integer>> entradas = EcomStaticDataHolder.getSimpleCart()
                                    .entrySet().iterator();
                            while (entradas.hasNext()) {
                                Map.Entry<Integer, Integer> entrada = entradas.next();
                                int token = entrada.getKey();
                                Producto prod = EcomStaticDataHolder.getProductMap().get(token);
                                if (prod == null) {
                                    throw new RuntimeException("Checked before, shouldn't fail.");
                                }
                                int amount = entrada.getValue();
                                if (prod.manageStock && amount > prod.stockQuantity) {
                                    if (prod.stockQuantity == 0) {
                                        entradas.remove();
                                    } else {
                                        EcomStaticDataHolder.getSimpleCart().put(prod.id, prod.stockQuantity);
                                    }
                                    deleteStockInfo = true;
                                }
                            }
                            if (deleteStockInfo) {
                                Toast.makeText(getContext(), "Se ha eliminado algunas unidades de producto por un stock insuficiente.", Toast.LENGTH_LONG).show();
                            }

                            // Out-of-stock products are removed from the lists only after the cart
                            // checks, and the token map is not rebuilt. The cart is then saved and
                            // the catalog drawn at key.
                            removeProductsOutOfStock(EcomStaticDataHolder.getEc());
                            guardarFile();
                            pd.dismiss();
                            showProducts(key, false);
                        }));
            }

        }

        /**
         * Applies the stock filter to the loose products and to the product list of every
         * category.
         */
        private void removeProductsOutOfStock(Ecommerce ec) {
            removeProductsOutOfStock(EcomStaticDataHolder.getEc().productos);
            for (Categoria c : EcomStaticDataHolder.getEc().categorias) {
                if (c.productos != null) {
                    removeProductsOutOfStock(c.productos);
                }
            }
        }

        /**
         * Iterates over a shallow clone, so removing items from the real list does not disturb the
         * loop. A plain product is removed when its stock is managed and 0. A product with
         * variations is removed only when none of them is unmanaged or has stock above 0.
         */
        private void removeProductsOutOfStock(ArrayList<Producto> productos) {
            for (Producto producto : ((ArrayList<Producto>) productos.clone())) {
                if (producto.variations == null || producto.variations.size() == 0) {
                    if (producto.stockQuantity == 0 && producto.manageStock) {
                        productos.remove(producto);
                    }
                } else {
                    boolean removeProduct = true;
                    for (Producto variation : producto.variations) {
                        if (variation.stockQuantity > 0 || !variation.manageStock) {
                            removeProduct = false;
                        }
                    }
                    if (removeProduct) {
                        productos.remove(producto);
                    }
                }
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The fetch is skipped once alreadyFetched is set on the shared Ecommerce object. That
            // flag is set only when every step succeeded, so a failure is retried by the next
            // Loader.
            if (!EcomStaticDataHolder.getEc().alreadyFetched) {
                boolean fetchOk = fetchProducts(source);
                String auxSource = source;
                // For the sync-backed source the extra data must also load. A failed product fetch
                // short-circuits the && so getExtraData is not called.
                if (auxSource.contains("creatuappSync")) {
                    if (fetchOk && getExtraData(auxSource)) {
                        fetchOk = true;
                    } else {
                        fetchOk = false;
                    }
                }
                if (fetchOk) {
                    EcomStaticDataHolder.getEc().alreadyFetched = true;
                }
            }
            return null;
        }
    }
    //------------------------ fin Datos estáticos ------------------------------

    // -------------------------------  Guardado ------------------------------
    private void guardarFile() {
        // Serializes the whole cart map with Java serialization to a private file named after the
        // trimmed asset name plus "mapProductos", overwriting the previous content. readCart reads
        // the same file. Errors are only logged.
        try {
            String auxSource = sourceLim.trim();
            FileOutputStream fout = getContext().openFileOutput(auxSource + "mapProductos", Context.MODE_PRIVATE);
            ObjectOutputStream oos = new ObjectOutputStream(fout);
            oos.writeObject(EcomStaticDataHolder.getSimpleCart());
            oos.close();
            fout.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the cart saved by guardarFile, or null when the file does not exist yet, cannot be
     * read or holds null.
     */
    private HashMap<Integer, Integer> readCart() {
        FileInputStream fin;
        HashMap<Integer, Integer> map = null;
        try {
            String auxSource = sourceLim.trim();
            fin = getContext().openFileInput(auxSource + "mapProductos");
            ObjectInputStream oin = new ObjectInputStream(fin);
            Object obj = oin.readObject();
            if (obj != null) {
                map = (HashMap<Integer, Integer>) obj;
            }
            oin.close();
            fin.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return map;
    }


// ------------------------------- Fin guardado -----------------------

    @Override
    public void onDestroy() {
        // clear disposes the Loader's timer and any image prefetch still running. Disposing the
        // timer before it fires still dismisses the loading dialog through doOnDispose.
        super.onDestroy();
        mCompositeDisposable.clear();
    }

    @OnClick(R.id.ecomRelativeHeader)
    public void doNothing(View v) {
        // Do nothing to disable such views.
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_ecommerce_module_v2;
    }
}

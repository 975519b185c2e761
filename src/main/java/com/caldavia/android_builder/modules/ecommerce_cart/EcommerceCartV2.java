/*
 * Shows the shopping cart of one store configuration and takes the user to checkout. The store is
 * identified by the name of an XML asset (source), whose data element gives the store URL. The
 * cart contents live in EcomStaticDataHolder's simple cart, a map from product id to quantity.
 * mostrar builds one row per entry, and quantity spinners feed anadirP, which updates that map,
 * refreshes the screen and writes it to a private file. tramitarPedido requires a logged-in user
 * and then runs LoaderPagoPaypal. That task POSTs the cart to the store backend and turns the
 * reply into a Usuario before opening the payment confirmation screen.
 */
package com.caldavia.android_builder.modules.ecommerce_cart;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.util.Xml;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldavia.android_builder.AppConfig;
import com.caldavia.android_builder.EnhancedFragment;
import com.caldavia.android_builder.R;
import com.caldavia.android_builder.modules.ecommerce.EcomPrefsManager;
import com.caldavia.android_builder.modules.ecommerce.EcomStaticDataHolder;
import com.caldavia.android_builder.modules.ecommerce.pojos.DatosCompra;
import com.caldavia.android_builder.modules.ecommerce.pojos.Producto;
import com.caldavia.android_builder.modules.ecommerce.pojos.Usuario;
import com.caldavia.android_builder.modules.ecommerce_login.EcommerceLoginV2;
import com.caldavia.android_builder.modules.ecommerce_orders.EcommerceOrdersV2;
import com.caldavia.android_builder.modules.ecommerce_payment_confirmation.EcommercePaymentConfirmationV2;
import com.caldavia.android_builder.navigationScreens.FragmentAnim;
import com.caldavia.android_builder.reactiveStreams.BaseSchedulerProvider;

import io.reactivex.Observable;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.simple.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public class EcommerceCartV2 extends EnhancedFragment {
    /**
     * Bundle keys shared by newInstance (which writes them) and onCreate (which reads them back
     * into source and contactEmail).
     */
    private static final String ARG_XML = "xml";
    private static final String ARG_CONTACT_EMAIL = "contactEmail";


    /**
     * Static so that LoaderPagoPaypal.onPostExecute can tell whether the screen still exists.
     * onViewCreated sets it and onDestroyView clears it, and a null value makes the task drop its
     * result.
     */
    public static Activity activity;
    /**
     * Base name of the XML asset read by parseSource. It also keys prefsManager entries and names
     * the file the cart is saved to.
     */
    private String source;
    private String contactEmail;
    /**
     * Set to true only when the checkout request returns a Usuario, before the payment checks run.
     */
    public boolean entrarCompra;
    @Inject
    BaseSchedulerProvider schedulers;
    @Inject
    EcomPrefsManager prefsManager;
    @BindView(R.id.root)
    ViewGroup rootView;

    public EcommerceCartV2() {//source es el nombre del xml origen
    }

    /**
     * Packs both arguments into the fragment's Bundle so they are restored by onCreate after the
     * system recreates the fragment.
     */
    public static EcommerceCartV2 newInstance(String source, String contactEmail) {
        EcommerceCartV2 fragment = new EcommerceCartV2();
        Bundle args = new Bundle();
        args.putString(ARG_XML, source);
        args.putString(ARG_CONTACT_EMAIL, contactEmail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_ecommerce_cart_v2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.source = getArguments().getString(ARG_XML);
            this.contactEmail = getArguments().getString(ARG_CONTACT_EMAIL);
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared only if it still points at this fragment's activity, so a later screen that
        // stored the same reference is not wiped out.
        if (activity == getActivity()) activity = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be set before mostrar and before any checkout, because onPostExecute and
        // llamadaDatosPaypal read this static reference.
        activity = getActivity();

        Button popupMenuButton = rootView.findViewById(R.id.ecom_profile_button);
        // The store URL decides what the "my orders" menu item does. parseSource returns null when
        // the asset or its data element is missing.
        String url = parseSource(source);

        // A URL containing this marker selects the isWooCommerce branch: orders are then shown on
        // a web page instead of in the app's orders screen.
        boolean isWooCommerce = url.contains("creatuappSync");
        popupMenuButton.setOnClickListener(v -> {
            // Creating the instance of PopupMenu
            PopupMenu popup = new PopupMenu(getActivity(), popupMenuButton);
            // Inflating the Popup using xml file
            popup.getMenuInflater().inflate(R.menu.ecom_profile, popup.getMenu());
            // registering popup with OnMenuItemClickListener
            popup.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.menuEcomMyOrders:
                        if (!isWooCommerce) {
                            verPedidos(null);
                        } else {
                            showProductsUrlDialog(null);
                        }
                        break;
                    case R.id.menuEcomModifyData:
                        modificarLogin(null);
                        break;
                    case R.id.menuEcomLogOut:
                        cerrarSesionEcom(null);
                        break;
                    case R.id.menuEcomContact:
                        showFAQEmail(null);
                        break;
                }
                return true;
            });
            // The contact item is hidden when contactEmail equals this fixed address (case
            // ignored), so the email composer is never offered with that recipient.
            if ("example@example.com".equalsIgnoreCase(contactEmail)) {
                popup.getMenu().findItem(R.id.menuEcomContact).setVisible(false);
            }
            popup.show();//showing popup menu
        });


        // A stored email of more than two characters counts as a logged-in user. mostrarLogin then
        // swaps the register button for the profile button, which tramitarPedido later checks.
        if (prefsManager.get(source).readEmail("").length() > 2) mostrarLogin();
        mostrar();
    }

    /**
     * Reads the XML asset and returns the first attribute of the data element; the last such
     * element wins because the loop keeps overwriting url. Any parse or I/O error is printed and
     * gives null.
     */
    private String parseSource(String source) {
        XmlPullParser parser;
        String url = null;
        try {
            parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            try (InputStream in = getContext().getAssets().open("xml/" + source + ".xml")) {
                parser.setInput(in, null);

                // The name is null for text events, but the event-type check runs first and
                // short-circuits, so compareTo only runs on start tags.
                while (parser.next() != XmlPullParser.END_DOCUMENT) {
                    String name = parser.getName();
                    if (parser.getEventType() == XmlPullParser.START_TAG && name.compareTo("data") == 0) {
                        String idEcommerce = parser.getAttributeValue(0);
                        url = idEcommerce;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }


    /**
     * Offers to open the page stored in EcomStaticDataHolder's show-purchases URL in a browser. It
     * is used for the isWooCommerce case instead of the in-app orders list.
     */
    public void showProductsUrlDialog(View view) {
        new AlertDialog.Builder(getActivity())
                .setIcon(R.drawable.ic_warning)
                .setTitle("Cerrar sesión")
                .setMessage("Te redirigimos hacia la página web donde podrás ver tus pedidos y su estado actual hasta la entrega en tu domicilio.")
                .setPositiveButton("Si", (dialog, which) -> {
                    String url = EcomStaticDataHolder.getShow_purchases_url();
                    if (!url.startsWith("http://") && !url.startsWith("https://"))
                        url = "http://" + url;
                    Uri webaddress = Uri.parse(url);
                    Intent gotoWeb = new Intent(Intent.ACTION_VIEW, webaddress);
                    startActivity(gotoWeb);
                })
                .setNegativeButton("Cancelar", null).show();
    }

    private void showFAQEmail(View view) {
        writeFAQEmail();
    }

    /**
     * ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. The recipient,
     * subject and body come from the extras.
     */
    private void writeFAQEmail() {
        Intent i = new Intent(Intent.ACTION_SENDTO);
        i.setType("text/plain");
        i.setData(Uri.parse("mailto:"));
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{contactEmail});
        i.putExtra(Intent.EXTRA_SUBJECT, "Consulta");
        i.putExtra(Intent.EXTRA_TEXT, "Escriba su consulta:");
        startActivity(Intent.createChooser(i, "Enviar email"));
    }


    /**
     * Rebuilds the whole product list from scratch. It is called on view creation and by anadirP
     * whenever a product drops to zero and its row must disappear.
     */
    private void mostrar() {
        RelativeLayout rl2 = rootView.findViewById(R.id.ecomCarritoProductos);
        // Rows from an earlier call are removed first; otherwise every rebuild would duplicate the
        // list.
        rl2.removeAllViews();
        // An empty cart only toggles the two containers. The subtotal is not recomputed in this
        // case.
        if (EcomStaticDataHolder.getSimpleCart().size() < 1) {
            rootView.findViewById(R.id.ecomCarritoProds).setVisibility(View.GONE);
            rootView.findViewById(R.id.ecomNoProds).setVisibility(View.VISIBLE);
        } else {
            cambiarSubtotal();

            // Keys are copied to a list so the loop does not iterate the live key set while
            // spinner callbacks may change the map.
            ArrayList<Integer> keys = new ArrayList<>(EcomStaticDataHolder.getSimpleCart().keySet());
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int i = 0;
            for (Integer key : keys) {
                Producto producto = EcomStaticDataHolder.getProductMap().get(key);
                // Every cart key must have a product in the product map. A missing one means the
                // two holders are out of sync, and this throws rather than showing a partial row.
                if (producto == null) throw new RuntimeException("Shouldn't be any removed product on cart.");
                i++;
                RelativeLayout fila = new RelativeLayout(getActivity());
                // Views are given ids in offset bands (row 300+i, image 400+i, name 500+i, price
                // 600+i, spinner 700+i, variations 1300+i). This keeps them unique inside a row
                // and lets RelativeLayout rules refer to them. The first product gets row id 301.
                fila.setId(i + 300);
                ImageView imagen = new ImageView(getActivity());
                imagen.setId(i + 400);

                Bitmap bitmap;
                if (producto.img != null) {
                    bitmap = producto.img;
                } else {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.no_imagen);
                    assignImage(producto, imagen);
                }
                // The thumbnail is a square of half the screen width minus 90 px. For example,
                // 1080 px wide gives 540 - 90 = 450 px per side. assignImage repeats the same
                // formula for downloaded images.
                int value = (metrics.widthPixels / 2) - 90;
                bitmap = Bitmap.createScaledBitmap(bitmap, value, value, true);
                imagen.setImageDrawable(new BitmapDrawable(getResources(), bitmap));

                TextView nombre = new TextView(getActivity());
                nombre.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                nombre.setTextColor(Color.BLACK);
                nombre.setId(i + 500);
                nombre.setTextSize(20);
                nombre.setText(producto.name);


                TextView variationAttributesTextView = new TextView(getActivity());
                variationAttributesTextView.setTextColor(Color.BLACK);
                variationAttributesTextView.setId(i + 1300);
                variationAttributesTextView.setTextSize(15);

                String variationAttributes = "";
                // Each attribute becomes "Key: value", with the first letter of the key
                // capitalised, and the pairs are joined with ", ". For example, color=red and
                // size=M become "Color: red, Size: M". Without attributes the text stays empty.
                if (producto.variationAttributes != null) {
                    String[] variations = new String[producto.variationAttributes.entrySet().size()];
                    int j = 0;
                    for (Map.Entry<String, String> entry : producto.variationAttributes.entrySet()) {

                        String key2 = entry.getKey();
                        key2 = key2.substring(0, 1).toUpperCase() + key2.substring(1);
                        variations[j] = key2 + ": " + entry.getValue();
                        j++;
                    }
                    variationAttributes = TextUtils.join(", ", variations);
                }

                variationAttributesTextView.setText(variationAttributes);


                TextView precio = new TextView(getActivity());
                precio.setTextColor(Color.BLACK);
                precio.setId(i + 600);
                precio.setGravity(Gravity.CENTER_VERTICAL);
                precio.setTextSize(17);
                // A non-empty offer price takes precedence over the normal price, the same rule
                // that cambiarSubtotal and getTotalPrice use. A decimal comma is turned into a
                // point before parsing, so "12,5" is shown as "12.50 €".
                if (producto.oferta != null && producto.oferta.length() > 0) {
                    float precioOferta = Float.parseFloat(producto.oferta.replace(',', '.'));
                    DecimalFormat df = new DecimalFormat("0.00");
                    df.setMaximumFractionDigits(2);
                    precio.setText(df.format(precioOferta) + " €");
                } else {
                    float precioNormal = Float.parseFloat(producto.price.replace(',', '.'));
                    DecimalFormat df = new DecimalFormat("0.00");
                    df.setMaximumFractionDigits(2);
                    precio.setText(df.format(precioNormal) + " €");
                }


                Spinner spinner = new Spinner(getActivity());
                spinner.setId(i + 700);
                // Spinner selection is the quantity. A selection equal to the stored quantity is
                // ignored, which filters out the callback fired by setSelection below and avoids a
                // needless rewrite of the saved cart.
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                        if (pos != EcomStaticDataHolder.getSimpleCart().get(producto.id)) {
                            anadirP(producto, pos);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                        // Do nothing.
                    }
                });
                // The spinner offers 0 to min(stock, 10). Products without stock management are
                // treated as having 10, so a stock of 4 gives the choices 0-4, and a stock of 25
                // gives 0-10.
                int stockQuantity = producto.stockQuantity;
                if (!producto.manageStock) {
                    stockQuantity = 10;
                }
                if (stockQuantity > 10) {
                    stockQuantity = 10;
                }
                String[] combo = new String[stockQuantity + 1];
                for (int j = 0; j < combo.length; j++) {
                    combo[j] = String.valueOf(j);
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                        android.R.layout.simple_spinner_dropdown_item,
                        combo);


                spinner.setAdapter(adapter);
                Integer simpleCartTam = EcomStaticDataHolder.getSimpleCart().get(producto.id);
                // The stored quantity must exist and fit within the offered range, otherwise
                // setSelection would point outside the adapter, so both cases throw.
                if (simpleCartTam == null) throw new RuntimeException();
                if (simpleCartTam > stockQuantity) throw new RuntimeException();
                spinner.setSelection(EcomStaticDataHolder.getSimpleCart().get(producto.id));


                View separador = new View(getActivity());
                // setBackground exists only from API 16, so on older devices the separator is
                // added without a background.
                if (Build.VERSION.SDK_INT >= 16)
                    separador.setBackground(getResources().getDrawable(android.R.color.black));

                //-------------------------------posicionamiento------------

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                layoutParams.setMargins(0, 20, 0, 50);
                fila.addView(imagen, layoutParams);


                layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.RIGHT_OF, imagen.getId());
                layoutParams.setMargins(20, 70, 0, 10);
                fila.addView(nombre, layoutParams);


                layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.RIGHT_OF, imagen.getId());
                layoutParams.addRule(RelativeLayout.BELOW, nombre.getId());
                // The price is aligned with the bottom of the spinner so both sit on the same line
                // to the right of the image.
                layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, spinner.getId());
                layoutParams.setMargins(20, 0, 0, 0);
                fila.addView(precio, layoutParams);


                layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.RIGHT_OF, imagen.getId());
                layoutParams.addRule(RelativeLayout.BELOW, precio.getId());
                layoutParams.setMargins(20, 10, 0, 0);
                fila.addView(variationAttributesTextView, layoutParams);


                layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.BELOW, nombre.getId());
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                fila.addView(spinner, layoutParams);


                layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 2);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                fila.addView(separador, layoutParams);


                layoutParams = null;
                // i is incremented before this point, so the else branch places the row below the
                // view whose id is one less than its own; for example, row 302 goes under row 301.
                if (i == 0) {
                    layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                } else {
                    layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.BELOW, fila.getId() - 1);
                }

                rl2.addView(fila, layoutParams);
                //-------------------------------fin posicionamiento------------
            }
        }
    }

    /**
     * A quantity of 0 removes the product and rebuilds the list so its row disappears. Any other
     * quantity only updates the map and the subtotal, because the row already shows the new
     * spinner value.
     */
    private void anadirP(Producto producto, int cuenta) {
        if (cuenta == 0) {
            EcomStaticDataHolder.getSimpleCart().remove(producto.id);
            mostrar();
        } else {
            EcomStaticDataHolder.getSimpleCart().put(producto.id, cuenta);
            cambiarSubtotal();
        }

        // After the in-memory update, the whole cart map is serialized to a private file named
        // after the trimmed source plus "mapProductos". Write errors are only printed, so the
        // in-memory cart and the file can differ.
        try {
            String cleanUrl = source.trim();
            FileOutputStream fos = getContext().openFileOutput(cleanUrl + "mapProductos", Context.MODE_PRIVATE);
            ObjectOutputStream os = new ObjectOutputStream(fos);
            os.writeObject(EcomStaticDataHolder.getSimpleCart());
            os.close();
            fos.close();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }


    @OnClick(R.id.ecombotonregis)
    public void registrarse(View view) {
        // Opens the login screen without a prefilled email, unlike modificarLogin.
        final EcommerceLoginV2 fragment = EcommerceLoginV2.newInstance(source, null, null);
        getNavigationController().navigateToFragment(fragment, FragmentAnim.RIGHT);
    }

    /**
     * Switches the header to the logged-in state. That state is read back through the register
     * button's visibility in tramitarPedido, and the user's full name is shown, or the stored
     * email when no name is saved.
     */
    private void mostrarLogin() {
        rootView.findViewById(R.id.ecombotonregis).setVisibility(View.GONE);
        rootView.findViewById(R.id.ecom_profile_button).setVisibility(View.VISIBLE);

        final EcomPrefsManager.InnerManager innerManager = prefsManager.get(source);
        String fullName = innerManager.readFullName(null);
        TextView tvdebesestarregistrado = rootView.findViewById(R.id.tvdebesestarregistrado);
        tvdebesestarregistrado.setTextSize(14);
        if (fullName == null) {
            tvdebesestarregistrado.setText(innerManager.readEmail(""));
        } else {
            tvdebesestarregistrado.setText(fullName);
        }
        tvdebesestarregistrado.setOnClickListener(this::modificarLogin);
    }


    public void cerrarSesionEcom(View view) {
        new AlertDialog.Builder(getActivity())
                .setIcon(R.drawable.ic_warning)
                .setTitle("Cerrar sesión")
                .setMessage("¿Estás seguro de que deseas cerrar sesión?")
                .setPositiveButton("Si", (dialog, which) -> {
                    rootView.findViewById(R.id.ecombotonregis).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.ecom_profile_button).setVisibility(View.GONE);

                    prefsManager.get(source).rmEmail();
                    TextView tvdebesestarregistrado = rootView.findViewById(R.id.tvdebesestarregistrado);
                    tvdebesestarregistrado.setText("Debes estar registrado para poder tramitar tus pedidos.");
                    tvdebesestarregistrado.setOnClickListener(v -> modificarLogin(v));
                })
                .setNegativeButton("No", null)
                .show();


    }


    public void modificarLogin(View view) {
        // The stored email is passed so the login screen opens for the current account.
        final String email = prefsManager.get(source).readEmail("");
        final EcommerceLoginV2 fragment = EcommerceLoginV2.newInstance(source, email, null);
        getNavigationController().navigateToFragment(fragment, FragmentAnim.RIGHT);
    }

    /**
     * Sums offer or normal price times quantity, and counts the units. For example, 2 × "3,50"
     * plus 1 × "10" gives "Subtotal: 17.00 € (3 Producto/s)". String.format uses the default
     * locale, so the decimal separator follows the device.
     */
    private void cambiarSubtotal() {
        float total = 0;
        int articulos = 0;

        ArrayList<Integer> keys = new ArrayList<>(EcomStaticDataHolder.getSimpleCart().keySet());
        TextView subtotal = rootView.findViewById(R.id.ecomSubtotal);
        for (Integer key : keys) {
            Producto producto = EcomStaticDataHolder.getProductMap().get(key);

            if(producto.oferta!=null && producto.oferta.length()>0){
                total += Float.parseFloat(producto.oferta.replace(',', '.')) * EcomStaticDataHolder.getSimpleCart().get(key);

            }else{
                total += Float.parseFloat(producto.price.replace(',', '.'))*EcomStaticDataHolder.getSimpleCart().get(key);
            }

            articulos += EcomStaticDataHolder.getSimpleCart().get(key);
        }

        subtotal.setText("Subtotal: " + String.format("%.2f",total) + " €" + " (" + articulos + " Producto/s)");
    }

    /**
     * Same sum as cambiarSubtotal without the unit count or display. Its value is sent to the
     * backend and compared with the free-shipping threshold.
     */
    private float getTotalPrice() {
        float total = 0;
        ArrayList<Integer> keys = new ArrayList<>(EcomStaticDataHolder.getSimpleCart().keySet());
        for (Integer key : keys) {
            Producto producto = EcomStaticDataHolder.getProductMap().get(key);
            if(producto.oferta!=null && producto.oferta.length()>0){
                total += Float.parseFloat(producto.oferta.replace(',', '.')) * EcomStaticDataHolder.getSimpleCart().get(key);
            }else{
                total += Float.parseFloat(producto.price.replace(',', '.'))*EcomStaticDataHolder.getSimpleCart().get(key);
            }
        }
        return total;
    }


    @OnClick(R.id.ecomcompra)
    public void tramitarPedido(View view) {
        // The register button is hidden only by mostrarLogin, so a GONE button means a logged-in
        // user. Otherwise the user is sent to the login screen instead of checking out.
        if (rootView.findViewById(R.id.ecombotonregis).getVisibility() == View.GONE) {
            if (EcomStaticDataHolder.getSimpleCart().size() > 0) {
                new LoaderPagoPaypal().execute();
            } else {
                Toast.makeText(getActivity(), "Tiene que añadir primero algún producto", Toast.LENGTH_SHORT).show();
            }
        } else {
            registrarse(null);

        }
    }

    /**
     * Runs the checkout request off the main thread, then chooses between an error dialog, a
     * warning toast, a free-shipping confirmation, or going straight to payment confirmation.
     */
    class LoaderPagoPaypal extends AsyncTask<Void, Void, Usuario> {
        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The cancel listener finishes the whole activity. setCancelable(false) right after it
            // stops back-press cancels, so only the dialog's own dismissal path remains.
            pd = ProgressDialog.show(getActivity(), "Cargando", "", true, true,
                    dialog -> getActivity().finish());
            pd.setCancelable(false);
        }

        @Override
        protected void onPostExecute(Usuario result) {
            pd.dismiss();
            // The static activity is null once the view has been destroyed, and the dialogs below
            // need it, so the result is then dropped.
            if (activity == null) return;

            if (result == null) {

                // A null result covers any failure in llamadaDatosPaypal (network, non-200 status,
                // missing JSON field). The dialog's only button navigates back.
                new AlertDialog.Builder(activity)
                        .setIcon(R.drawable.ic_warning)
                        .setTitle("Información")
                        .setCancelable(false)
                        .setMessage("No se puede procesar la compra en estos momentos. Disculpe las molestias.")
                        .setPositiveButton("Ok", (dialog, which) -> {
                            getNavigationController().backpressTrieggered(null);
                        })
                        .show();

            } else {
                entrarCompra = true;

                boolean datosRedsys = false;
                float totalprice = getTotalPrice();

                // Checkout is possible only when idClient has more than three characters, or when
                // both the merchant code and the Android licence fields have more than three
                // characters.
                if ((result.datosCompra.idClient != null && result.datosCompra.idClient.length() > 3) //paypal
                        || (result.datosCompra.codigo_comercio_redsys != null && result.datosCompra.codigo_comercio_redsys.length() > 3
                        && result.datosCompra.licencia_redsys_android != null && result.datosCompra.licencia_redsys_android.length() > 3))
                    datosRedsys = true;

                if (datosRedsys == false) {
                    Toast.makeText(activity, "No está disponible la opción de compra", Toast.LENGTH_LONG).show();
                } else if (result.datosCompra.shipping.equals("-1")) {
                    Toast.makeText(activity, "Ha superado el máximo de peso permitido en los envíos con correos, modifique su compra y vuelva a intentarlo.", Toast.LENGTH_LONG).show();
                } else if (result.datosCompra.shippingFree >= 0 && totalprice < result.datosCompra.shippingFree) {
                    new AlertDialog.Builder(activity)
                            .setIcon(R.drawable.ic_warning)
                            .setTitle("Gastos de envío")
                            .setCancelable(false)
                            .setMessage("El coste total de su compra es de " + String.format("%.2f", totalprice) + "€. El pedido mínimo de compra para que los gastos de envío sean gratuitos es de " + result.datosCompra.shippingFree + "€ ¿Desea continuar?")
                            .setPositiveButton("Si", (dialog, which) -> {
                                if (result.datosCompra.shippingFree >= 0 && totalprice < result.datosCompra.shippingFree)
                                    result.datosCompra.shippingFree = -1;

                                // The email is taken from preferences because neither response
                                // sets it. The user is stored in EcomStaticDataHolder, which the
                                // confirmation screen is opened after.
                                result.email = prefsManager.get(source).readEmail("");
                                EcomStaticDataHolder.setUser(result);

                                final EcommercePaymentConfirmationV2 fragment = EcommercePaymentConfirmationV2.newInstance(source);
                                getNavigationController().navigateToFragment(fragment, FragmentAnim.RIGHT);
                            })
                            .setNegativeButton("No", null)
                            .show();
                } else {


                    // This branch is reached only when the threshold test above was false, so
                    // shippingFree keeps its backend value here.
                    if (result.datosCompra.shippingFree >= 0 && totalprice < result.datosCompra.shippingFree)
                        result.datosCompra.shippingFree = -1;

                    result.email = prefsManager.get(source).readEmail("");
                    EcomStaticDataHolder.setUser(result);

                    final EcommercePaymentConfirmationV2 fragment = EcommercePaymentConfirmationV2.newInstance(source);
                    getNavigationController().navigateToFragment(fragment, FragmentAnim.RIGHT);

                }

            }
        }

        @Override
        protected Usuario doInBackground(Void... voids) {
            return llamadaDatosPaypal();
        }
    }

    /**
     * Builds the checkout request and returns the user and purchase data, or null on a non-200
     * status or on any exception, including those thrown by loadUsuario.
     */
    private Usuario llamadaDatosPaypal() {
        Usuario us = null;
        try {
            String url = parseSource(source, getActivity());
            // "&lang=es" is appended to the asset URL. When the sync marker is present, the URL is
            // replaced by the backend address built from the numeric id after the last "=", so a
            // URL ending "id=57" targets id 57.
            String url2 = parseSource(source, activity) + "&lang=es";

            int woocommerce = 0;
            if (url2.contains("creatuappSync")) {
                url2 = AppConfig.backendUrl("http://admin.shopbackend.example/?c=app_ecommerce&lang=es&id=" + Integer.parseInt(url.substring((url.lastIndexOf("=") + 1))));
                woocommerce = 1;
            }
            URL obj = new URL(url2);
            HttpURLConnection con = (HttpURLConnection) obj.openConnection();
            con.setDoOutput(true);
            con.setDoInput(true);
            con.setRequestProperty("Content-Type", "application/json");
            con.setRequestProperty("Accept", "application/json");
            con.setRequestMethod("POST");


            JSONObject jsonObject = new JSONObject();
            // The op value tells the backend which flow to use; the marker case also switches how
            // the user is built after the reply.
            if (woocommerce == 0)
                jsonObject.put("op", "datosPaypal");
            else
                jsonObject.put("op", "datosPaypalWoocommerce");
            jsonObject.put("totalprice", getTotalPrice());
            jsonObject.put("email", prefsManager.get(source).readEmail(""));

            // The cart map (product id to quantity) is placed in the JSON body as is, together
            // with the total from getTotalPrice, so the two agree with what the screen shows.
            jsonObject.put("productos", EcomStaticDataHolder.getSimpleCart());
            jsonObject.put("idEcommerce", Integer.parseInt(url.substring((url.lastIndexOf("=") + 1))));
            OutputStreamWriter wr = new OutputStreamWriter(con.getOutputStream());
            wr.write(jsonObject.toJSONString());
            wr.flush();
            wr.close();
            StringBuilder sb = new StringBuilder();
            int HttpResult = con.getResponseCode();
            // Only HTTP 200 is read. Any other status leaves us null, which onPostExecute reports
            // as an unavailable purchase.
            if (HttpResult == HttpURLConnection.HTTP_OK) {
                BufferedReader br = new BufferedReader(
                        new InputStreamReader(con.getInputStream(), "utf-8"));
                String line = null;
                while ((line = br.readLine()) != null) {
                    sb.append(line).append("\n");
                }
                br.close();

                org.json.JSONObject formallResponse = new org.json.JSONObject(sb.toString());
                // getInt and getString throw JSONException for a missing key, which the outer
                // catch turns into a null result.
                DatosCompra dcompra = new DatosCompra(formallResponse.getInt("paqueteria_correos"), formallResponse.getString("shipping"), formallResponse.getInt("shipping_free")
                        , formallResponse.getString("idClient"), formallResponse.getInt("tipo_servicio"), formallResponse.getInt("tipo_entrega_correospaq")
                        , formallResponse.getInt("tipo_entrega_oficina"), formallResponse.getInt("tipo_entrega_domicilio"), formallResponse.getString("datos_correospaq"), formallResponse.getString("datos_oficina"));


                dcompra.codigo_comercio_redsys = formallResponse.getString("redsys_merchant_code");
                dcompra.licencia_redsys_android = formallResponse.getString("redsys_android");
                dcompra.licencia_redsys_ios = formallResponse.getString("redsys_ios");
                // In the marker case this reply has no personal data, so loadUsuario fetches the
                // user with a second request. Otherwise the same reply provides the name and
                // address fields.
                if (woocommerce != 0) {
                    us = loadUsuario(dcompra);
                } else {

                    us = new Usuario(formallResponse.getString("name"), formallResponse.getString("surname"), formallResponse.getString("address"), formallResponse.getString("province"), formallResponse.getString("town"), formallResponse.getString("postcode"), formallResponse.getString("country"), dcompra);
                }
            }
            con.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return us;
    }

    /**
     * Same parsing as the private parseSource, but it reads assets through the given activity.
     * llamadaDatosPaypal calls it with both getActivity() and the static activity.
     */
    public String parseSource(String source, Activity activity) {
        XmlPullParser parser;
        String url = null;
        try {
            parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            try (InputStream in = activity.getAssets().open("xml/" + source + ".xml")) {
                parser.setInput(in, null);

                String idEcommerce = null;
                while (parser.next() != XmlPullParser.END_DOCUMENT) {
                    String name = parser.getName();

                    if (parser.getEventType() == XmlPullParser.START_TAG && name.compareTo("data") == 0) {
                        idEcommerce = parser.getAttributeValue(0);
                        url = idEcommerce;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Looks up the stored user on the store URL from the asset, with op "buscar", the saved email
     * and password, and the id after the last "=". The purchase data already fetched is attached
     * to the new Usuario.
     */
    private Usuario loadUsuario(DatosCompra dcompra) {
        Usuario us;
        String url = parseSource(source, getActivity());
        Usuario user = new Usuario();
        user.email = prefsManager.get(source).readEmail("");


        try {
            String urlString = url;
            URL obj = new URL(urlString);
            HttpURLConnection con = (HttpURLConnection) obj.openConnection();
            con.setDoOutput(true);
            con.setDoInput(true);
            con.setRequestProperty("Content-Type", "application/json");
            con.setRequestProperty("Accept", "application/json");
            con.setRequestMethod("POST");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("op", "buscar");
            jsonObject.put("email", user.email);
            jsonObject.put("idEcommerce", Integer.parseInt(url.substring((url.lastIndexOf("=") + 1))));
            jsonObject.put("password", prefsManager.get(source).readPassword(""));
            String jsonStr = jsonObject.toJSONString();
            OutputStreamWriter wr = new OutputStreamWriter(con.getOutputStream());
            wr.write(jsonStr);
            wr.flush();
            wr.close();
            StringBuilder sb = new StringBuilder();
            int HttpResult = con.getResponseCode();
            // On a non-200 status the buffer stays empty, so parsing it below throws JSONException
            // and the method returns null.
            if (HttpResult == HttpURLConnection.HTTP_OK) {
                BufferedReader br = new BufferedReader(
                        new InputStreamReader(con.getInputStream(), "utf-8"));
                String line = null;
                while ((line = br.readLine()) != null) {
                    sb.append(line).append("\n");
                }
                br.close();
            }
            con.disconnect();
            jsonStr = sb.toString();

            org.json.JSONObject formallResponse = new org.json.JSONObject(jsonStr);


            us = new Usuario(formallResponse.getString("name"), formallResponse.getString("surname"), formallResponse.getString("address"), formallResponse.getString("province"), formallResponse.getString("town"), formallResponse.getString("postcode"), formallResponse.getString("country"), dcompra);
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            us = null;
        }
        return us;
    }

    public void verPedidos(View view) {
        final String email = prefsManager.get(source).readEmail("");
        final EcommerceOrdersV2 fragment = EcommerceOrdersV2.newInstance(source, email);
        getNavigationController().navigateToFragment(fragment, FragmentAnim.RIGHT);
    }

    /**
     * Picks a download URL and loads the image on a new thread. The product's own URL is used only
     * if it matches Patterns.WEB_URL; otherwise parentImageUrl is used, which may itself be null.
     */
    private void assignImage(Producto producto, final ImageView imageView) {
        String url;
        // A blank image URL is treated as missing
        if (producto.imageUrl != null && producto.imageUrl.trim().equals("")) {
            // A blank imageUrl is overwritten on the shared product object, so later calls also
            // see it as missing.
            producto.imageUrl = null;
        }
        if (producto.img != null) {
            //Don't load image
            imageView.setImageBitmap(producto.img);
            return;
        } else if (producto.imageUrl == null) {
            url = producto.parentImageUrl;
        } else if (Patterns.WEB_URL.matcher(producto.imageUrl.trim()).matches()) {
            url = producto.imageUrl;
        } else {
            url = producto.parentImageUrl;
        }
        imageView.setImageResource(R.drawable.no_imagen);
        final String finalUrl = url;
        final EcommerceCartV2 cart = this;
        new Thread(() -> {
            Bitmap b = cart.getBitmap(finalUrl);
            if (b != null) {
                // The bitmap is cached on the product before the UI update, so the next mostrar
                // uses it directly instead of downloading again.
                producto.img = b;
                // The ImageView may only be touched on the main thread, so the update is posted to
                // the UI scheduler, and it is skipped when the fragment is no longer attached.
                Observable.just(0).observeOn(schedulers.ui()).subscribe(integer -> {
                    if (!cart.isAdded() || cart.getActivity() == null) return;
                    DisplayMetrics metrics = new DisplayMetrics();
                    cart.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);


                    int value = (metrics.widthPixels / 2) - 90;
                    Bitmap bitmap = Bitmap.createScaledBitmap(producto.img, value, value, true);


                    imageView.setImageDrawable(new BitmapDrawable(cart.getResources(), bitmap));
                });
            }

        }).start();

    }

    @Nullable
    private Bitmap getBitmap(String mUrl) {
        Bitmap mIcon11 = null;
        if (mUrl != null && Patterns.WEB_URL.matcher(mUrl.trim()).matches()) {
            URL url = null;
            try {
                url = new URL(mUrl.trim());
                URLConnection c = url.openConnection();

                try (InputStream is = c.getInputStream()) {
                    mIcon11 = BitmapFactory.decodeStream(is);
                } finally {
                    if (c instanceof HttpURLConnection) ((HttpURLConnection) c).disconnect();
                }
            } catch (OutOfMemoryError oume) {
                // Running out of memory is rethrown as a RuntimeException instead of returning
                // null; the I/O catch below only handles IOException.
                throw new RuntimeException(oume);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return mIcon11;
    }

    @OnClick(R.id.backButton)
    public void goBack() {
        // The back button uses the same navigation path as the error dialog in onPostExecute.
        getNavigationController().backpressTrieggered(null);
    }
}

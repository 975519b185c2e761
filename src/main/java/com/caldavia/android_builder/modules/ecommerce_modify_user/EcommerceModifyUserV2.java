/*
 * A fragment for editing a user's address and sending the changes to a server. newInstance stores
 * an asset name, and onCreate reads it back. onViewCreated reads a service URL from that asset,
 * takes the ecommerce id from it, and starts LoadUserAsyncTask, which fetches the user, fills the
 * address fields and replaces the shared user in EcomStaticDataHolder. The button runs modificarB,
 * which checks the fields, copies them into that shared user and starts Loader. Loader POSTs the
 * user through modificarUsuario and, when the result is 0, copies the address into the billing
 * fields and navigates back.
 */
package com.caldavia.android_builder.modules.ecommerce_modify_user;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caldavia.android_builder.EnhancedFragment;
import com.caldavia.android_builder.R;
import com.caldavia.android_builder.modules.ecommerce.EcomPrefsManager;
import com.caldavia.android_builder.modules.ecommerce.EcomStaticDataHolder;
import com.caldavia.android_builder.modules.ecommerce.Ecommerce_proxi;
import com.caldavia.android_builder.modules.ecommerce.pojos.Usuario;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.json.simple.JSONObject;
import org.xmlpull.v1.XmlPullParser;

public class EcommerceModifyUserV2 extends EnhancedFragment {

    private static final String ARG_XML = "xml";
    private static final String ARG_USER = "user";
    /**
     * Captured in onViewCreated so Loader can show its Toasts with it.
     */
    Activity activity;
    TextView tvdireccionF;
    TextView tvprovinciaF;
    TextView tvpoblacionF;
    TextView tvpaisF;
    TextView tvcpF;
    /**
     * Taken from the service URL in onViewCreated and written again onto the shared user by
     * modificarB before each submit.
     */
    int idEcom;
    @Inject
    EcomPrefsManager prefsManager;
    @BindView(R.id.root)
    ViewGroup rootView;
    /**
     * The service URL from the asset's data tag. modificarUsuario appends "&lang=es" to it, so it
     * is expected to already carry a query string.
     */
    String xml;
    /**
     * Asset base name. It is also the key passed to prefsManager.get and to Ecommerce_proxi.
     */
    private String xmlFile;

    public EcommerceModifyUserV2() {

    }

    /**
     * arg1 is the asset base name with no folder or extension. For example, "shop" makes
     * parseSource open assets/xml/shop.xml.
     */
    public static EcommerceModifyUserV2 newInstance(String arg1) {
        EcommerceModifyUserV2 fragment = new EcommerceModifyUserV2();
        Bundle args = new Bundle();
        args.putString(ARG_XML, arg1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            xmlFile = getArguments().getString(ARG_XML);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_ecommerce_modify_user_v2;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        // Runs on the main thread. For a URL ending in "?id=42", the line below sets idEcom to 42.
        // A null result or a non-numeric tail throws there.
        xml = parseSource(xmlFile, getActivity());
        // The ecommerce id is the value after the last '=' of the service URL
        idEcom = Integer.parseInt(xml.substring(xml.lastIndexOf("=") + 1));
        // The id is set on the shared user before it is passed to LoadUserAsyncTask.
        EcomStaticDataHolder.getUser().idEcommerce = idEcom;
        tvdireccionF = rootView.findViewById(R.id.ecomNewEditDireccionFact2);
        tvprovinciaF = rootView.findViewById(R.id.ecomNewEditProvinciaFact2);
        tvpoblacionF = rootView.findViewById(R.id.ecomNewEditPoblacionFact2);
        tvpaisF = rootView.findViewById(R.id.ecomNewEditPaisFact2);
        tvcpF = rootView.findViewById(R.id.ecomNewEditCPFact2);
        Button b = rootView.findViewById(R.id.ecomNewBotonLogin22);
        b.setOnClickListener(view1 -> modificarB());
        // Started after the TextView lookups, because its onPostExecute writes into those views.
        new LoadUserAsyncTask(EcomStaticDataHolder.getUser()).execute();
    }

    // Returns the first attribute of the "data" tag in assets/xml/<xmlFile>.xml
    public String parseSource(String xmlFile, Activity a) {
        // Stays null when no data tag exists or when any exception is caught. If several data tags
        // exist, the last one wins, because the loop reads to the end of the document.
        String xml = null;
        try {
            XmlPullParser parser = Xml.newPullParser();
            // With namespace processing off, getName returns the raw tag text as written.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            // try-with-resources closes the asset stream even when parsing throws.
            try (InputStream inputios = a.getAssets().open("xml/" + xmlFile + ".xml")) {
            parser.setInput(inputios, null);
            int eventType = parser.next();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // getName is null for non-tag events, but it is only compared inside the START_TAG
                // case.
                String name = parser.getName();
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (name.compareTo("data") == 0) {
                            // Takes the attribute at index 0 whatever its name, so the URL must be
                            // the tag's first attribute.
                            xml = parser.getAttributeValue(0);
                        }
                        break;
                }

                eventType = parser.next();
            }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return xml;
    }

    /**
     * Checks all five fields and sets an error on each one that fails, rather than stopping at the
     * first. ok drops to 0 on any failure.
     */
    public void modificarB() {

        int ok = 1;
        TextView direccionF = rootView.findViewById(R.id.ecomNewEditDireccionFact2);
        TextView provinciaF = rootView.findViewById(R.id.ecomNewEditProvinciaFact2);
        TextView poblacionF = rootView.findViewById(R.id.ecomNewEditPoblacionFact2);
        TextView paisF = rootView.findViewById(R.id.ecomNewEditPaisFact2);
        TextView cpF = rootView.findViewById(R.id.ecomNewEditCPFact2);

        if (direccionF.getText().length() < 1) {
            direccionF.setError("Tiene que introducir la direcci\u00f3n");
            ok = 0;
        }
        if (provinciaF.getText().length() < 1) {
            provinciaF.setError("Tiene que introducir la provincia");
            ok = 0;
        }
        if (poblacionF.getText().length() < 1) {
            poblacionF.setError("Tiene que introducir la poblaci\u00f3n");
            ok = 0;
        }
        if (paisF.getText().length() < 1) {
            paisF.setError("Tiene que introducir el pais");
            ok = 0;
        } else {
            // Builds a map from each country's display name, lowercased, to its ISO code, using
            // the device's default locale. The input must match that display name: "spain" passes
            // on an English device, "españa" on a Spanish one.
            Map<String, String> countries = new HashMap<String, String>();
            for (String iso : Locale.getISOCountries()) {
                Locale l = new Locale("", iso);
                countries.put(l.getDisplayCountry().toLowerCase(), iso);
            }
            if (!countries.containsKey(paisF.getText().toString().toLowerCase())) {
                paisF.setError("Tiene que introducir un pais v\u00e1lido");
                ok = 0;
            }
        }
        if (cpF.getText().length() < 1) {
            cpF.setError("Tiene que introducir el c\u00f3digo postal");
            ok = 0;
        } else if (cpF.getText().length() < 4 || cpF.getText().length() > 5) {
            cpF.setError("El c\u00f3digo postal no es v\u00e1lido");
            ok = 0;
        }

        if (ok != 0) {
            // The values are written into the shared user before the request, so the in-memory
            // user keeps them even if the server then reports an error.
            EcomStaticDataHolder.getUser().idEcommerce = idEcom;
            EcomStaticDataHolder.getUser().direccion = direccionF.getText().toString();
            EcomStaticDataHolder.getUser().provincia = provinciaF.getText().toString();
            EcomStaticDataHolder.getUser().poblacion = poblacionF.getText().toString();
            EcomStaticDataHolder.getUser().cp = cpF.getText().toString();
            EcomStaticDataHolder.getUser().pais = paisF.getText().toString();
            new Loader(EcomStaticDataHolder.getUser()).execute();
        }
    }

    /**
     * Returns the integer body of a 200 response, where 0 means success to Loader, and 1 for any
     * other status or any exception.
     */
    private int modificarUsuario(Usuario u) {
        try {
            // The language parameter is always "es".
            URL url = new URL(xml + "&lang=" + "es");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("Accept", "application/json");
            connection.setRequestMethod("POST");
            // Rebuilt here to turn the stored display names back into ISO codes for "country" and
            // "country_billing". A name not in the map gets a null value.
            Map<String, String> countries = new HashMap<String, String>();
            for (String iso : Locale.getISOCountries()) {
                Locale l = new Locale("", iso);
                countries.put(l.getDisplayCountry().toLowerCase(), iso);

            }
            JSONObject obj = new JSONObject();
            obj.put("email", u.email);
            obj.put("idEcommerce", u.idEcommerce);
            obj.put("address", u.direccion);
            obj.put("province", u.provincia);
            obj.put("town", u.poblacion);
            obj.put("postcode", u.cp);
            obj.put("country", countries.get(u.pais.toLowerCase()));
            obj.put("cif", u.cifF);
            obj.put("op", "modificar");
            obj.put("name", u.nombre);
            obj.put("surname", u.apellidos);
            obj.put("telephone", u.telefono);
            obj.put("address_billing", u.direccionF);
            obj.put("province_billing", u.provinciaF);
            obj.put("town_billing", u.poblacionF);
            obj.put("postcode_billing", u.cpF);
            obj.put("country_billing", countries.get(u.paisF.toLowerCase()));
            obj.put("cif_billing", u.cifF);
            // The same stored password is sent as both lastPassword and password.
            String lastPassword = prefsManager.get(xmlFile).readPassword("");
            obj.put("lastPassword", lastPassword);
            obj.put("password", lastPassword);
            // Writing the body sends the request, and getResponseCode then blocks until the server
            // answers.
            OutputStreamWriter os = new OutputStreamWriter(connection.getOutputStream());
            os.write(obj.toJSONString());
            os.flush();
            StringBuilder sb = new StringBuilder();
            // Any status other than 200 returns 1 without reading a body.
            if (connection.getResponseCode() == 200) {
                BufferedReader br = new BufferedReader(new InputStreamReader(connection.getInputStream(), "utf-8"));
                String responseLine = null;
                while ((responseLine = br.readLine()) != null) {
                    sb.append(responseLine);
                    sb.append("\n");

                }
                br.close();
                // The body must be a bare integer; anything else throws NumberFormatException,
                // which the catch reports as an error.
                return Integer.valueOf(sb.toString().trim());
            } else {
                return 1;
            }
        } catch (Exception e) {
            return 1;
        }
    }

    /**
     * Runs modificarUsuario off the main thread behind a progress dialog, then reports the outcome
     * on the main thread.
     */
    class Loader extends AsyncTask<Void, Void, Integer> {

        Usuario usu;
        ProgressDialog pd;

        public Loader(Usuario usu) {
            super();
            this.usu = usu;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = ProgressDialog.show(getContext(), "Cargando", "", true, false,
                    dialog -> getNavigationController().backpressTrieggered(null)) ;
        }

        @Override
        protected void onPostExecute(Integer errores) {
            pd.dismiss();
            // Only 0 counts as success. A body of "2", a non-200 status or an exception all show
            // the error Toast, and the screen stays open.
            if (errores == 0) {
                Toast.makeText(activity, "Se ha modificado al usuario.", Toast.LENGTH_SHORT).show();
                Usuario usuario = EcomStaticDataHolder.getUser();
                // Copies the submitted address, province, postcode and country into the billing
                // fields of the shared user.
                usuario.direccionF = usu.direccion;
                usuario.provinciaF = usu.provincia;
                usuario.cpF = usu.cp;
                usuario.paisF = usu.pais;
                getNavigationController().backpressTrieggered(null);
            } else {
                Toast.makeText(activity, "Se ha producido un error.", Toast.LENGTH_SHORT).show();
            }
        }


        @Override
        protected Integer doInBackground(Void... voids) {
            return modificarUsuario(this.usu);
        }
    }

    class LoadUserAsyncTask extends AsyncTask<Void, Void, Boolean> {

        private ProgressDialog pd;
        private Usuario user;

        LoadUserAsyncTask(Usuario user) {
            this.user = user;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A non-cancelable dialog blocks input until the user has loaded.
            this.pd = new ProgressDialog(getActivity());
            this.pd.setTitle("Cargando...");
            this.pd.setIndeterminate(true);
            this.pd.setCancelable(false);
            this.pd.show();
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            Ecommerce_proxi servicio = new Ecommerce_proxi(getContext(), xml, xmlFile);
            this.user = servicio.getUser(this.user);
            // A null user from the proxy is how failure is signalled.
            return this.user != null;
        }

        @Override
        protected void onPostExecute(Boolean cargado) {
            super.onPostExecute(cargado);
            this.pd.dismiss();
            if (cargado) {
                tvdireccionF.setText(this.user.direccion);
                tvprovinciaF.setText(this.user.provincia);
                tvpoblacionF.setText(this.user.poblacion);
                // user.pais is treated as an ISO code. Its display name in the device language is
                // what modificarB's country lookup expects when the form is submitted unchanged.
                Locale loc = new Locale("", this.user.pais);
                tvpaisF.setText(loc.getDisplayCountry());
                tvcpF.setText(this.user.cp);
                // From now on the loaded user is the shared one, and modificarB writes into it.
                EcomStaticDataHolder.setUser(this.user);
            } else {
                Toast.makeText(getContext(), "Ha ocurrido un error inesperado", Toast.LENGTH_LONG).show();
                // A failed load leaves the screen instead of showing empty fields.
                getNavigationController().backpressTrieggered(null);
            }
        }
    }
}

/*
 * Drives an e-commerce customer screen for login, registration, profile editing and password
 * recovery. Every request goes to one endpoint URL. onViewCreated reads that URL from the first
 * attribute of a data tag in an asset XML file, takes the shop id from the text after its last
 * '=', and appends the app language. Each click handler validates fields on the UI thread, then
 * starts an AsyncTask. The task's background method POSTs a JSON body with an "op" field and turns
 * the plain-text reply into an int code, which onPostExecute maps to toasts, field errors, panel
 * switches or saved preferences. State shared between steps lives in fields: xml, idEcom,
 * modificando, regis and emailAComprobar, and the recovery steps must run in order.
 */
package com.caldavia.android_builder.modules.ecommerce_login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Patterns;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldavia.android_builder.EnhancedFragment;
import com.caldavia.android_builder.R;
import com.caldavia.android_builder.modules.ecommerce.EcomPrefsManager;
import com.caldavia.android_builder.modules.ecommerce.pojos.Usuario;
import com.caldavia.android_builder.utils.LegacyUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.FutureTask;

import javax.inject.Inject;

import org.xmlpull.v1.XmlPullParser;

/**
 * Fragment whose layout stacks several panels (login, personal data, billing data,
 * forgot-password, recovery code); handlers switch between them by toggling visibility rather than
 * navigating.
 */
public class EcommerceLoginV2 extends EnhancedFragment {

    /**
     * Argument keys written by newInstance and read back in onCreate; the key named "modificar"
     * carries an email, not a flag.
     */
    private static final String ARG_XML = "xml";
    private static final String ARG_MODIFICAR = "modificar";
    private static final String ARG_LOST_PASSWORD_URL = "lostPasswordUrl";

    /**
     * Per-asset preference store keyed by xmlFile; it keeps the last email, password and full name
     * between sessions.
     */
    @Inject EcomPrefsManager prefsManager;
    @Inject LegacyUtils legacyUtils;

    private final static String TAG = "LoginActivity";

    /**
     * Asset name without folder or extension; parseSource opens "xml/" + xmlFile + ".xml", and the
     * same value selects the preference store.
     */
    private String xmlFile;
    /**
     * Email passed in through ARG_MODIFICAR; when it is longer than one character the fragment
     * starts in profile-edit mode for that user.
     */
    private String emailIntent;
    /**
     * Web page opened for password recovery when the endpoint URL contains "creatuappSync".
     */
    private String lostPasswordUrl;

    /**
     * After onViewCreated, xml holds the endpoint URL with "&lang=" appended, not XML text; every
     * request method posts to it.
     */
    private String xml,newXml;

    /**
     * Shop id sent as idEcommerce in login, register, lookup and modify requests; it is parsed
     * from the URL in onViewCreated.
     */
    private int idEcom;

    private Activity activity;
    /**
     * modificando becomes true only after getUsuario fills the form, and it makes submits go to
     * ModificarUsuarioTask instead of RegistrarTask; regis is true while the registration panel
     * opened by registrarse is showing, so onBackPressed handles back.
     */
    private boolean modificando,regis;
    /**
     * Email that received a recovery code; it is set in LoaderEnviarCode and sent again by
     * comprobarCode, so the code step only works after a successful send step.
     */
    private String emailAComprobar;

    /**
     * Root of the inflated layout; every view lookup in this class goes through it.
     */
    @BindView(R.id.root) ViewGroup rootView;

    /**
     * Packs the asset name, the optional email to edit and the optional lost-password URL into the
     * arguments bundle; any of them may be null.
     */
    public static EcommerceLoginV2 newInstance(String xml, String modificar, final String lostPasswordUrl) {
        EcommerceLoginV2 fragment = new EcommerceLoginV2();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_XML, xml);
        bundle.putString(ARG_MODIFICAR, modificar);
        bundle.putString(ARG_LOST_PASSWORD_URL, lostPasswordUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_ecommerce_login_v2;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all three fields stay null, and onViewCreated then passes a null asset
        // name to the preference store and to parseSource.
        if (getArguments() == null) return;
        this.xmlFile = getArguments().getString(ARG_XML);
        this.emailIntent = getArguments().getString(ARG_MODIFICAR);
        this.lostPasswordUrl = getArguments().getString(ARG_LOST_PASSWORD_URL);
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These flags are reset each time the view is created, so a recreated view starts in plain
        // login mode even if the fragment object survives.
        modificando = false;
        regis = false;
        idEcom = 0;

        // Installs keyboard-hiding touch listeners on the whole login container before the text
        // colours are forced below.
        setupUI(rootView.findViewById(R.id.relativeEcomLogin));
        // Forces a white background and black text on every input and button of the login,
        // personal-data and main-button views, regardless of the theme.
        rootView.findViewById(R.id.relativeEcomLogin).setBackgroundColor(Color.WHITE);
        ((EditText) rootView.findViewById(R.id.ecomLoginEditEmail)).setTextColor(Color.BLACK);
        ((EditText) rootView.findViewById(R.id.ecomLoginEditPass)).setTextColor(Color.BLACK);
        ((Button) rootView.findViewById(R.id.ecomLoginBotonLogin)).setTextColor(Color.BLACK);
        ((TextView) rootView.findViewById(R.id.ecomLoginCreate)).setTextColor(Color.BLACK);
        ((EditText) rootView.findViewById(R.id.ecomNewEditNombre)).setTextColor(Color.BLACK);
        ((EditText) rootView.findViewById(R.id.ecomNewEditEmail)).setTextColor(Color.BLACK);
        ((EditText) rootView.findViewById(R.id.ecomNewEditApellidos)).setTextColor(Color.BLACK);
        ((EditText) rootView.findViewById(R.id.ecomNewEditDireccion)).setTextColor(Color.BLACK);
        ((EditText) rootView.findViewById(R.id.ecomNewEditProvincia)).setTextColor(Color.BLACK);
        ((EditText) rootView.findViewById(R.id.ecomNewEditPoblacion)).setTextColor(Color.BLACK);
        ((EditText) rootView.findViewById(R.id.ecomNewEditCP)).setTextColor(Color.BLACK);
        ((EditText) rootView.findViewById(R.id.ecomNewEditPais)).setTextColor(Color.BLACK);
        ((EditText) rootView.findViewById(R.id.ecomNewEditTelefono)).setTextColor(Color.BLACK);
        ((EditText) rootView.findViewById(R.id.ecomNewEditPass)).setTextColor(Color.BLACK);
        ((Button) rootView.findViewById(R.id.ecomNewBotonLogin)).setTextColor(Color.BLACK);

        // Prefills the login email with the one saved after the last successful login; readEmail
        // returns "" when nothing is stored.
        EcomPrefsManager.InnerManager manager = prefsManager.get(xmlFile);
        String email = manager.readEmail("");
        ((EditText) rootView.findViewById(R.id.ecomLoginEditEmail)).setText(email);

        this.activity = getActivity();
        // The asset must hold a data tag whose first attribute is a URL ending in "=<integer>", or
        // the parse on the next line throws.
        this.xml = parseSource(this.xmlFile);
        // El id del ecommerce es el valor tras el último '=' de la URL
        this.idEcom = Integer.parseInt(this.xml.substring(this.xml.lastIndexOf("=") + 1));

        // The language is appended only after idEcom is read, because after this line the last '='
        // in the URL belongs to lang; for example "...=7" becomes "...=7&lang=es".
        this.xml = this.xml + "&lang=" + legacyUtils.getLang();

        // The "create account" text switches to the registration panel and sets regis.
        rootView.findViewById(R.id.ecomLoginCreate).setOnClickListener(view1 -> registrarse());

        // A null, empty or one-character email keeps the plain login panel; anything longer starts
        // the profile lookup.
        if (emailIntent != null && emailIntent.length() > 1) {
            modificarDatos(emailIntent);
        }

        // On a "creatuappSync" endpoint the forgot-password link opens lostPasswordUrl, so the
        // link is hidden when no such URL was given.
        if (xml.contains("creatuappSync") && lostPasswordUrl == null) {
            rootView.findViewById(R.id.ecomLoginOlvidarPass).setVisibility(View.GONE);
        }
    }

    /**
     * Walks every parser event and, for each start tag named "data", keeps the value of its first
     * attribute, so the last data tag wins. Any exception is printed and the value found so far is
     * returned, or null if none was found.
     */
    public String parseSource(String xmlname) {

        String s = null;
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);

            // The asset stream is closed by try-with-resources even when parsing fails midway.
            try (InputStream in = getContext().getAssets().open("xml/" + xmlname + ".xml")) {
            parser.setInput(in, null);

            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                String name = null;
                // getName is null for text and end-document events; it is only compared inside the
                // START_TAG check, which avoids a null dereference.
                name = parser.getName();

                if (parser.getEventType() == XmlPullParser.START_TAG) {
                    if (name.compareTo("data") == 0) {
                        // The attribute is taken by position 0, not by name, so attribute order in
                        // the asset matters.
                        s = parser.getAttributeValue(0);
                    }
                }
            }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    @OnClick(R.id.ecomLoginBotonLogin)
    public void comprobarLogin(View view) {

        TextView email = rootView.findViewById(R.id.ecomLoginEditEmail);
        TextView pass = rootView.findViewById(R.id.ecomLoginEditPass);

        boolean ok = true;

        if (!(Patterns.EMAIL_ADDRESS.matcher(email.getText()).matches())) {

            email.setError("Tiene que introducir un email válido");
            ok = false;
        }

        // Password rule shared with registration and recovery: at least 4 characters, with no
        // other constraint.
        if (pass.getText().length() < 4) {

            pass.setError("Tiene que introducir una contraseña de mínimo 4 caracteres");
            ok = false;
        }

        if (ok) {

            Usuario user = new Usuario();
            user.email = email.getText().toString();
            user.contrasena = pass.getText().toString();
            user.idEcommerce = idEcom;

            new LoginTask(user).execute();
        }
    }

    /**
     * Returns 0 for accepted credentials, 1 for rejected ones and 2 for a transport failure. Reply
     * "0" gives 0 and "1" gives 1. Reply "ok-ss-Ana" saves full name "Ana" and gives 0. Any other
     * text, such as "error", gives 1. A non-200 status or any exception gives 2.
     */
    private int comprobarUsuario(Usuario usuario){
        HttpURLConnection conn = null;
        try {

            URL url = new URL(xml);

            conn = (HttpURLConnection) url.openConnection();
            conn.setDoOutput(true);
            conn.setDoInput(true);
            // The body is JSON with op "comprobar"; the reply is read as plain text, not as JSON.
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("Accept", "application/json");
            conn.setRequestMethod("POST");
            org.json.simple.JSONObject jo = new org.json.simple.JSONObject();

            jo.put("op","comprobar");
            jo.put("email",usuario.email);
            jo.put("idEcommerce",usuario.idEcommerce);
            jo.put("password",usuario.contrasena);

            // The request body is written and its writer closed before getResponseCode, which
            // sends the request and waits for the reply.
            try (OutputStreamWriter os = new OutputStreamWriter(conn.getOutputStream())) {
                os.write(jo.toJSONString());
                os.flush();
            }

            StringBuilder sb = new StringBuilder();



            // The body is read only for HTTP 200; any other status skips straight to code 2.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {

                try (BufferedReader br = new BufferedReader(
                        new InputStreamReader(conn.getInputStream(), "utf-8"))) {
                    String line = null;
                    while ((line = br.readLine()) != null) {
                        // Each line gets a newline appended; trim afterwards removes the trailing
                        // one, so a reply "0\n" still matches case "0".
                        sb.append(line).append("\n");
                    }
                }
                String respuesta = sb.toString().trim();


                switch(respuesta){
                    case "1":
                        return 1;
                    case "0":

                        return 0;
                }

                // Respuesta con el nombre completo: "ok-ss-<nombre>"
                String[] respuestaSPlit = respuesta.split("-ss-");

                if (respuestaSPlit.length > 1) {

                    if (respuestaSPlit[0].equals("ok")) {
                        String nombre = respuestaSPlit[1];
                        prefsManager.get(xmlFile).saveFullName(nombre);
                        return 0;
                    }

                    // A separated reply whose first part is not "ok" counts as wrong credentials,
                    // the same as an unknown reply without the separator.
                    return 1;
                } else {

                    return 1;
                }
            } else {

                return 2;
            }

        } catch (Exception e) {
            return 2;
        } finally {
            // The connection is released on every path, including the early returns inside the
            // switch.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Shared handler for two buttons. ecomNewBotonLogin validates the personal-data panel. The
     * other id validates the billing panel, which is only reached after the first button was
     * pressed with checkBoxFact unchecked. Both paths end in RegistrarTask or ModificarUsuarioTask
     * depending on modificando.
     */
    @OnClick({R.id.ecomNewBotonLogin, R.id.ecomLoginAtras})
    public void comprobarRegistro(View view) {
        TextView nombre = rootView.findViewById(R.id.ecomNewEditNombre);
        TextView apes = rootView.findViewById(R.id.ecomNewEditApellidos);
        TextView email = rootView.findViewById(R.id.ecomNewEditEmail);
        TextView direc = rootView.findViewById(R.id.ecomNewEditDireccion);
        TextView provi = rootView.findViewById(R.id.ecomNewEditProvincia);
        TextView pobla = rootView.findViewById(R.id.ecomNewEditPoblacion);
        TextView pais = rootView.findViewById(R.id.ecomNewEditPais);
        TextView cp = rootView.findViewById(R.id.ecomNewEditCP);
        TextView tlf = rootView.findViewById(R.id.ecomNewEditTelefono);
        TextView pass = rootView.findViewById(R.id.ecomNewEditPass);

        // The trimmed country name is used both to validate and as the value stored in Usuario, so
        // surrounding spaces never reach the request.
        String paisStr = pais.getText().toString().trim();

        // Views are compared by identity, so any view other than the main button takes the billing
        // branch.
        if (view == rootView.findViewById(R.id.ecomNewBotonLogin)) {

            boolean ok = true;

            if (nombre.getText().length() < 1) {

                nombre.setError("Tiene que introducir el nombre");
                ok = false;
            }

            if (apes.getText().length() < 1) {

                apes.setError("Tiene que introducir los apellidos");
                ok = false;
            }

            if (!(Patterns.EMAIL_ADDRESS.matcher(email.getText()).matches())) {

                email.setError("Tiene que introducir un email válido");
                ok = false;
            }

            if (direc.getText().length() < 1) {

                direc.setError("Tiene que introducir la dirección");
                ok = false;
            }

            if (provi.getText().length() < 1) {

                provi.setError("Tiene que introducir la provincia");
                ok = false;
            }

            if (pobla.getText().length() < 1) {

                pobla.setError("Tiene que introducir la población");
                ok = false;
            }

            if (paisStr.length() < 1) {

                pais.setError("Tiene que introducir el pais");
                ok = false;
            } else {
                // Builds a map from each ISO country's display name, lower-cased in the default
                // locale, to its code; the typed name must equal one of those names ignoring case.
                // In an English default locale "spain" passes and maps to "ES", while the code
                // "ES" itself does not match.
                String[] countries = Locale.getISOCountries();
                Map<String, String> countriesMap = new HashMap<>();

                for (String country : countries) {
                    Locale locale = new Locale("", country);
                    countriesMap.put(locale.getDisplayCountry().toLowerCase(), country);
                }

                if (!countriesMap.containsKey(paisStr.toLowerCase())) {
                    pais.setError("Tiene que introducir un pais válido");
                    ok = false;
                }
            }

            if (cp.getText().length() < 1) {
                cp.setError("Tiene que introducir el código postal");
                ok = false;
            } else if (cp.getText().length() < 4 || cp.getText().length() > 5) {
                cp.setError("El código postal no es válido.");
                ok = false;
            }

            // A phone number needs at least 9 characters of any kind.
            if (tlf.getText().length() < 9) {
                tlf.setError("Tiene que introducir un número de teléfono válido.");
                ok = false;
            }

            if (pass.getText().length() < 4) {

                pass.setError("Tiene que introducir una contraseña de mínimo 4 caracteres");
                ok = false;
            }

            if (ok) {
                // With the checkbox checked the user is submitted from personal data alone, using
                // the 11-argument constructor. Unchecked, the personal panel is hidden and the
                // billing panel shown, and nothing is sent yet.
                if(((CheckBox) rootView.findViewById(R.id.checkBoxFact)).isChecked()) {
                    Usuario usuario = new Usuario(email.getText().toString(), idEcom, nombre.getText().toString(), apes.getText().toString(), direc.getText().toString(), provi.getText().toString(), pobla.getText().toString(), cp.getText().toString(), paisStr, tlf.getText().toString(), pass.getText().toString());

                    if (!modificando) {
                        new RegistrarTask(usuario).execute();
                    } else {
                        new ModificarUsuarioTask(usuario).execute();
                    }
                } else {
                    rootView.findViewById(R.id.ecomNewUser).setVisibility(View.GONE);
                    rootView.findViewById(R.id.ecomNewUserFact).setVisibility(View.VISIBLE);
                }
            }
        } else {
            // The billing branch still reads the personal fields from the hidden personal panel,
            // which keeps its values, and builds a Usuario with both address sets.
            TextView direcF = rootView.findViewById(R.id.ecomNewEditDireccionFact);
            TextView proviF = rootView.findViewById(R.id.ecomNewEditProvinciaFact);
            TextView poblaF = rootView.findViewById(R.id.ecomNewEditPoblacionFact);
            TextView paisF = rootView.findViewById(R.id.ecomNewEditPaisFact);
            TextView cpF = rootView.findViewById(R.id.ecomNewEditCPFact);
            TextView cifF = rootView.findViewById(R.id.ecomNewEditCifFact);

            boolean ok = true;

            if (direcF.getText().length() < 1) {

                direcF.setError("Tiene que introducir la dirección");
                ok = false;
            }

            if (proviF.getText().length() < 1) {

                proviF.setError("Tiene que introducir la provincia");
                ok = false;
            }

            if (poblaF.getText().length() < 1) {

                poblaF.setError("Tiene que introducir la población");
                ok = false;
            }

            // The billing country goes through the same display-name check as the personal one.
            String paisFactStr = paisF.getText().toString().trim();

            if (paisFactStr.length() < 1) {

                paisF.setError("Tiene que introducir el pais");
                ok = false;
            } else {
                String[] countries = Locale.getISOCountries();
                Map<String, String> countriesMap = new HashMap<>();

                for (String country : countries) {
                    Locale locale = new Locale("", country);
                    countriesMap.put(locale.getDisplayCountry().toLowerCase(), country);
                }

                if (!countriesMap.containsKey(paisFactStr.toLowerCase())) {
                    paisF.setError("Tiene que introducir un pais válido");
                    ok = false;
                }
            }

            // The billing postcode only needs to be non-empty; the 4–5 length rule applies to the
            // personal postcode alone.
            if (cpF.getText().length() < 1) {
                cpF.setError("Tiene que introducir el código postal");
                ok = false;
            }

            if (ok) {
                Usuario usuario = new Usuario(email.getText().toString(), idEcom, nombre.getText().toString(), apes.getText().toString(), direc.getText().toString(), provi.getText().toString(), pobla.getText().toString(), cp.getText().toString(), paisStr, tlf.getText().toString(), pass.getText().toString(), direcF.getText().toString(), proviF.getText().toString(), poblaF.getText().toString(), cpF.getText().toString(), paisFactStr, cifF.getText().toString());

                if (!modificando) {
                    new RegistrarTask(usuario).execute();
                } else {
                    new ModificarUsuarioTask(usuario).execute();
                }
            }
        }
    }

    /**
     * Sends op "insertar" with the personal and billing fields and returns the reply parsed as an
     * int. RegistrarTask reads 0 as created and 2 as email taken. A non-200 status, a non-numeric
     * reply or any exception gives 1.
     */
    private int enviarUsuario(Usuario usuario){
        try {

            String xml = this.xml;

            URL url = new URL(xml);

            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("Accept", "application/json");
            conn.setRequestMethod("POST");

            // Turns the typed country names back into ISO codes for the request; a name missing
            // from the map puts a null value.
            String[] countries = Locale.getISOCountries();
            Map<String, String> countriesMap = new HashMap<>();

            for (String country : countries) {
                Locale locale = new Locale("", country);
                countriesMap.put(locale.getDisplayCountry().toLowerCase(), country);
            }

            org.json.simple.JSONObject jo = new org.json.simple.JSONObject();

            jo.put("op","insertar");
            jo.put("email",usuario.email);
            jo.put("idEcommerce",usuario.idEcommerce);
            jo.put("name",usuario.nombre);
            jo.put("surname",usuario.apellidos);
            jo.put("address",usuario.direccion);
            jo.put("province",usuario.provincia);
            jo.put("town",usuario.poblacion);
            jo.put("postcode",usuario.cp);
            jo.put("country",countriesMap.get(usuario.pais.toLowerCase()));
            jo.put("telephone",usuario.telefono);
            jo.put("password",usuario.contrasena);

            jo.put("address_billing",usuario.direccionF);
            jo.put("province_billing",usuario.provinciaF);
            jo.put("town_billing",usuario.poblacionF);
            jo.put("postcode_billing",usuario.cpF);
            jo.put("country_billing",countriesMap.get(usuario.paisF.toLowerCase()));
            jo.put("cif_billing",usuario.cifF);

            OutputStreamWriter os = new OutputStreamWriter(conn.getOutputStream());

            os.write(jo.toJSONString());
            os.flush();
            os.close();

            // On success the reply must be a bare integer after trim, or parseInt throws and the
            // catch returns 1.
            StringBuilder sb = new StringBuilder();

            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {

                BufferedReader br = new BufferedReader(
                        new InputStreamReader(conn.getInputStream(), "utf-8"));
                String line = null;
                while ((line = br.readLine()) != null) {
                    sb.append(line).append("\n");
                }
                br.close();
                conn.disconnect();
                return Integer.parseInt(sb.toString().trim());
            } else {

                conn.disconnect();
                return 1;
            }

        } catch (Exception e) {

            e.printStackTrace();
            return 1;
        }
    }

    /**
     * Shows the registration panel and marks regis so the back button returns to login instead of
     * leaving the screen.
     */
    private void registrarse() {

        rootView.findViewById(R.id.ecomLogin).setVisibility(View.GONE);
        this.regis = true;
        rootView.findViewById(R.id.ecomNewUser).setVisibility(View.VISIBLE);
    }

    /**
     * Reverse of registrarse; onBackPressed calls it as its last fallback.
     */
    private void login() {

        rootView.findViewById(R.id.ecomNewUser).setVisibility(View.GONE);
        this.regis = false;
        rootView.findViewById(R.id.ecomLogin).setVisibility(View.VISIBLE);
    }

    /**
     * Leaves the screen through the navigation controller's back action after login, registration
     * or modification succeeds, and also after a failed profile lookup.
     */
    private void volverLogeado(String email) {

        // A task whose dialog was cancelled ends after the screen has gone.
        if (getNavigationController() == null) return;
        getNavigationController().backpressTrieggered(null);

    }

    /**
     * Runs comprobarUsuario off the UI thread behind a progress dialog. Cancelling the dialog
     * finishes the host activity but does not stop the request, so onPostExecute can still run
     * afterwards.
     */
    class LoginTask extends AsyncTask<Void,Void,Integer>{

        ProgressDialog pd;

        Usuario usuario;

        public LoginTask(Usuario usuario) {

            this.usuario = usuario;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is indeterminate and cancelable; the listener finishes the whole
            // activity, not just this fragment.
            pd = ProgressDialog.show(getActivity(), "Cargando", "", true,
                    true,
                    dialog -> {
                        getActivity().finish();
                    });
        }

        @Override
        protected void onPostExecute(Integer s) {
            pd.dismiss();
            switch (s){

                // On success both email and password are saved, so the next opening prefills the
                // email and later lookup and modify requests can send the stored password.
                case 0:
                    EcomPrefsManager.InnerManager manager = prefsManager.get(xmlFile);
                    manager.saveEmail(usuario.email);
                    manager.savePassword(usuario.contrasena);
                    Toast.makeText(activity, "Usuario logeado.", Toast.LENGTH_SHORT).show();
                    volverLogeado(usuario.email);
                    break;
                case 1:
                    // Code 1 marks both fields, since the reply does not say which one was wrong.
                    Toast.makeText(activity, "Email o contraseña incorrectos.", Toast.LENGTH_SHORT).show();
                    ((TextView) rootView.findViewById(R.id.ecomLoginEditEmail)).setError("Email o contraseña incorrectos");
                    ((TextView) rootView.findViewById(R.id.ecomLoginEditPass)).setError("Email o contraseña incorrectos");
                    break;
                // Default covers code 2 and any other value.
                default:
                    Toast.makeText(activity, "Se ha producido un error, inténtelo más tarde", Toast.LENGTH_SHORT).show();
                    break;

            }
        }

        @Override
        protected Integer doInBackground(Void... params) {

            return comprobarUsuario(usuario);
        }
    }

    /**
     * Runs enviarUsuario in the background; code 0 saves only the password and leaves, code 2
     * marks the registration email as taken, and anything else shows a generic error.
     */
    class RegistrarTask extends AsyncTask<Void,Void,Integer>{

        ProgressDialog pd;

        Usuario usuario;

        public RegistrarTask(Usuario usuario) {

            this.usuario = usuario;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = ProgressDialog.show(getActivity(), "Cargando", "", true,true,
                    dialog -> {
                        getActivity().finish();
                    });
        }

        @Override
        protected void onPostExecute(Integer s) {
            pd.dismiss();
            switch (s) {
                case 0:
                    // Only the password is saved here; the email stored by an earlier login, if
                    // any, is left unchanged.
                    prefsManager.get(xmlFile).savePassword(usuario.contrasena);
                    Toast.makeText(activity, "Se ha creado al usuario correctamente,", Toast.LENGTH_SHORT).show();
                    volverLogeado(usuario.email);
                    break;
                case 2:
                    Toast.makeText(activity, "Este email no está disponible,", Toast.LENGTH_SHORT).show();
                    TextView email = rootView.findViewById(R.id.ecomNewEditEmail);
                    email.setError("Email no disponible.");
                    break;
                default:
                    Toast.makeText(activity, "Se ha producido un error, inténtelo más tarde", Toast.LENGTH_SHORT).show();
                    break;

            }
        }

        @Override
        protected Integer doInBackground(Void... params) {

            return enviarUsuario(usuario);
        }
    }

    /**
     * Starts the profile lookup for the email passed through ARG_MODIFICAR, combined with the shop
     * id parsed from the URL.
     */
    private void modificarDatos(String email){

        Usuario usuario = new Usuario();
        usuario.email = email;
        usuario.idEcommerce = idEcom;

        new BuscarUsuarioTask(usuario).execute();
    }

    /**
     * Loads an existing profile into the registration panels. Code 0 shows them, filled in. Any
     * failure shows a toast and leaves the screen.
     */
    class BuscarUsuarioTask extends AsyncTask<Void,Void,Integer> {

        ProgressDialog pd;

        Usuario usuario;

        public BuscarUsuarioTask(Usuario usuario) {

            this.usuario = usuario;
        }

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            // The dialog is made non-cancelable right after being shown, so the user waits for the
            // lookup, unlike the other tasks.
            pd = ProgressDialog.show(getActivity(), "Cargando", "", true,true,null);
            pd.setCancelable(false);
        }

        @Override
        protected void onPostExecute(Integer s) {

            pd.dismiss();
            switch (s) {
                case 0:
                    rootView.findViewById(R.id.ecomNewUser).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.ecomLogin).setVisibility(View.GONE);
                    break;
                default:
                    Toast.makeText(activity, "Se ha producido un error.", Toast.LENGTH_SHORT).show();
                    volverLogeado(usuario.email);
                    break;
            }
        }

        @Override
        protected Integer doInBackground(Void... params) {

            return getUsuario(usuario);
        }
    }

    /**
     * Sends op "buscar" with the email, shop id and stored password. A "[]" reply means not found
     * and gives 1. Otherwise the reply is parsed as a JSON object. Views may only be touched on
     * the UI thread, so the form filling is wrapped in a FutureTask posted with runOnUiThread, and
     * this background thread blocks on get() until it ends.
     */
    private int getUsuario(Usuario usuario){
        try {
            String xml = this.xml;

            URL url = new URL(this.xml);

            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("Accept", "application/json");
            conn.setRequestMethod("POST");

            org.json.simple.JSONObject jo = new org.json.simple.JSONObject();

            jo.put("op","buscar");
            jo.put("email",usuario.email);
            jo.put("idEcommerce",usuario.idEcommerce);

            // The password comes from the preference store, saved by an earlier login,
            // registration or modification, with "" when none exists.
            String password = prefsManager.get(xmlFile).readPassword("");
            jo.put("password",password);

            OutputStreamWriter os = new OutputStreamWriter(conn.getOutputStream());

            os.write(jo.toJSONString());
            os.flush();
            os.close();

            StringBuilder sb = new StringBuilder();

            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {

                BufferedReader br = new BufferedReader(
                        new InputStreamReader(conn.getInputStream(), "utf-8"));
                String line = null;
                while ((line = br.readLine()) != null) {
                    sb.append(line).append("\n");
                }
                br.close();
            }
            // On a non-200 status the buffer stays empty, so parsing "" below throws and the catch
            // returns 1.
            conn.disconnect();

            if(sb.toString().trim().equals("[]")){

                return 1;
            }

            org.json.JSONObject respuesta = new org.json.JSONObject(sb.toString());

            // A JSONException for any missing required key is thrown inside this task; get()
            // rethrows it wrapped, and the catch turns it into 1.
            FutureTask<Integer> rellenar = new FutureTask<>(() -> {
            TextView nombre = rootView.findViewById(R.id.ecomNewEditNombre);
            TextView apes = rootView.findViewById(R.id.ecomNewEditApellidos);
            TextView email = rootView.findViewById(R.id.ecomNewEditEmail);
            TextView direc = rootView.findViewById(R.id.ecomNewEditDireccion);
            TextView provi = rootView.findViewById(R.id.ecomNewEditProvincia);
            TextView pobla = rootView.findViewById(R.id.ecomNewEditPoblacion);
            TextView cp = rootView.findViewById(R.id.ecomNewEditCP);
            TextView pais = rootView.findViewById(R.id.ecomNewEditPais);
            TextView tlf = rootView.findViewById(R.id.ecomNewEditTelefono);
            TextView pass = rootView.findViewById(R.id.ecomNewEditPass);
            TextView direcF = rootView.findViewById(R.id.ecomNewEditDireccionFact);
            TextView proviF = rootView.findViewById(R.id.ecomNewEditProvinciaFact);
            TextView poblaF = rootView.findViewById(R.id.ecomNewEditPoblacionFact);
            TextView paisF = rootView.findViewById(R.id.ecomNewEditPaisFact);
            TextView cPF = rootView.findViewById(R.id.ecomNewEditCPFact);
            TextView cifF = rootView.findViewById(R.id.ecomNewEditCifFact);


            nombre.setText(respuesta.getString("name"));
            apes.setText(respuesta.getString("surname"));
            email.setText(respuesta.getString("email"));
            // Removing the key listener makes the email read-only, so a modification always
            // targets the looked-up account.
            email.setKeyListener(null);
            direc.setText(respuesta.getString("address"));
            provi.setText(respuesta.getString("province"));
            pobla.setText(respuesta.getString("town"));
            cp.setText(respuesta.getString("postcode"));
            // The server gives ISO codes; they are shown as display names in the default locale,
            // the same form the submit validation maps back to codes.
            pais.setText( new Locale("", respuesta.getString("country")).getDisplayCountry());
            tlf.setText(respuesta.getString("telephone"));
            // The password field is filled with the locally stored password, not with anything
            // from the reply.
            pass.setText(password);

            direcF.setText(respuesta.getString("address_billing"));
            proviF.setText(respuesta.getString("province_billing"));
            poblaF.setText(respuesta.getString("town_billing"));
            cPF.setText(respuesta.getString("postcode_billing"));
            paisF.setText( new Locale("", respuesta.getString("country_billing")).getDisplayCountry());


            // The tax id is the only optional key; a missing one leaves the field empty instead of
            // failing the lookup.
            if(respuesta.has("cif_billing")){
                cifF.setText(respuesta.getString("cif_billing"));
            } else {
                cifF.setText("");
            }

            ((Button) rootView.findViewById(R.id.ecomNewBotonLogin)).setText("MODIFICAR");
            // Setting the mode here, inside the UI-thread task, is what routes the next submit to
            // ModificarUsuarioTask.
            this.modificando = true;

            return 0;
            });
            activity.runOnUiThread(rellenar);
            // Blocks until the UI task ends and returns its 0, or throws so the catch returns 1.
            return rellenar.get();

        } catch (Exception e) {

            return 1;
        }
    }

    /**
     * Runs modificarUsuario in the background; on code 0 it saves the new password so later
     * requests send it, then leaves the screen.
     */
    class ModificarUsuarioTask extends AsyncTask<Void,Void,Integer> {

        ProgressDialog pd;

        Usuario usuario;

        public ModificarUsuarioTask(Usuario usuario) {

            this.usuario = usuario;
        }

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            pd = ProgressDialog.show(getActivity(), "Cargando", "", true,true,
                    dialog -> {
                        getActivity().finish();
                    });
        }

        @Override
        protected void onPostExecute(Integer s) {

            pd.dismiss();
            switch (s) {
                case 0:
                    prefsManager.get(xmlFile).savePassword(usuario.contrasena);
                    Toast.makeText(activity, "Se ha modificado al usuario.", Toast.LENGTH_SHORT).show();
                    volverLogeado(usuario.email);
                    break;
                default:
                    Toast.makeText(activity, "Se ha producido un error.", Toast.LENGTH_SHORT).show();

                    break;

            }
        }

        @Override
        protected Integer doInBackground(Void... params) {

            return modificarUsuario(usuario);
        }
    }

    /**
     * Sends op "modificar" with the same fields as registration, plus lastPassword read from the
     * preference store, which still holds the old password because the new one is saved only after
     * success. Codes follow enviarUsuario: a non-200 status, a non-numeric reply or an exception
     * gives 1.
     */
    private int modificarUsuario(Usuario usuario){
        try {

            String xml = this.xml;

            URL url = new URL(xml);

            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("Accept", "application/json");
            conn.setRequestMethod("POST");

            String[] countries = Locale.getISOCountries();
            Map<String, String> countriesMap = new HashMap<>();

            for (String country : countries) {
                Locale locale = new Locale("", country);
                countriesMap.put(locale.getDisplayCountry().toLowerCase(), country);
            }

            org.json.simple.JSONObject jo = new org.json.simple.JSONObject();

            jo.put("op","modificar");
            jo.put("email",usuario.email);
            jo.put("idEcommerce",usuario.idEcommerce);
            jo.put("name",usuario.nombre);
            jo.put("surname",usuario.apellidos);
            jo.put("address",usuario.direccion);
            jo.put("province",usuario.provincia);
            jo.put("town",usuario.poblacion);
            jo.put("postcode",usuario.cp);
            jo.put("country",countriesMap.get(usuario.pais.toLowerCase()));
            jo.put("telephone",usuario.telefono);
            jo.put("password",usuario.contrasena);
            jo.put("address_billing",usuario.direccionF);
            jo.put("province_billing",usuario.provinciaF);
            jo.put("town_billing",usuario.poblacionF);
            jo.put("postcode_billing",usuario.cpF);
            jo.put("country_billing",countriesMap.get(usuario.paisF.toLowerCase()));
            jo.put("cif_billing",usuario.cifF);

            String lastPassword = prefsManager.get(xmlFile).readPassword("");
            jo.put("lastPassword",lastPassword);


            OutputStreamWriter os = new OutputStreamWriter(conn.getOutputStream());

            os.write(jo.toJSONString());
            os.flush();
            os.close();

            StringBuilder sb = new StringBuilder();

            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {

                BufferedReader br = new BufferedReader(
                        new InputStreamReader(conn.getInputStream(), "utf-8"));
                String line = null;
                while ((line = br.readLine()) != null) {
                    sb.append(line).append("\n");
                }
                br.close();
                conn.disconnect();

                // Edit mode is cleared as soon as any HTTP 200 arrives, before the reply is
                // parsed, so a failed code still switches the next submit to registration.
                this.modificando = false;

                return Integer.parseInt(sb.toString().trim());
            } else {

                conn.disconnect();
                return 1;
            }

        } catch (Exception e) {

            return 1;
        }
    }

    /**
     * Keeps the main button label in step with comprobarRegistro. Checked submits directly,
     * labelled MODIFICAR or REGISTRARSE by mode. Unchecked labels it CONTINUAR, because that press
     * only opens the billing panel.
     */
    @OnClick(R.id.checkBoxFact)
    public void cambioCheck(View view) {
        CheckBox box = (CheckBox) view;
        TextView boton = rootView.findViewById(R.id.ecomNewBotonLogin);

        if (box.isChecked()){

            if(modificando) {
                boton.setText("MODIFICAR");
            } else {
                boton.setText("REGISTRARSE");
            }
        } else {

            boton.setText("CONTINUAR");

        }

    }

    /**
     * Returns true when the press was used to step back between panels, and false to let the host
     * handle it. Order: billing goes back to personal data, then forgot-email goes to login, then
     * recovery code goes to login, else registration goes to login. Stepping back from billing
     * leaves regis true, so the next press still goes to login.
     */
    @Override
    public boolean onBackPressed() {
        boolean handled = false;

        if(regis || rootView.findViewById(R.id.ecomLoginOlvideLinear).getVisibility() == View.VISIBLE || rootView.findViewById(R.id.ecomLoginRecuperarLinear).getVisibility() == View.VISIBLE) {
            if (rootView.findViewById(R.id.ecomNewUserFact).getVisibility() == View.VISIBLE) {
                rootView.findViewById(R.id.ecomNewUserFact).setVisibility(View.GONE);
                rootView.findViewById(R.id.ecomNewUser).setVisibility(View.VISIBLE);
            } else if (rootView.findViewById(R.id.ecomLoginOlvideLinear).getVisibility() == View.VISIBLE) {
                rootView.findViewById(R.id.ecomLoginOlvideLinear).setVisibility(View.GONE);
                rootView.findViewById(R.id.ecomLogin).setVisibility(View.VISIBLE);
            } else if (rootView.findViewById(R.id.ecomLoginRecuperarLinear).getVisibility() == View.VISIBLE) {
                rootView.findViewById(R.id.ecomLoginRecuperarLinear).setVisibility(View.GONE);
                rootView.findViewById(R.id.ecomLogin).setVisibility(View.VISIBLE);
            } else {
                login();
            }

            handled = true;
        }

        return handled;
    }

    @OnClick({R.id.ecomLoginOlvidarPass, R.id.ecomLoginOlvidarPassIcon})
    public void verOlvidarPass(View view) {
        // Con sincronización externa la recuperación se hace en la web
        final boolean externalUrl = xml.contains("creatuappSync");
        ((EditText) rootView.findViewById(R.id.ecomLoginEditEmail)).setError(null);
        ((EditText) rootView.findViewById(R.id.ecomLoginEditPass)).setError(null);

        if (externalUrl) {
            String url = lostPasswordUrl;
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "http://" + url;
            }
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else {
            rootView.findViewById(R.id.ecomLogin).setVisibility(View.GONE);
            rootView.findViewById(R.id.ecomLoginRecuperarLinear).setVisibility(View.GONE);
            rootView.findViewById(R.id.ecomLoginOlvideLinear).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Validates the recovery email with the same pattern as login before requesting a code.
     */
    @OnClick(R.id.ecomLoginEmailEnviar)
    public void enviarCodeEmail(View view) {
        EditText email = rootView.findViewById(R.id.ecomLoginOlvideEmail);
        if (!(Patterns.EMAIL_ADDRESS.matcher(email.getText()).matches())) {
            email.setError("Tiene que introducir un email válido");
        } else {
            new LoaderEnviarCode(email.getText().toString()).execute();
        }
    }

    /**
     * Sends op "enviarCodigoEmail" with only the email; the country map built here is not put into
     * the body. The reply is parsed as an int, while a non-200 status or any exception gives 1.
     */
    public int enviarCode(String email) {

        try {

            String xml = this.xml;

            URL url = new URL(xml);

            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("Accept", "application/json");
            conn.setRequestMethod("POST");

            String[] countries = Locale.getISOCountries();
            Map<String, String> countriesMap = new HashMap<>();

            for (String country : countries) {
                Locale locale = new Locale("", country);
                countriesMap.put(locale.getDisplayCountry().toLowerCase(), country);
            }

            org.json.simple.JSONObject jo = new org.json.simple.JSONObject();

            jo.put("op", "enviarCodigoEmail");
            jo.put("email", email);

            OutputStreamWriter os = new OutputStreamWriter(conn.getOutputStream());

            os.write(jo.toJSONString());
            os.flush();
            os.close();

            StringBuilder sb = new StringBuilder();

            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {

                BufferedReader br = new BufferedReader(
                        new InputStreamReader(conn.getInputStream(), "utf-8"));
                String line = null;
                while ((line = br.readLine()) != null) {
                    sb.append(line).append("\n");
                }
                br.close();
                conn.disconnect();
                return Integer.parseInt(sb.toString().trim());
            } else {

                conn.disconnect();
                return 1;
            }

        } catch (Exception e) {

            return 1;
        }
    }

    /**
     * Runs enviarCode in the background. On 0 it stores emailAComprobar and switches to the code
     * panel. On 2 it shows the "not registered" message. Anything else shows a generic error.
     */
    class LoaderEnviarCode extends AsyncTask<Void, Void, Integer> {
        ProgressDialog pd;
        String email;

        public LoaderEnviarCode(String email) {
            this.email = email;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = ProgressDialog.show(getActivity(), "Cargando", "", true, true,
                    dialog -> {
                        getActivity().finish();
                    });
        }

        @Override
        protected void onPostExecute(Integer s) {
            pd.dismiss();
            switch (s) {
                case 0:
                    Toast.makeText(activity, "Se ha enviado el código a su email.", Toast.LENGTH_SHORT).show();
                    // The email is kept in a field because comprobarCode sends it without
                    // re-reading any view.
                    emailAComprobar = email;
                    rootView.findViewById(R.id.ecomLoginOlvideLinear).setVisibility(View.GONE);
                    rootView.findViewById(R.id.ecomLoginRecuperarLinear).setVisibility(View.VISIBLE);
                    break;
                case 2:
                    rootView.findViewById(R.id.not_registered_email_error_message).setVisibility(View.VISIBLE);
                    break;
                case 1:
                default:
                    Toast.makeText(activity, "Se ha producido un error.", Toast.LENGTH_LONG).show();
                    break;
            }
        }

        @Override
        protected Integer doInBackground(Void... params) {
            return enviarCode(email);
        }
    }

    /**
     * Needs a non-empty code and a new password of at least 4 characters; both errors can show at
     * once.
     */
    @OnClick(R.id.ecomLoginRecuperarEnviar)
    public void comprobarPassYCode(View view) {
        EditText code = rootView.findViewById(R.id.ecomLoginRecuperarCode);
        EditText pass = rootView.findViewById(R.id.ecomLoginRecuperarPass);

        boolean ok = true;

        if (code.getText().length() < 1) {

            code.setError("Tiene que introducir el código");
            ok = false;
        }

        if (pass.getText().length() < 4) {

            pass.setError("Tiene que introducir una contraseña de mínimo 4 caracteres");
            ok = false;
        }

        if (ok) {
            new LoaderComprobarCode(code.getText().toString(), pass.getText().toString()).execute();
        }
    }

    /**
     * Sends op "comprobarCodigoEmail" with emailAComprobar, the code and the new password.
     * LoaderComprobarCode reads 0 as changed and 2 as a wrong code. A non-200 status, a
     * non-numeric reply or an exception gives 1.
     */
    public int comprobarCode(String code, String pass) {

        try {

            URL url = new URL(xml);

            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("Accept", "application/json");
            conn.setRequestMethod("POST");

            String[] countries = Locale.getISOCountries();
            Map<String, String> countriesMap = new HashMap<>();

            for (String country : countries) {
                Locale locale = new Locale("", country);
                countriesMap.put(locale.getDisplayCountry().toLowerCase(), country);
            }

            org.json.simple.JSONObject jo = new org.json.simple.JSONObject();

            jo.put("op", "comprobarCodigoEmail");
            jo.put("email", emailAComprobar);
            jo.put("code", code);
            jo.put("password", pass);

            OutputStreamWriter os = new OutputStreamWriter(conn.getOutputStream());

            os.write(jo.toJSONString());
            os.flush();
            os.close();

            StringBuilder sb = new StringBuilder();

            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {

                BufferedReader br = new BufferedReader(
                        new InputStreamReader(conn.getInputStream(), "utf-8"));
                String line = null;
                while ((line = br.readLine()) != null) {
                    sb.append(line).append("\n");
                }
                br.close();
                conn.disconnect();
                return Integer.parseInt(sb.toString().trim());
            } else {

                conn.disconnect();
                return 1;
            }

        } catch (Exception e) {

            return 1;
        }
    }

    /**
     * Runs comprobarCode in the background. On success it fills the login email with the recovered
     * address and returns to the login panel, but saves no password locally.
     */
    class LoaderComprobarCode extends AsyncTask<Void, Void, Integer> {
        ProgressDialog pd;
        String code, pass;

        public LoaderComprobarCode(String code, String pass) {
            this.code = code;
            this.pass = pass;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = ProgressDialog.show(getActivity(), "Cargando", "", true, true,
                    dialog -> {
                        getActivity().finish();
                    });
        }

        @Override
        protected void onPostExecute(Integer s) {
            pd.dismiss();
            switch (s) {
                case 0:
                    Toast.makeText(activity, "La contraseña ha sido cambiada correctamente", Toast.LENGTH_SHORT).show();
                    ((EditText) rootView.findViewById(R.id.ecomLoginEditEmail)).setText(emailAComprobar);
                    rootView.findViewById(R.id.ecomLoginRecuperarLinear).setVisibility(View.GONE);
                    rootView.findViewById(R.id.ecomLogin).setVisibility(View.VISIBLE);
                    break;
                case 2:
                    Toast.makeText(activity, "El código es incorrecto", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    Toast.makeText(activity, "Se ha producido un error.", Toast.LENGTH_SHORT).show();
                    break;
            }
        }

        @Override
        protected Integer doInBackground(Void... params) {
            return comprobarCode(code, pass);
        }
    }

    /**
     * Hides the soft keyboard for whichever view has focus; it does nothing when the input service
     * or the focused view is null.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && activity.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Walks the view tree recursively. Every view that is neither an EditText nor a Button,
     * containers included, gets a touch listener that hides the keyboard. Children of each
     * ViewGroup are then visited the same way.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setupUI(View view) {
        if (!(view instanceof EditText) && !(view instanceof Button)) {
            registerHideKeyboardListener(view);
        }

        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void registerHideKeyboardListener(View view) {
        // Returning false leaves the touch unconsumed, so scrolling and clicks on the touched view
        // still work after the keyboard is hidden.
        view.setOnTouchListener((v, event) -> {
            hideSoftKeyboard(getActivity());
            return false;
        });
    }
}

/*
 * Fetches a user's profile from a remote endpoint with a blocking HTTP POST and copies the reply
 * into a Usuario. getUser sends the user's email and idEcommerce with a password read from the
 * same preferences file and prefixed key that EcomPrefsManager's InnerManager writes, then maps
 * the JSON reply field by field, turning country codes into display names. Any exception leads to
 * null, and so does an empty result array.
 */
package com.caldavia.android_builder.modules.ecommerce;

import android.content.Context;
import android.content.SharedPreferences;

import com.caldavia.android_builder.modules.ecommerce.pojos.Usuario;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import org.json.simple.JSONObject;

public class Ecommerce_proxi {

    private static final String TAG = "Ecommerce_proxi";

    private final String url;
    private final String xmlFile;
    private final Context context;

    public Ecommerce_proxi(Context context, String WPurl, String xmlFile) {
        this.context = context;
        // Appended with '&', so WPurl is expected to carry a query string already.
        this.url = WPurl + "&lang=es";
        this.xmlFile = xmlFile;
    }

    /**
     * Does network I/O on the calling thread, so it must not be called on Android's main thread;
     * the passed object is filled in place and returned.
     */
    public Usuario getUser(Usuario usuario) {
        HttpURLConnection httpcon = null;
        try{

            httpcon = (HttpURLConnection) new URL(this.url).openConnection();
            httpcon.setDoOutput(true);
            httpcon.setDoInput(true);
            httpcon.setRequestProperty("Content-Type", "application/json");
            httpcon.setRequestProperty("Accept", "application/json");
            httpcon.setRequestMethod("POST");

            JSONObject request = new JSONObject();
            request.put("op", "buscar");
            request.put("email", usuario.email);
            request.put("idEcommerce", usuario.idEcommerce);

            SharedPreferences sharedPref = context.getSharedPreferences("preferencias", Context.MODE_PRIVATE);
            // Same key as InnerManager.savePassword for a tag equal to the trimmed xmlFile; an
            // empty string is sent when none is stored.
            String password = sharedPref.getString(xmlFile.trim() + "LoginPass", "");
            request.put("password", password);

            OutputStreamWriter wr = new OutputStreamWriter(httpcon.getOutputStream());
            try {
                wr.write(request.toJSONString());
                wr.flush();
            } finally {
                wr.close();
            }

            // Read the response body
            StringBuilder sb = new StringBuilder();
            // On any status other than 200 the body is not read, sb stays empty and parsing it
            // below throws, which ends in null.
            int HttpResult = httpcon.getResponseCode();
            if (HttpResult == HttpURLConnection.HTTP_OK) {
                BufferedReader br = new BufferedReader(new InputStreamReader(httpcon.getInputStream(), "utf-8"));
                try {
                    String line;
                    while ((line = br.readLine()) != null) {
                        sb.append(line).append("\n");
                    }
                } finally {
                    br.close();
                }
            }
            // An empty JSON array means no match and yields null without parsing.
            if(sb.toString().trim().equals("[]")) { return null; }
            org.json.JSONObject jsonObject = new org.json.JSONObject(sb.toString());
            // getString throws when a key is missing, which jumps to the catch; fields already set
            // stay changed on the caller's object even though null is returned.
            usuario.nombre = jsonObject.getString("name");
            usuario.apellidos = jsonObject.getString("surname");
            usuario.email = jsonObject.getString("email");
            usuario.direccion = jsonObject.getString("address");
            usuario.provincia = jsonObject.getString("province");
            usuario.poblacion = jsonObject.getString("town");
            usuario.cp = jsonObject.getString("postcode");

            // A Locale with an empty language turns a region code into that region's name in the
            // device's default locale, e.g. "ES" becomes "Spain" under English.
            Locale obj = new Locale("", jsonObject.getString("country"));
            usuario.pais = obj.getDisplayCountry();

            usuario.telefono = jsonObject.getString("telephone");
            usuario.contrasena = password;

            usuario.direccionF = jsonObject.getString("address_billing");
            usuario.provinciaF = jsonObject.getString("province_billing");
            usuario.poblacionF = jsonObject.getString("town_billing");
            usuario.cpF = jsonObject.getString("postcode_billing");

            obj = new Locale("", jsonObject.getString("country_billing"));
            usuario.paisF = obj.getDisplayCountry();
            // cif_billing is optional and defaults to an empty string.
            if(jsonObject.has("cif_billing")){
                usuario.cifF = jsonObject.getString("cif_billing");
            }else{
                usuario.cifF = "";
            }
        }catch (Exception e){
            e.printStackTrace();
            usuario = null;
        } finally {
            if (httpcon != null) {
                httpcon.disconnect();
            }
        }
        return usuario;
    }
}

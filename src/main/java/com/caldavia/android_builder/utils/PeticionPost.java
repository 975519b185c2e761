/*
 * Posts URL-encoded form data to one URL and returns the reply as text: callers add() pairs first,
 * then getRespuesta() writes them as the request body and reads the response.
 */
package com.caldavia.android_builder.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;

public class PeticionPost {

    private URL url;

    /**
     * Form body in name=value&name=value form; it starts empty and only grows.
     */
    String data;

    public PeticionPost(String url) throws MalformedURLException {

        this.url = new URL(url);

        this.data = "";

    }

    /**
     * Pairs with a null value are skipped entirely; names and values are UTF-8 URL-encoded, so
     * add("q", "a b") then add("n", "1") gives "q=a+b&n=1".
     */
    public void add(String name, String value) throws UnsupportedEncodingException {
        if (value != null) {
            if (this.data.length() > 0) {
                this.data += "&" + URLEncoder.encode(name, "UTF-8") +
                        "=" + URLEncoder.encode(value, "UTF-8");
            } else {
                this.data += URLEncoder.encode(name, "UTF-8") +
                        "=" + URLEncoder.encode(value, "UTF-8");
            }
        }
    }

    public String getRespuesta() throws IOException {

        String result;

        StringBuilder builder = new StringBuilder();

        URLConnection connection = url.openConnection();
        // Enabling output is what lets getOutputStream() work, and for HTTP URLs it turns the
        // request into a POST.
        connection.setDoOutput(true); //para ponerlo en POST y poder escribir

        OutputStreamWriter wr = new OutputStreamWriter(connection.getOutputStream()); //para escribir los datos
        wr.write(this.data);
        wr.close();

        BufferedReader rd = new BufferedReader(new InputStreamReader(connection.getInputStream()));
        //para recibir la respuesta del servidor

        String line;

        try {
            // readLine() strips line terminators, so a multi-line reply comes back joined with no
            // separators.
            while ((line = rd.readLine()) != null) {
                builder.append(line);
            }
        } finally {
            rd.close();
        }

        result = builder.toString();

        return result;

    }
}

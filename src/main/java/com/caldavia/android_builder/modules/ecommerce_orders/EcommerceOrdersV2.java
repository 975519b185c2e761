/*
 * Shows the order history for the email passed in, for one shop. newInstance stores the asset name
 * and email as arguments, and onCreate reads them back. onViewCreated then finds the shop's
 * endpoint URL in the asset XML, reads the stored password through the injected prefsManager, and
 * starts an OrdersTask. The task runs fetchOrders off the main thread and passes the parsed array,
 * or null on any failure, to showOrders on the main thread, which fills the list or shows an error
 * or empty message.
 */
package com.caldavia.android_builder.modules.ecommerce_orders;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Xml;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldavia.android_builder.EnhancedFragment;
import com.caldavia.android_builder.R;
import com.caldavia.android_builder.modules.ecommerce.EcomPrefsManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

/**
 * The user's orders in the shop named by the asset xml/<source>.xml: op "pedidos" answers a JSON
 * array of orders, each with its products.
 */
public class EcommerceOrdersV2 extends EnhancedFragment {
    private static final String ARG_XML = "xml";
    private static final String ARG_EMAIL = "email";

    /**
     * EcommerceOrdersV2_MembersInjector writes this field directly, so it has to stay visible
     * within the package.
     */
    @Inject
    EcomPrefsManager prefsManager;
    /**
     * Asset name under xml/, and also the key given to prefsManager.get for the stored password.
     */
    private String source;
    private String email;

    public static EcommerceOrdersV2 newInstance(String source, String email) {
        EcommerceOrdersV2 fragment = new EcommerceOrdersV2();
        Bundle args = new Bundle();
        args.putString(ARG_XML, source);
        args.putString(ARG_EMAIL, email);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_ecommerce_orders_v2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            source = getArguments().getString(ARG_XML);
            email = getArguments().getString(ARG_EMAIL);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // parseSource returns null when no data tag is found or the asset cannot be read; the task
        // then skips the network and showOrders shows the error text.
        String url = parseSource(source);
        String password = prefsManager.get(source).readPassword("");
        new OrdersTask(url, password).execute();
    }

    /**
     * Reads the whole document, so if there are several data tags, the first attribute of the last
     * one wins; an exception ends the scan and returns what was found so far, or null.
     */
    private String parseSource(String source) {
        String url = null;
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            try (InputStream in = getContext().getAssets().open("xml/" + source + ".xml")) {
                parser.setInput(in, null);
                while (parser.next() != XmlPullParser.END_DOCUMENT) {
                    if (parser.getEventType() == XmlPullParser.START_TAG && parser.getName().compareTo("data") == 0) {
                        url = parser.getAttributeValue(0);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Answers null when the orders could not be read.
     */
    static JSONArray fetchOrders(String url, String email, String password) {
        HttpURLConnection conn = null;
        try {
            // The suffix starts with "&", so url is expected to carry a query string already;
            // idEcommerce below is read from url without this suffix.
            conn = (HttpURLConnection) new URL(url + "&lang=es").openConnection();
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            conn.setRequestProperty("Accept", "application/json");
            conn.setRequestMethod("POST");

            org.json.simple.JSONObject request = new org.json.simple.JSONObject();
            request.put("op", "pedidos");
            request.put("email", email);
            // The shop id is the text after the last "=" in url, so "...?id=42" gives 42. A url
            // with no "=" yields the whole string, parseInt throws, and the catch below answers
            // null.
            request.put("idEcommerce", Integer.parseInt(url.substring(url.lastIndexOf("=") + 1)));
            request.put("password", password);
            try (OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream())) {
                wr.write(request.toJSONString());
                wr.flush();
            }

            // Any status other than 200 answers null without reading the body.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) return null;
            StringBuilder sb = new StringBuilder();
            try (BufferedReader br = new BufferedReader(new InputStreamReader(conn.getInputStream(), "utf-8"))) {
                String line;
                while ((line = br.readLine()) != null) {
                    sb.append(line).append("\n");
                }
            }
            // A body that is not a JSON array throws JSONException, which also ends in null.
            return new JSONArray(sb.toString());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on every path, including the early return for a non-200 status.
            if (conn != null) conn.disconnect();
        }
    }

    private void showOrders(JSONArray orders) {
        View view = getView();
        // The task can finish after the fragment's view is gone, and then there is nothing to
        // fill.
        if (view == null) return;
        LinearLayout list = view.findViewById(R.id.ecomOrdersList);
        TextView message = view.findViewById(R.id.ecomOrdersMessage);
        // Clearing first keeps a repeated call from adding duplicate rows.
        list.removeAllViews();
        if (orders == null) {
            message.setText(R.string.ecom_orders_error);
            return;
        }
        if (orders.length() == 0) {
            message.setText(R.string.ecom_orders_empty);
            return;
        }
        // The message stays visible, with its error or empty text, only in the two cases above.
        message.setVisibility(View.GONE);
        for (int i = 0; i < orders.length(); i++) {
            JSONObject order = orders.optJSONObject(i);
            StringBuilder text = new StringBuilder(getString(R.string.ecom_order_line,
                    order.optString("id_order"), order.optString("date"), order.optString("total"), order.optString("status")));
            JSONArray products = order.optJSONArray("products");
            // An order without a products array gets only its header line; each product adds a
            // line such as "2 x Name".
            for (int j = 0; products != null && j < products.length(); j++) {
                JSONObject product = products.optJSONObject(j);
                text.append("\n").append(product.optInt("quantity")).append(" x ").append(product.optString("name"));
            }
            TextView row = new TextView(getContext());
            row.setPadding(0, 0, 0, 24);
            row.setText(text);
            list.addView(row);
        }
    }

    /**
     * An inner, non-static class, so it can read the fragment's email and call showOrders.
     */
    class OrdersTask extends AsyncTask<Void, Void, JSONArray> {
        private final String url;
        private final String password;

        OrdersTask(String url, String password) {
            this.url = url;
            this.password = password;
        }

        @Override
        protected JSONArray doInBackground(Void... voids) {
            return url == null ? null : fetchOrders(url, email, password);
        }

        @Override
        protected void onPostExecute(JSONArray orders) {
            showOrders(orders);
        }
    }
}

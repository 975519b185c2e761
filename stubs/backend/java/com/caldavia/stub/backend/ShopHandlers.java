/*
 * Stand-in for the shop back office the ecommerce modules call (not part of the app): POST
 * /?c=app_ecommerce&id=SHOP with a JSON body whose op is productos, extraData, comprobar, insertar,
 * buscar, modificar, enviarCodigoEmail, comprobarCodigoEmail, datosPaypal(Woocommerce) or pedidos;
 * plus the small web pages extraData links to. Payment is billing: the payment config it returns
 * names a sandbox PayPal client (so the app reaches its payment confirmation screen) and no Redsys
 * licence; the payment stand-in (stubs/java/com/caldavia/payment) then always answers unpaid.
 */
package com.caldavia.stub.backend;

import com.caldavia.stub.backend.BackendServer.Reply;
import com.caldavia.stub.backend.BackendServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import static com.caldavia.stub.backend.BackendServer.esc;
import static com.caldavia.stub.backend.ContentHandlers.str;

final class ShopHandlers {

    private static final long CODE_TTL_MS = 30 * 60 * 1000L;
    /** Fields a shop customer carries (as the app sends and reads them). */
    private static final String[] USER_FIELDS = {"name", "surname", "address", "province", "town", "postcode",
            "country", "telephone", "address_billing", "province_billing", "town_billing", "postcode_billing",
            "country_billing", "cif_billing"};

    private static final class Shop {
        JsonObject seed;
        /** Cart token (item or variation id) -> unit price as the app computes it. */
        final Map<Integer, Float> prices = new HashMap<>();
        /** Cart token -> stock, only for managed stock. */
        final Map<Integer, Integer> stock = new HashMap<>();
        /** Lowercased email -> customer (fields above plus email, password, code). */
        final Map<String, JsonObject> users = new HashMap<>();
    }

    private final BackendServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, Shop> shops = new HashMap<>();

    ShopHandlers(BackendServer server) {
        this.server = server;
        for (JsonElement e : BackendServer.load("shops.json").getAsJsonObject().getAsJsonArray("shops")) {
            Shop shop = new Shop();
            shop.seed = e.getAsJsonObject();
            JsonObject catalog = shop.seed.getAsJsonObject("catalog");
            for (JsonElement c : catalog.getAsJsonArray("categories")) {
                for (JsonElement p : c.getAsJsonObject().getAsJsonArray("items")) {
                    index(shop, catalog, p.getAsJsonObject());
                }
            }
            for (JsonElement p : catalog.getAsJsonArray("otheritems")) index(shop, catalog, p.getAsJsonObject());
            for (JsonElement u : shop.seed.getAsJsonArray("users")) {
                JsonObject user = u.getAsJsonObject().deepCopy();
                shop.users.put(str(user, "email").toLowerCase(Locale.ROOT), user);
            }
            shops.put(shop.seed.get("id").getAsInt(), shop);
        }
    }

    /** Unit price per cart token: the offer when there is one, else the price plus its tax class rate. */
    private static void index(Shop shop, JsonObject catalog, JsonObject product) {
        JsonArray variations = product.has("variations") ? product.getAsJsonArray("variations") : new JsonArray();
        if (variations.size() == 0) {
            put(shop, catalog, product, product, product.get("item_id").getAsInt());
        }
        for (JsonElement v : variations) {
            JsonObject variation = v.getAsJsonObject();
            int id = variation.has("item_id") && variation.get("item_id").getAsInt() != 0
                    ? variation.get("item_id").getAsInt() : product.get("item_id").getAsInt();
            put(shop, catalog, product, variation, id);
        }
    }

    private static void put(Shop shop, JsonObject catalog, JsonObject product, JsonObject item, int token) {
        String offer = given(str(item, "offer")) ? str(item, "offer") : str(product, "offer");
        float unit;
        if (given(offer)) {
            unit = Float.parseFloat(offer);
        } else {
            String price = given(str(item, "price")) ? str(item, "price") : str(product, "price");
            unit = given(price) ? Float.parseFloat(price) : 0f;
            if ("taxable".equalsIgnoreCase(str(product, "tax_status"))) {
                String taxClass = given(str(product, "tax_class")) ? str(product, "tax_class") : "standard";
                for (JsonElement t : catalog.getAsJsonArray("taxes")) {
                    if (taxClass.equalsIgnoreCase(str(t.getAsJsonObject(), "class"))) {
                        unit += unit * Float.parseFloat(str(t.getAsJsonObject(), "rate")) / 100;
                        break;
                    }
                }
            }
        }
        shop.prices.put(token, unit);
        if (item.has("manage_stock") && item.get("manage_stock").getAsBoolean()) {
            shop.stock.put(token, item.get("stock_quantity").getAsInt());
        }
    }

    private static boolean given(String s) {
        return s != null && !s.trim().isEmpty() && !s.trim().equals("[]");
    }

    synchronized Reply handle(Req r) {
        JsonObject b = r.json();
        int id = r.qInt("id") >= 0 ? r.qInt("id") : (b.has("idEcommerce") ? b.get("idEcommerce").getAsInt() : -1);
        Shop shop = shops.get(id);
        String op = str(b, "op");
        if (op == null) return Reply.text(400, "1");
        if (shop == null) {
            // The catalog call reads a bare 5 as "API not registered".
            return op.equals("extraData")
                    ? Reply.json("{\"contactEmail\":\"failed\",\"show_purchases_url\":\"\",\"lost_pwd_url\":\"\"}")
                    : Reply.text(200, "5");
        }
        String email = str(b, "email") == null ? "" : str(b, "email").trim().toLowerCase(Locale.ROOT);
        JsonObject user = shop.users.get(email);
        switch (op) {
            case "productos":
                JsonObject catalog = shop.seed.getAsJsonObject("catalog").deepCopy();
                catalog.addProperty("contactEmail", str(shop.seed, "contactEmail"));
                return Reply.json(catalog.toString());
            case "extraData":
                JsonObject extra = new JsonObject();
                extra.addProperty("contactEmail", str(shop.seed, "contactEmail"));
                extra.addProperty("show_purchases_url", "{base}/shop/" + id + "/orders");
                extra.addProperty("lost_pwd_url", "{base}/shop/" + id + "/lost-password");
                return Reply.json(extra.toString());
            case "comprobar":
                // 0 or ok-ss-<full name> when the password matches, 1 otherwise
                if (user == null || !str(user, "password").equals(str(b, "password"))) return Reply.text(200, "1");
                return Reply.text(200, "ok-ss-" + str(user, "name") + " " + str(user, "surname"));
            case "insertar":
                // 0 created, 2 email taken, 1 bad request
                if (user != null) return Reply.text(200, "2");
                if (!email.contains("@") || str(b, "password") == null || str(b, "password").length() < 4) {
                    return Reply.text(200, "1");
                }
                user = new JsonObject();
                user.addProperty("email", email);
                user.addProperty("password", str(b, "password"));
                copyFields(b, user);
                shop.users.put(email, user);
                return Reply.text(200, "0");
            case "buscar":
                // the customer without its password, or [] when unknown / wrong password
                if (user == null || !str(user, "password").equals(str(b, "password"))) return Reply.json("[]");
                return Reply.json(publicUser(user).toString());
            case "modificar":
                // 0 saved, 1 unknown user or wrong current password
                if (user == null || !str(user, "password").equals(str(b, "lastPassword"))) return Reply.text(200, "1");
                copyFields(b, user);
                if (str(b, "password") != null && str(b, "password").length() >= 4) {
                    user.addProperty("password", str(b, "password"));
                }
                return Reply.text(200, "0");
            case "enviarCodigoEmail":
                // 0 code sent, 2 email not registered
                if (user == null) return Reply.text(200, "2");
                String code = String.format("%06d", random.nextInt(1_000_000));
                user.addProperty("code", code);
                user.addProperty("codeExpires", System.currentTimeMillis() + CODE_TTL_MS);
                server.codeIssued(email, code);
                return Reply.text(200, "0");
            case "comprobarCodigoEmail":
                // 0 password changed, 2 wrong or expired code, 1 bad new password
                if (user == null || !user.has("code") || !str(user, "code").equals(str(b, "code"))
                        || System.currentTimeMillis() > user.get("codeExpires").getAsLong()) {
                    return Reply.text(200, "2");
                }
                if (str(b, "password") == null || str(b, "password").length() < 4) return Reply.text(200, "1");
                user.addProperty("password", str(b, "password"));
                user.remove("code");
                user.remove("codeExpires");
                return Reply.text(200, "0");
            case "datosPaypal":
            case "datosPaypalWoocommerce":
                return paymentConfig(shop, user, b);
            case "pedidos":
                JsonArray orders = new JsonArray();
                for (JsonElement o : shop.seed.getAsJsonArray("orders")) {
                    if (email.equals(str(o.getAsJsonObject(), "email").toLowerCase(Locale.ROOT))) orders.add(o);
                }
                return Reply.json(orders.toString());
            default:
                return Reply.text(200, "1");
        }
    }

    /**
     * Shipping for the cart, checked against the catalog (unknown item or too little stock: 400),
     * with a sandbox PayPal client only: the payment stand-in never takes payment.
     */
    private Reply paymentConfig(Shop shop, JsonObject user, JsonObject b) {
        if (user == null) return Reply.text(404, "usuario desconocido");
        JsonObject cart = b.has("productos") && b.get("productos").isJsonObject()
                ? b.getAsJsonObject("productos") : new JsonObject();
        float total = 0;
        int units = 0;
        for (Map.Entry<String, JsonElement> e : cart.entrySet()) {
            Integer token = ContentHandlers.parseInt(e.getKey());
            int qty = e.getValue().getAsInt();
            if (token == null || !shop.prices.containsKey(token)) return Reply.text(400, "producto desconocido");
            if (shop.stock.containsKey(token) && qty > shop.stock.get(token)) return Reply.text(400, "sin stock");
            total += shop.prices.get(token) * qty;
            units += qty;
        }
        int free = shop.seed.get("shippingFree").getAsInt();
        String shipping;
        if (units > shop.seed.get("maxUnits").getAsInt()) {
            shipping = "-1";
        } else if (free >= 0 && total >= free) {
            shipping = "0";
        } else {
            shipping = str(shop.seed, "shipping");
        }
        JsonObject out = new JsonObject();
        out.addProperty("paqueteria_correos", 0);
        out.addProperty("shipping", shipping);
        out.addProperty("shipping_free", free);
        out.addProperty("idClient", "sandbox-" + shop.seed.get("id").getAsInt());
        out.addProperty("tipo_servicio", 0);
        out.addProperty("tipo_entrega_correospaq", 0);
        out.addProperty("tipo_entrega_oficina", 0);
        out.addProperty("tipo_entrega_domicilio", 1);
        out.addProperty("datos_correospaq", "");
        out.addProperty("datos_oficina", "");
        out.addProperty("redsys_merchant_code", "");
        out.addProperty("redsys_android", "");
        out.addProperty("redsys_ios", "");
        for (String f : new String[]{"name", "surname", "address", "province", "town", "postcode", "country"}) {
            out.addProperty(f, str(user, f));
        }
        out.addProperty("total", String.format(Locale.ROOT, "%.2f", total));
        return Reply.json(out.toString());
    }

    /** GET /shop/ID/orders and /shop/ID/lost-password: the web pages extraData links to. */
    synchronized Reply page(Req r) {
        String[] parts = r.path.split("/");
        Shop shop = parts.length == 4 ? shops.get(ContentHandlers.parseInt(parts[2])) : null;
        if (shop == null) return Reply.notFound();
        String name = esc(str(shop.seed, "name"));
        if (parts[3].equals("orders")) {
            return Reply.html("<!DOCTYPE html><html><body><h1>" + name + ": mis pedidos</h1>"
                    + "<p>Inicie sesión en la tienda para ver sus pedidos.</p></body></html>");
        }
        if (parts[3].equals("lost-password")) {
            return Reply.html("<!DOCTYPE html><html><body><h1>" + name + ": recuperar contraseña</h1>"
                    + "<p>Escriba a " + esc(str(shop.seed, "contactEmail")) + ".</p></body></html>");
        }
        return Reply.notFound();
    }

    private static void copyFields(JsonObject from, JsonObject to) {
        for (String f : USER_FIELDS) {
            if (from.has(f) && !from.get(f).isJsonNull()) to.addProperty(f, from.get(f).getAsString().trim());
        }
    }

    private static JsonObject publicUser(JsonObject user) {
        JsonObject out = new JsonObject();
        out.addProperty("email", str(user, "email"));
        for (String f : USER_FIELDS) out.addProperty(f, user.has(f) ? str(user, f) : "");
        return out;
    }
}

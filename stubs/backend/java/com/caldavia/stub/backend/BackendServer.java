/*
 * Stand-in for the app's back office and for the hosts its assets name (not part of the app).
 * It replaces https://admin.appbuilder.example/ (Retrofit), the hard-coded admin.appmaker.example,
 * admin.shopbackend.example and ECB rates URLs, and the feed/poll/menu/card/slider/form hosts of the
 * module xml assets, so the app can run and be tested with no network. HTTPS on localhost only.
 */
package com.caldavia.stub.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Routes "/?c=..." calls to the back-office handlers and every other path to the asset-host
 * handlers. All state lives in memory, seeded from the classpath resources /backend/*.json.
 */
public final class BackendServer {

    private final HttpsServer server;
    private final ExecutorService executor;
    private final Map<String, String> lastCodes = new ConcurrentHashMap<>();
    final ContentHandlers content = new ContentHandlers();
    final LoginHandlers login = new LoginHandlers(this);
    final BookingHandlers booking = new BookingHandlers(login);
    final ShopHandlers shop = new ShopHandlers(this);

    private BackendServer(int port) throws Exception {
        server = HttpsServer.create(new InetSocketAddress("localhost", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
    }

    /** Starts the server on localhost; port 0 picks a free port (see {@link #port()}). */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (Exception e) {
            throw new IllegalStateException("Backend stand-in could not start on port " + port, e);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Last password-recovery code issued for this email (customer login or shop), or null. No mail is sent. */
    public String lastRecoveryCode(String email) {
        return email == null ? null : lastCodes.get(email.trim().toLowerCase());
    }

    /** Form posts received for this form id, oldest first (field name to value). */
    public java.util.List<Map<String, String>> formSubmissions(int formId) {
        return content.formSubmissions(formId);
    }

    void codeIssued(String email, String code) {
        lastCodes.put(email.trim().toLowerCase(), code);
        System.out.println("[backend] recovery code for " + email + ": " + code);
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 18443);
        System.out.println("[backend] listening on https://localhost:" + s.port() + "/");
    }

    private static SSLContext sslContext() throws Exception {
        String path = System.getProperty("backend.keystore");
        if (path == null) {
            throw new IllegalStateException("System property backend.keystore (PKCS12 file) is not set");
        }
        char[] pass = System.getProperty("backend.keystore.password", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new java.io.FileInputStream(path)) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        Req r = null;
        try {
            r = new Req(ex);
            reply = route(r);
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.text(500, "error: " + e);
        }
        byte[] body = reply.body;
        if (r != null && (reply.type.startsWith("text/") || reply.type.startsWith("application/json"))) {
            // Data files write their own links as {base}/..., which points back at this server.
            body = new String(body, StandardCharsets.UTF_8).replace("{base}", r.base())
                    .getBytes(StandardCharsets.UTF_8);
        }
        System.out.println("[backend] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + reply.status);
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private Reply route(Req r) throws Exception {
        String p = r.path;
        if (p.equals("/")) {
            String c = r.q("c");
            if (c == null) return Reply.notFound();
            switch (c) {
                case "app_article": return content.article(r);
                case "app_votar": return content.vote(r);
                case "app_push_token": return content.pushToken(r);
                case "app_customer_login": return login.customer(r);
                case "app_login": return login.rmc(r);
                case "app_reservations": return booking.handle(r);
                case "app_ecommerce": return shop.handle(r);
                default: return Reply.notFound();
            }
        }
        if (p.equals("/stats/eurofxref/eurofxref-daily.xml")) return content.rates();
        if (p.startsWith("/rss/")) return content.rss(r);
        if (p.equals("/voting/poll.xml")) return content.poll(r);
        if (p.equals("/voting/results.xml")) return content.results(r);
        if (p.equals("/restaurant/menu.xml")) return content.restaurant(r);
        if (p.equals("/card/card.xml")) return content.card(r);
        if (p.equals("/slider/items.xml")) return content.slider(r);
        if (p.equals("/form/submit")) return content.form(r);
        if (p.equals("/privacy/policy.html")) return content.privacyPage();
        if (p.startsWith("/img/")) return content.image(r);
        if (p.startsWith("/shop/")) return shop.page(r);
        if (p.startsWith("/web/")) return content.page(r);
        return Reply.notFound();
    }

    /** Reads a seed file from the classpath resource /backend/&lt;name&gt;. */
    static JsonElement load(String name) {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/" + name)) {
            if (in == null) throw new IllegalStateException("Missing resource /backend/" + name);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One request: path, decoded query, body (JSON or form-encoded). */
    static final class Req {
        final String method;
        final String path;
        final Map<String, String> query;
        final String body;
        final String host;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            query = parsePairs(ex.getRequestURI().getRawQuery());
            try (InputStream in = ex.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            host = ex.getRequestHeaders().getFirst("Host");
        }

        String q(String key) {
            return query.get(key);
        }

        int qInt(String key) {
            try {
                return Integer.parseInt(query.get(key).trim());
            } catch (RuntimeException e) {
                return -1;
            }
        }

        boolean isJson() {
            return body.trim().startsWith("{");
        }

        /** The body as a JSON object; an empty object when it is not one. */
        com.google.gson.JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(body);
                return e.isJsonObject() ? e.getAsJsonObject() : new com.google.gson.JsonObject();
            } catch (RuntimeException e) {
                return new com.google.gson.JsonObject();
            }
        }

        Map<String, String> form() {
            return parsePairs(body);
        }

        String base() {
            return "https://" + (host != null ? host : "localhost");
        }

        private static Map<String, String> parsePairs(String raw) {
            Map<String, String> m = new LinkedHashMap<>();
            if (raw == null || raw.isEmpty()) return m;
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
            return m;
        }
    }

    /** One answer: status, content type, bytes. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(String json) {
            return new Reply(200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }

        static Reply xml(String xml) {
            return new Reply(200, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
        }

        static Reply html(String html) {
            return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }

        static Reply text(int status, String text) {
            return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
        }

        static Reply notFound() {
            return text(404, "not found");
        }
    }

    /** Escapes text for an XML attribute or element. */
    static String esc(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}

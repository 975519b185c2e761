/*
 * Stand-in for the app's back office and asset-named content hosts (not part of the app): articles
 * (c=app_article), polls and votes (c=app_votar + poll/results XML), push tokens (c=app_push_token),
 * the RSS feed, the ECB daily rates XML, restaurant menus, personal cards, photo-slider items, the
 * form POST with its privacy policy, and a generated PNG image endpoint.
 */
package com.caldavia.stub.backend;

import com.caldavia.stub.backend.BackendServer.Reply;
import com.caldavia.stub.backend.BackendServer.Req;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import static com.caldavia.stub.backend.BackendServer.esc;

final class ContentHandlers {

    private final JsonObject articles = BackendServer.load("articles.json").getAsJsonObject();
    private final JsonObject content = BackendServer.load("content.json").getAsJsonObject();
    /** Poll module id -> poll (title, question id, options). */
    private final Map<Integer, JsonObject> polls = new HashMap<>();
    /** Poll module id -> option id -> votes. */
    private final Map<Integer, Map<Integer, Integer>> tallies = new HashMap<>();
    /** App id -> stored push tokens. */
    private final Map<Integer, Set<String>> pushTokens = new HashMap<>();
    private final Map<Integer, List<Map<String, String>>> formPosts = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();

    ContentHandlers() {
        for (JsonElement e : BackendServer.load("polls.json").getAsJsonObject().getAsJsonArray("polls")) {
            JsonObject poll = e.getAsJsonObject();
            int moduleId = poll.get("moduleId").getAsInt();
            polls.put(moduleId, poll);
            Map<Integer, Integer> t = new LinkedHashMap<>();
            for (JsonElement o : poll.getAsJsonArray("options")) {
                JsonObject opt = o.getAsJsonObject();
                t.put(opt.get("id").getAsInt(), opt.has("votes") ? opt.get("votes").getAsInt() : 0);
            }
            tallies.put(moduleId, t);
        }
    }

    // ---- back office ------------------------------------------------------------------------

    /** POST /?c=app_article&lang=es&id=N, body {"op":"retrieve_article"}: rows of typed columns. */
    Reply article(Req r) {
        JsonObject out = new JsonObject();
        JsonElement rows = articles.getAsJsonObject("articles").get(String.valueOf(r.qInt("id")));
        if (!"retrieve_article".equals(str(r.json(), "op")) || rows == null) {
            out.addProperty("status", 0);
            out.add("object", null);
            out.addProperty("message", rows == null ? "Artículo no encontrado" : "Operación no válida");
            return Reply.json(out.toString());
        }
        out.addProperty("status", 1);
        out.add("object", rows);
        return Reply.json(out.toString());
    }

    /** POST form /?c=app_votar&lang=es&id=MODULE, fields id (question), oid (option), token, jsonResponse. */
    synchronized Reply vote(Req r) {
        Map<String, String> f = r.form();
        int moduleId = r.qInt("id");
        JsonObject poll = polls.get(moduleId);
        int code;
        String message;
        if (poll == null) {
            code = 1;
            message = "No hay ninguna votación activa";
        } else if (!poll.get("id").getAsString().equals(f.get("id"))) {
            code = 1;
            message = "La pregunta no pertenece a esta votación";
        } else {
            Map<Integer, Integer> t = tallies.get(moduleId);
            Integer option = parseInt(f.get("oid"));
            if (option == null || !t.containsKey(option)) {
                code = 1;
                message = "Opción no válida";
            } else {
                t.put(option, t.get(option) + 1);
                code = 0;
                message = "Voto registrado";
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("message", message);
        return Reply.json(out.toString());
    }

    /** POST form /?c=app_push_token&id=APP, fields token, previus_token, mobile_type, codeVersion. */
    synchronized Reply pushToken(Req r) {
        Map<String, String> f = r.form();
        String token = f.get("token");
        int status = 0;
        if (r.qInt("id") >= 0 && token != null && !token.trim().isEmpty()) {
            Set<String> tokens = pushTokens.computeIfAbsent(r.qInt("id"), k -> new LinkedHashSet<>());
            if (f.get("previus_token") != null) tokens.remove(f.get("previus_token"));
            tokens.add(token);
            status = 1;
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", status);
        return Reply.json(out.toString());
    }

    // ---- asset-named hosts ------------------------------------------------------------------

    /** GET /voting/poll.xml?c=poll&id=MODULE: the poll, or a document with no votacion when none is active. */
    synchronized Reply poll(Req r) {
        JsonObject poll = polls.get(r.qInt("id"));
        StringBuilder x = new StringBuilder(xmlHead()).append("<votaciones>");
        if (poll != null) {
            x.append("<votacion title=\"").append(esc(str(poll, "title")))
                    .append("\" id=\"").append(esc(str(poll, "id")))
                    .append("\" bColor=\"").append(esc(str(poll, "bColor")))
                    .append("\" tColor=\"").append(esc(str(poll, "tColor")))
                    .append("\" resultxml=\"{base}/voting/results.xml?c=results")
                    .append("\" sendto=\"{base}/?c=app_votar\">");
            for (JsonElement o : poll.getAsJsonArray("options")) {
                JsonObject opt = o.getAsJsonObject();
                x.append("<option title=\"").append(esc(str(opt, "title"))).append("\" id=\"")
                        .append(opt.get("id").getAsInt()).append("\"/>");
            }
            x.append("</votacion>");
        }
        return Reply.xml(x.append("</votaciones>").toString());
    }

    /** GET /voting/results.xml?c=results&id=MODULE&lang=es: the current tallies. */
    synchronized Reply results(Req r) {
        int moduleId = r.qInt("id");
        JsonObject poll = polls.get(moduleId);
        StringBuilder x = new StringBuilder(xmlHead()).append("<resultados>");
        if (poll != null) {
            Map<Integer, Integer> t = tallies.get(moduleId);
            for (JsonElement o : poll.getAsJsonArray("options")) {
                JsonObject opt = o.getAsJsonObject();
                int id = opt.get("id").getAsInt();
                x.append("<resultado title=\"").append(esc(str(opt, "title"))).append("\" votes=\"")
                        .append(t.get(id)).append("\" color=\"").append(esc(str(opt, "color"))).append("\"/>");
            }
        }
        return Reply.xml(x.append("</resultados>").toString());
    }

    /** GET /stats/eurofxref/eurofxref-daily.xml: the ECB envelope with today's date. */
    Reply rates() {
        // In this stub the Cube time is always today's date and the rates are the fixed values
        // from content.json, unlike the ECB daily file, whose rates change each working day and
        // whose date is the day those rates were published, so on weekends and holidays it lags
        // behind today.
        StringBuilder x = new StringBuilder(xmlHead())
                .append("<gesmes:Envelope xmlns:gesmes=\"http://www.gesmes.org/xml/2002-08-01\" ")
                .append("xmlns=\"http://www.ecb.int/vocabulary/2002-08-01/eurofxref\">")
                .append("<gesmes:subject>Reference rates</gesmes:subject>")
                .append("<gesmes:Sender><gesmes:name>European Central Bank</gesmes:name></gesmes:Sender>")
                .append("<Cube><Cube time=\"").append(LocalDate.now()).append("\">");
        for (Map.Entry<String, JsonElement> e : content.getAsJsonObject("rates").entrySet()) {
            x.append("<Cube currency=\"").append(esc(e.getKey())).append("\" rate=\"")
                    .append(e.getValue().getAsString()).append("\"/>");
        }
        return Reply.xml(x.append("</Cube></Cube></gesmes:Envelope>").toString());
    }

    /** GET /rss/NAME.xml: an RSS 2.0 channel built from the feed's items. */
    Reply rss(Req r) {
        String name = r.path.substring("/rss/".length()).replaceAll("\\.xml$", "");
        JsonObject feed = obj(content.getAsJsonObject("rss"), name);
        if (feed == null) return Reply.notFound();
        StringBuilder x = new StringBuilder(xmlHead()).append("<rss version=\"2.0\"><channel><title>")
                .append(esc(str(feed, "title"))).append("</title><link>{base}/rss/").append(esc(name))
                .append(".xml</link><description>").append(esc(str(feed, "description"))).append("</description>");
        for (JsonElement e : feed.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            x.append("<item><title>").append(esc(str(item, "title"))).append("</title><link>")
                    .append(esc(str(item, "link"))).append("</link><description>")
                    .append(esc(str(item, "description"))).append("</description><pubDate>")
                    .append(esc(str(item, "pubDate"))).append("</pubDate></item>");
        }
        return Reply.xml(x.append("</channel></rss>").toString());
    }

    /** GET /restaurant/menu.xml?id=N&lang=es: type "a" (categories) or "b" (tabbed menus). */
    Reply restaurant(Req r) {
        JsonObject menu = obj(content.getAsJsonObject("restaurant"), String.valueOf(r.qInt("id")));
        if (menu == null) return Reply.notFound();
        StringBuilder x = new StringBuilder(xmlHead());
        if ("a".equals(str(menu, "type"))) {
            x.append("<menu title=\"").append(esc(str(menu, "title"))).append("\">");
            for (JsonElement c : menu.getAsJsonArray("categories")) {
                JsonObject cat = c.getAsJsonObject();
                x.append("<categoria name=\"").append(esc(str(cat, "name"))).append('"');
                if (cat.has("img")) x.append(" img=\"").append(esc(str(cat, "img"))).append('"');
                x.append('>');
                for (JsonElement i : cat.getAsJsonArray("items")) {
                    JsonObject item = i.getAsJsonObject();
                    x.append("<item name=\"").append(esc(str(item, "name"))).append("\" price=\"")
                            .append(esc(str(item, "price"))).append("\"/>");
                }
                x.append("</categoria>");
            }
            x.append("</menu>");
        } else {
            x.append("<menus title=\"").append(esc(str(menu, "title"))).append("\">");
            for (JsonElement m : menu.getAsJsonArray("menus")) {
                JsonObject tab = m.getAsJsonObject();
                x.append("<menu name=\"").append(esc(str(tab, "name"))).append("\">");
                for (JsonElement i : tab.getAsJsonArray("items")) {
                    JsonObject item = i.getAsJsonObject();
                    x.append("<item name=\"").append(esc(str(item, "name"))).append("\" size=\"")
                            .append(item.get("size").getAsInt()).append('"');
                    if (item.has("color")) x.append(" color=\"").append(esc(str(item, "color"))).append('"');
                    if (item.has("img")) x.append(" img=\"").append(esc(str(item, "img"))).append('"');
                    x.append("/>");
                }
                x.append("</menu>");
            }
            x.append("</menus>");
        }
        return Reply.xml(x.toString());
    }

    /** GET /card/card.xml?id=N&lang=es: the personal card. */
    Reply card(Req r) {
        JsonObject card = obj(content.getAsJsonObject("cards"), String.valueOf(r.qInt("id")));
        if (card == null) return Reply.notFound();
        StringBuilder x = new StringBuilder(xmlHead()).append("<ficha background=\"")
                .append(esc(str(card, "background"))).append("\" text=\"").append(esc(str(card, "text")))
                .append("\"><image src=\"").append(esc(str(card, "image"))).append("\"/>");
        for (JsonElement l : card.getAsJsonArray("links")) {
            JsonObject link = l.getAsJsonObject();
            x.append("<link img=\"").append(esc(str(link, "img"))).append("\" url=\"").append(esc(str(link, "url")))
                    .append("\" name=\"").append(esc(str(link, "name"))).append("\"/>");
        }
        x.append("<text size=\"").append(card.get("size").getAsInt()).append("\">").append(esc(str(card, "html")))
                .append("</text></ficha>");
        return Reply.xml(x.toString());
    }

    /** GET /slider/items.xml?id=N&lang=es: slider items with their last-change date (dd/MM/yyyy-hh:mm). */
    Reply slider(Req r) {
        JsonObject slider = obj(content.getAsJsonObject("sliders"), String.valueOf(r.qInt("id")));
        if (slider == null) return Reply.notFound();
        StringBuilder x = new StringBuilder(xmlHead()).append("<items date=\"").append(esc(str(slider, "date")))
                .append("\">");
        for (JsonElement i : slider.getAsJsonArray("items")) {
            JsonObject item = i.getAsJsonObject();
            x.append("<item img=\"").append(esc(str(item, "img"))).append("\" link=\"").append(esc(str(item, "link")))
                    .append("\"><text>").append(esc(str(item, "text"))).append("</text></item>");
        }
        return Reply.xml(x.append("</items>").toString());
    }

    /**
     * POST /form/submit?id=N&lang=es. A JSON body {"op":"get_privacy_policy"} gets the policy as an
     * HTML fragment; a form-encoded body is checked and stored, and the XML reply lists one
     * error_desc per problem (none when stored).
     */
    synchronized Reply form(Req r) {
        JsonObject form = obj(content.getAsJsonObject("forms"), String.valueOf(r.qInt("id")));
        if (r.isJson()) {
            if (form == null || !"get_privacy_policy".equals(str(r.json(), "op"))) return Reply.notFound();
            return Reply.html(form.has("privacy") ? str(form, "privacy") : str(content, "privacy"));
        }
        List<String> errors = new ArrayList<>();
        Map<String, String> fields = r.form();
        if (form == null) {
            errors.add("Formulario desconocido");
        } else if (fields.isEmpty()) {
            errors.add("No se ha recibido ningún dato");
        }
        for (Map.Entry<String, String> e : fields.entrySet()) {
            String label = e.getKey().replaceFirst("^web_(literal_)?", "");
            if (e.getValue().trim().isEmpty()) {
                errors.add("El campo " + label + " es obligatorio");
            } else if (label.toLowerCase().contains("email") && !e.getValue().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                errors.add("El campo " + label + " no es un email válido");
            }
        }
        StringBuilder x = new StringBuilder(xmlHead()).append("<respuesta>");
        if (errors.isEmpty()) {
            formPosts.computeIfAbsent(r.qInt("id"), k -> new ArrayList<>()).add(fields);
            x.append("<estado>ok</estado>");
        } else {
            x.append("<estado>error</estado>");
            for (String err : errors) x.append("<error_desc>").append(esc(err)).append("</error_desc>");
        }
        return Reply.xml(x.append("</respuesta>").toString());
    }

    synchronized List<Map<String, String>> formSubmissions(int formId) {
        return new ArrayList<>(formPosts.getOrDefault(formId, List.of()));
    }

    /** GET /privacy/policy.html: the privacy policy page the PRIVACY_POLICY menu item opens. */
    Reply privacyPage() {
        return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Política de privacidad</title>"
                + "</head><body>" + str(content, "privacy") + "</body></html>");
    }

    /** GET /web/NAME.html: a page of the site that the web view module and the contact links name. */
    Reply page(Req r) {
        JsonObject pages = content.getAsJsonObject("pages");
        String name = r.path.substring("/web/".length());
        if (!pages.has(name)) return Reply.notFound();
        return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>" + str(pages, name) + "</body></html>");
    }

    /** GET /img/NAME.png[?w=&h=]: a solid PNG whose colour follows from the name. */
    synchronized Reply image(Req r) throws IOException {
        int w = r.qInt("w") > 0 ? Math.min(r.qInt("w"), 1024) : 64;
        int h = r.qInt("h") > 0 ? Math.min(r.qInt("h"), 1024) : w;
        String key = r.path + "?" + w + "x" + h;
        byte[] png = images.get(key);
        if (png == null) {
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((r.path.hashCode() & 0xFFFF) / 65535f, 0.5f, 0.85f);
            for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            png = out.toByteArray();
            images.put(key, png);
        }
        return new Reply(200, "image/png", png);
    }

    // ---- helpers ----------------------------------------------------------------------------

    private static String xmlHead() {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>";
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static Integer parseInt(String s) {
        try {
            return s == null ? null : Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}

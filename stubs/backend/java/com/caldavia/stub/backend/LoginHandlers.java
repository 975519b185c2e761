/*
 * Stand-in for the app's back-office login services (not part of the app): customer accounts
 * (c=app_customer_login: login, signUp, askRestorePwd, checkRestorePwdCode, restorePwd) and the
 * Remocon accounts (c=app_login: comprobarLogin, insertarLogin, recordarPassLogin). No mail is
 * sent: recovery codes are printed and kept for BackendServer.lastRecoveryCode.
 */
package com.caldavia.stub.backend;

import com.caldavia.stub.backend.BackendServer.Reply;
import com.caldavia.stub.backend.BackendServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import static com.caldavia.stub.backend.ContentHandlers.str;

final class LoginHandlers {

    private static final long CODE_TTL_MS = 30 * 60 * 1000L;

    private static final class Customer {
        int id;
        int appId;
        String email;
        String pwd;
        String code;
        long codeExpires;
        boolean codeChecked;
    }

    private static final class RmcUser {
        JsonObject data;
        boolean validated;
    }

    private final BackendServer server;
    private final SecureRandom random = new SecureRandom();
    /** "appId/lowercased email" -> customer. */
    private final Map<String, Customer> customers = new HashMap<>();
    private final Map<Integer, Customer> customersById = new HashMap<>();
    /** Lowercased email -> Remocon account. */
    private final Map<String, RmcUser> rmcUsers = new HashMap<>();
    private int nextCustomerId = 1;

    LoginHandlers(BackendServer server) {
        this.server = server;
        JsonObject seed = BackendServer.load("users.json").getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("customers")) {
            JsonObject o = e.getAsJsonObject();
            Customer c = new Customer();
            c.id = o.get("id_customer").getAsInt();
            c.appId = o.get("id_app").getAsInt();
            c.email = norm(str(o, "email"));
            c.pwd = str(o, "pwd");
            add(c);
            nextCustomerId = Math.max(nextCustomerId, c.id + 1);
        }
        for (JsonElement e : seed.getAsJsonArray("rmcUsers")) {
            RmcUser u = new RmcUser();
            u.data = e.getAsJsonObject();
            u.validated = u.data.get("validated").getAsBoolean();
            rmcUsers.put(norm(str(u.data, "email")), u);
        }
    }

    /** Whether a customer with this id exists (booking checks id_customer with it). */
    synchronized boolean customerExists(int id) {
        return customersById.containsKey(id);
    }

    /** POST /?c=app_customer_login&lang=es; the body's op picks the action. Reply {"status":N,"data":[...]}. */
    synchronized Reply customer(Req r) {
        JsonObject b = r.json();
        String op = str(b, "op");
        int appId = b.has("id_app") ? b.get("id_app").getAsInt() : 0;
        String email = norm(str(b, "email"));
        Customer c = email == null ? null : customers.get(appId + "/" + email);
        JsonArray data = new JsonArray();
        int status;
        if (op == null) {
            status = 404;
        } else switch (op) {
            case "login":
                if (c == null) {
                    status = 3;
                } else if (!c.pwd.equals(str(b, "pwd"))) {
                    status = 0;
                } else {
                    JsonObject d = new JsonObject();
                    d.addProperty("id_customer", c.id);
                    data.add(d);
                    status = 1;
                }
                break;
            case "signUp":
                String pwd = str(b, "pwd");
                if (email == null || !email.contains("@") || pwd == null || pwd.length() < 4) {
                    status = 0;
                } else if (c != null) {
                    status = 2;
                } else {
                    c = new Customer();
                    c.id = nextCustomerId++;
                    c.appId = appId;
                    c.email = email;
                    c.pwd = pwd;
                    add(c);
                    status = 1;
                }
                break;
            case "askRestorePwd":
                if (c == null) {
                    status = 3;
                } else {
                    c.code = String.format("%06d", random.nextInt(1_000_000));
                    c.codeExpires = System.currentTimeMillis() + CODE_TTL_MS;
                    c.codeChecked = false;
                    server.codeIssued(c.email, c.code);
                    status = 1;
                }
                break;
            case "checkRestorePwdCode":
                // The pojo names the key "code", one call site "recovery_code": both are read.
                String code = b.has("code") ? str(b, "code") : str(b, "recovery_code");
                if (c == null) {
                    status = 3;
                } else if (c.code == null || System.currentTimeMillis() > c.codeExpires
                        || code == null || !c.code.equals(code.trim())) {
                    status = 4;
                } else {
                    c.codeChecked = true;
                    status = 1;
                }
                break;
            case "restorePwd":
                String newPwd = str(b, "pwd");
                if (c == null) {
                    status = 3;
                } else if (!c.codeChecked || System.currentTimeMillis() > c.codeExpires) {
                    status = 4;
                } else if (newPwd == null || newPwd.length() < 4) {
                    status = 0;
                } else {
                    c.pwd = newPwd;
                    c.code = null;
                    c.codeChecked = false;
                    status = 1;
                }
                break;
            default:
                status = 404;
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", status);
        out.add("data", data);
        return Reply.json(out.toString());
    }

    /** POST /?c=app_login&lang=es; the body's op picks the action. Reply: a bare JSON number. */
    synchronized Reply rmc(Req r) {
        JsonObject b = r.json();
        String op = str(b, "op");
        String email = norm(str(b, "email"));
        RmcUser u = email == null ? null : rmcUsers.get(email);
        int answer;
        if ("comprobarLogin".equals(op)) {
            // 0 logged in, 1 account not yet validated, 2 wrong credentials
            if (u == null || !str(u.data, "password").equals(str(b, "password"))) {
                answer = 2;
            } else {
                answer = u.validated ? 0 : 1;
            }
        } else if ("insertarLogin".equals(op)) {
            // 0 registered (pending validation), 1 bad request, 2 email already registered
            String pwd = str(b, "password");
            if (email == null || !email.contains("@") || pwd == null || pwd.length() < 4) {
                answer = 1;
            } else if (u != null) {
                answer = 2;
            } else {
                u = new RmcUser();
                u.data = b.deepCopy();
                u.data.remove("op");
                u.validated = false;
                rmcUsers.put(email, u);
                answer = 0;
            }
        } else if ("recordarPassLogin".equals(op)) {
            // 0 reminder sent, 1 email not found
            if (u == null) {
                answer = 1;
            } else {
                System.out.println("[backend] password reminder for " + email + ": " + str(u.data, "password"));
                answer = 0;
            }
        } else {
            answer = 2;
        }
        return Reply.json(String.valueOf(answer));
    }

    private void add(Customer c) {
        customers.put(c.appId + "/" + c.email, c);
        customersById.put(c.id, c);
    }

    private static String norm(String email) {
        return email == null ? null : email.trim().toLowerCase();
    }
}

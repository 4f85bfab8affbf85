/*
 * Stand-in for the app's own backend, which can't be had here: a small HTTP server (the JDK's
 * com.sun.net.httpserver and Gson) that answers every IApiService path under /educlient/v1/ in the
 * envelope BaseCallback reads ({"status":"20001","message":…,"data":…}), computing each reply from
 * the request and the state in memory (State, seeded from stubs/backend/seed.json). Images are served
 * under /img/ as one plain placeholder PNG, uploads as themselves, headline pages under /page/.
 * It never marks an order paid: payment is billing, and only test code may do that.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class BackendServer {

    public static final String BASE = "/educlient/v1/";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final String dir;
    private byte[] placeholder;
    private State state;

    /** Thrown by a handler: the reply is a failure envelope carrying the message. */
    static class Fail extends RuntimeException {
        Fail(String message) { super(message); }
    }

    /** One request: query or JSON body values by name, and the customer its token names. */
    static class Req {
        String method, path;
        Map<String, String> q = new HashMap<>();
        JsonObject body = new JsonObject();
        byte[] raw = new byte[0];
        String contentType = "";
        State.Customer caller;

        String p(String key) {
            if (q.containsKey(key)) return q.get(key);
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        String p(String key, String def) {
            String v = p(key);
            return v == null || v.isEmpty() ? def : v;
        }

        int i(String key, int def) {
            try { return Integer.parseInt(p(key, "" + def).trim()); } catch (NumberFormatException e) { return def; }
        }

        String need(String key, String message) {
            String v = p(key);
            if (v == null || v.trim().isEmpty()) throw new Fail(message);
            return v.trim();
        }
    }

    public BackendServer(int port, String dir) throws IOException {
        this.dir = dir;
        reset();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        BackendServer s = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080, "stubs/backend");
        System.out.println("backend stand-in on " + s.baseUrl());
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + BASE; }

    String imagePrefix() { return "http://127.0.0.1:" + port() + "/img/"; }

    String pageUrl() { return "http://127.0.0.1:" + port() + "/page/"; }

    public synchronized State state() { return state; }

    /** Drops everything that grew and seeds the state again from the data file. */
    public synchronized void reset() throws IOException {
        try (InputStreamReader r = new InputStreamReader(Files.newInputStream(Paths.get(dir, "seed.json")), StandardCharsets.UTF_8)) {
            state = GSON.fromJson(r, State.class);
        }
        state.settle();
        placeholder = Files.readAllBytes(Paths.get(dir, "placeholder.png"));
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/img/")) {
                byte[] img;
                synchronized (this) { img = state.uploads.get(path.substring(5)); }
                send(ex, 200, "image/png", img != null ? img : placeholder);
                return;
            }
            if (path.startsWith("/page/headline/")) {
                String page;
                synchronized (this) { page = Api.headlinePage(state, path.substring(15)); }
                send(ex, page == null ? 404 : 200, "text/html; charset=utf-8", String.valueOf(page).getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (!path.startsWith(BASE)) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req req = read(ex, path.substring(BASE.length()));
            JsonObject reply = new JsonObject();
            synchronized (this) {
                req.caller = caller(ex);
                try {
                    Object data = Api.call(this, state, req);
                    reply.addProperty("status", "20001");
                    reply.addProperty("message", "成功");
                    reply.add("data", data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data));
                } catch (Fail f) {
                    reply.addProperty("status", "40001");
                    reply.addProperty("message", f.getMessage());
                    reply.add("data", JsonNull.INSTANCE);
                }
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (Api.NotFound nf) {
            send(ex, 404, "text/plain", ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The customer whose token the app sends in its accessToken header. */
    private State.Customer caller(HttpExchange ex) {
        String token = ex.getRequestHeaders().getFirst("accessToken");
        for (State.Customer c : state.customers) if (c.tokenId != null && c.tokenId.equals(token)) return c;
        return null;
    }

    private static Req read(HttpExchange ex, String path) throws IOException {
        Req req = new Req();
        req.method = ex.getRequestMethod();
        req.path = path;
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                req.q.put(k, v);
            }
        }
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            req.raw = out.toByteArray();
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        req.contentType = type == null ? "" : type;
        if (!req.contentType.contains("multipart") && req.raw.length > 0 && req.raw[0] == '{') {
            JsonElement e = JsonParser.parseString(new String(req.raw, StandardCharsets.UTF_8));
            if (e.isJsonObject()) req.body = e.getAsJsonObject();
        }
        return req;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}

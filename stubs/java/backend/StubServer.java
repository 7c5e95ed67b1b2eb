// Stand-in for the app's backend, which can't be had: a small HTTP server on 127.0.0.1 serving
// under /api/ the endpoints the app calls, computed from /backend/seed.json and what was sent.
// Run: java backend.StubServer [port]   (the app's CommonObjects.BASE_URL = the printed URL)
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {
    /** Value the app sends in the app_access header; null turns the check off. */
    public static String appAccess = "APP_ACCESS_KEY_PLACEHOLDER";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Map<String, Route> ROUTES = new HashMap<>();
    private static HttpServer server;
    private static ExecutorService pool;
    private static volatile Store store;
    private static int port;

    interface Route { Object handle(Req r) throws Exception; }

    static {
        AccountApi.register(ROUTES);
        CourseApi.register(ROUTES);
        VideoApi.register(ROUTES);
        Pages.register(ROUTES);
    }

    /** Binds 127.0.0.1:port (0 = any free port), loads the seed state and returns the bound port. */
    public static synchronized int start(int wanted) {
        if (server != null) return port;
        try {
            if (store == null) store = new Store();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", wanted), 0);
            pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-backend"); t.setDaemon(true); return t; });
            server.setExecutor(pool);
            server.createContext("/api/", StubServer::serve);
            server.start();
            port = server.getAddress().getPort();
            return port;
        } catch (java.io.IOException e) { throw new IllegalStateException("cannot bind 127.0.0.1:" + wanted, e); }
    }

    public static synchronized void stop() {
        if (server != null) { server.stop(0); pool.shutdownNow(); server = null; }
    }

    /** Throws away everything the server learned and reloads the seed state. */
    public static void reset() { synchronized (StubServer.class) { store = new Store(); } }

    /** The in-memory store (lock on StubServer.class while reading it during requests). */
    public static Store state() { if (store == null) reset(); return store; }

    public static int port() { return port; }
    public static String baseUrl() { return "http://127.0.0.1:" + port + "/api/"; }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(baseUrl());
    }

    // ---- request handling ----
    /** An application-level refusal: HTTP 200, status false, the message (plus any extra keys). */
    static class Fail extends Exception {
        private static final long serialVersionUID = 1L;
        final JsonObject extra;
        Fail(String msg) { this(msg, null); }
        Fail(String msg, JsonObject extra) { super(msg, null, false, false); this.extra = extra; }
    }

    static class Resp {
        final int code; final String type; final byte[] body;
        Resp(int code, String type, byte[] body) { this.code = code; this.type = type; this.body = body; }
        static Resp html(int code, String html) { return new Resp(code, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8)); }
    }

    public static class Part { public String name, filename, type; public byte[] bytes; }

    static class Req {
        String method, token = "", appAccess; boolean multipart; List<String> seg = new ArrayList<>();
        final Map<String, String> form = new LinkedHashMap<>();
        final Map<String, Part> parts = new LinkedHashMap<>();
        Store st; Store.User user;

        String s(String k) { String v = form.get(k); return v == null ? null : v.trim(); }
        String s(String k, String def) { String v = s(k); return v == null ? def : v; }
        boolean empty(String k) { String v = s(k); return v == null || v.isEmpty(); }
        int i(String k) { try { return Integer.parseInt(s(k, "0")); } catch (NumberFormatException e) { return 0; } }
        boolean b(String k) { return "true".equalsIgnoreCase(s(k)) || "1".equals(s(k)); }
        int seg(int n) { try { return Integer.parseInt(seg.get(n)); } catch (Exception e) { return -1; } }
        /** The token's user; guests and unknown tokens are refused with a message. */
        Store.User need() throws Fail {
            if (user != null) return user;
            throw new Fail(token.isEmpty() ? "Please login to continue" : "Session expired, please login again");
        }
        /** For endpoints guests may use: an unknown non-empty token is still refused. */
        void guestOk() throws Fail { if (user == null && !token.isEmpty()) need(); }
        void checkAccess() throws Fail {
            if (StubServer.appAccess != null && !StubServer.appAccess.equals(appAccess)) throw new Fail("Invalid app access key");
        }
    }

    private static void serve(HttpExchange ex) {
        Resp out;
        try {
            Req r = parse(ex);
            Route h = r.seg.isEmpty() ? null : ROUTES.get(r.method + " " + r.seg.get(0));
            if (h == null) {
                boolean other = !r.seg.isEmpty() && ROUTES.containsKey(("GET".equals(r.method) ? "POST " : "GET ") + r.seg.get(0));
                out = json(other ? 405 : 404, fail(other ? "Method not allowed" : "No such endpoint: " + String.join("/", r.seg)));
            } else {
                Object res;
                synchronized (StubServer.class) {
                    r.st = state(); r.user = r.st.userByToken(r.token);
                    try { res = h.handle(r); } catch (Fail f) { res = failWith(f); }
                }
                out = res instanceof Resp ? (Resp) res : json(200, (JsonElement) res);
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = json(500, fail("Server error: " + e));
        }
        try {
            ex.getResponseHeaders().set("Content-Type", out.type);
            ex.sendResponseHeaders(out.code, out.body.length == 0 ? -1 : out.body.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out.body); }
        } catch (Exception ignored) {
        } finally { ex.close(); }
    }

    private static Req parse(HttpExchange ex) throws Exception {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = ex.getRequestURI().getRawPath().substring("/api/".length());
        for (String s : path.split("/")) if (!s.isEmpty()) r.seg.add(URLDecoder.decode(s, "UTF-8"));
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (auth != null) { auth = auth.trim(); if (auth.regionMatches(true, 0, "Bearer", 0, 6)) auth = auth.substring(6).trim(); r.token = auth; }
        r.appAccess = ex.getRequestHeaders().getFirst("app_access");
        decodeForm(ex.getRequestURI().getRawQuery(), r.form);
        byte[] body = readAll(ex.getRequestBody());
        String ct = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("");
        r.multipart = ct.toLowerCase(Locale.ROOT).startsWith("multipart/");
        if (r.multipart) multipart(body, ct, r);
        else decodeForm(new String(body, StandardCharsets.UTF_8), r.form);
        return r;
    }

    private static void decodeForm(String s, Map<String, String> into) throws Exception {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int eq = kv.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
        }
    }

    /** Minimal multipart/form-data parser: text parts go to form, file parts to parts. */
    private static void multipart(byte[] body, String ct, Req r) {
        int bi = ct.indexOf("boundary=");
        if (bi < 0) return;
        String b = ct.substring(bi + 9).split(";")[0].trim().replace("\"", "");
        byte[] delim = ("--" + b).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int hdrEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (hdrEnd < 0 || hdrEnd > next) break;
            Part p = new Part();
            for (String line : new String(body, start, hdrEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String low = line.toLowerCase(Locale.ROOT);
                if (low.startsWith("content-disposition:")) { p.name = attr(line, "name"); p.filename = attr(line, "filename"); }
                else if (low.startsWith("content-type:")) p.type = line.substring(13).trim();
            }
            int end = next - 2; // CRLF before the delimiter
            p.bytes = Arrays.copyOfRange(body, hdrEnd + 4, Math.max(hdrEnd + 4, end));
            if (p.name != null) {
                if (p.filename == null) r.form.put(p.name, new String(p.bytes, StandardCharsets.UTF_8));
                else r.parts.put(p.name, p);
            }
            pos = next;
        }
    }

    private static String attr(String header, String key) {
        for (String piece : header.split(";")) {
            String t = piece.trim();
            if (t.startsWith(key + "=")) return t.substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] a, byte[] p, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - p.length; i++) {
            for (int j = 0; j < p.length; j++) if (a[i + j] != p[j]) continue outer;
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream(); byte[] buf = new byte[8192]; int n;
        while ((n = in.read(buf)) > 0) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    static Resp json(int code, JsonElement e) { return new Resp(code, "application/json; charset=utf-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8)); }

    // ---- JSON building ----
    /** {"status":true,"message":msg, k1:v1, ...} */
    static JsonObject ok(String msg, Object... kv) { JsonObject o = o("status", true, "message", msg); return put(o, kv); }
    static JsonObject fail(String msg, Object... kv) { JsonObject o = o("status", false, "message", msg); return put(o, kv); }
    static JsonObject failWith(Fail f) {
        JsonObject o = fail(f.getMessage());
        if (f.extra != null) for (Map.Entry<String, JsonElement> e : f.extra.entrySet()) o.add(e.getKey(), e.getValue());
        return o;
    }
    static JsonObject o(Object... kv) { return put(new JsonObject(), kv); }
    static JsonObject put(JsonObject o, Object... kv) { for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], v(kv[i + 1])); return o; }
    static JsonArray arr(Collection<?> items) { JsonArray a = new JsonArray(); for (Object x : items) a.add(v(x)); return a; }
    static JsonElement v(Object x) {
        if (x == null) return JsonNull.INSTANCE;
        if (x instanceof JsonElement) return (JsonElement) x;
        if (x instanceof String) return new JsonPrimitive((String) x);
        if (x instanceof Number) return new JsonPrimitive((Number) x);
        if (x instanceof Boolean) return new JsonPrimitive((Boolean) x);
        if (x instanceof Collection) return arr((Collection<?>) x);
        return new JsonPrimitive(x.toString());
    }
    /** Paging keys as CommentListPojo has them; returns the page's slice of the list. */
    static <T> List<T> page(List<T> all, int page, int per, JsonObject into) {
        int last = Math.max(1, (all.size() + per - 1) / per), p = Math.max(1, page);
        int from = Math.min(all.size(), (p - 1) * per), to = Math.min(all.size(), from + per);
        put(into, "count", to - from, "currentPage", p, "firstItem", to > from ? from + 1 : null, "hasMorePages", p < last,
                "lastItem", to > from ? to : null, "lastPage", last, "nextPageUrl", p < last ? "?page=" + (p + 1) : null,
                "perPage", per, "previousPageUrl", p > 1 ? "?page=" + (p - 1) : null, "total", all.size());
        return all.subList(from, to);
    }
    /** A number as the app shows it: "11", "10.5", "-0.83". */
    static String num(double d) { return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(Math.round(d * 100) / 100.0); }
    /** Absolute URL of a server-generated placeholder image. */
    static String img(String kind, int id) { return baseUrl() + "img/" + kind + "/" + id + ".png"; }
}

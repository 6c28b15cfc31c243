// Stand-in for the app's server: a small working replacement of POST /interface.php (every action id
// the app sends, answered from in-memory state) and the static images/pages its
// data points to. Loopback only. For tests: LemonServer s = LemonServer.start(0); s.baseUrl(); s.store(); s.stop().
// By hand: java stubs.server.LemonServer [port]  (prints the port and every SMS code; reads 'advance <hours>' from stdin).
// Payment is not rebuilt: only test code marks an order paid, through store().markPaid; a free store-activity sign-up is paid when placed.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class LemonServer {

    /** One operation of interface.php. */
    interface Action {
        Res run(Req r);
    }

    /** A parsed request: form fields (urlencoded, multipart or query) and uploaded files. */
    public static final class Req {
        final Map<String, String> p = new LinkedHashMap<>();
        final Map<String, List<Upload>> files = new LinkedHashMap<>();
        com.sun.net.httpserver.Headers headers;

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        boolean has(String k) {
            return !s(k).isEmpty();
        }

        int i(String k, int def) {
            try {
                return has(k) ? (int) Double.parseDouble(s(k)) : def;
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The acting user: userid, user_id or uid (no sessions). */
        String uid() {
            for (String k : new String[]{"userid", "user_id", "uid"}) if (has(k)) return s(k);
            return "";
        }
    }

    static final class Upload {
        byte[] data;
    }

    /** The envelope {retValue, retMessage, data}. */
    static final class Res {
        final int code;
        final String msg;
        final JsonElement data;

        Res(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg == null ? "" : msg;
            this.data = J.el(data);
        }

        static Res ok(Object data) {
            return new Res(100000, "成功", data);
        }

        static Res ok(String msg, Object data) {
            return new Res(100000, msg, data);
        }

        static Res fail(String msg) {
            return new Res(100001, msg, null);
        }
    }

    static volatile boolean verbose;
    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Map<String, Action> actions = new HashMap<>();
    private final Map<String, Req> last = new java.util.concurrent.ConcurrentHashMap<>();

    private LemonServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        new Accounts(store).register(this);
        new Home(store).register(this);
        new Find(store).register(this);
        new Orders(store).register(this);
        new Bookings(store).register(this);
        new Shop(store).register(this);
        new Health(store).register(this);
        new Business(store).register(this);
        http.createContext("/", this::handle);
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 = any free port. */
    public static LemonServer start(int port) throws IOException {
        return new LemonServer(port);
    }

    /** "http://127.0.0.1:PORT/" (ends with a slash, as Retrofit needs). */
    public String baseUrl() {
        return store.base;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    /** For tests: the form fields (in the order sent) of the last request with this actionid, or null. */
    public Map<String, String> lastFields(String actionid) {
        Req r = last.get(actionid);
        return r == null ? null : r.p;
    }

    /** For tests: a header of the last request with this actionid, or null. */
    public String lastHeader(String actionid, String name) {
        Req r = last.get(actionid);
        return r == null ? null : r.headers.getFirst(name);
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    void on(Action a, String... ids) {
        for (String id : ids) actions.put(id, a);
    }

    /** As on(), for actions that need a known acting user. */
    void onUser(Action a, String... ids) {
        on(r -> store.user(r.uid()) == null ? Res.fail("请先登录") : a.run(r), ids);
    }

    public static void main(String[] args) throws Exception {
        verbose = true;
        LemonServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("LemonServer listening on " + s.baseUrl() + " (port " + s.port() + ")");
        System.out.println("enterprise card code for sign-up: " + s.store().enterpriseCode());
        System.out.println("console: 'advance <hours>' moves the clock");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+");
            if (w.length == 2 && w[0].equals("advance")) s.store().advance((long) (Double.parseDouble(w[1]) * Store.HOUR));
        }
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------------------------------

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.endsWith("/interface.php")) {
                Req r = parse(ex);
                Res res = dispatch(r);
                JsonObject env = new JsonObject();
                env.addProperty("retValue", res.code);
                env.addProperty("retMessage", res.msg);
                env.add("data", res.data == null ? JsonNull.INSTANCE : res.data);
                send(ex, 200, "application/json;charset=utf-8", env.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/static/")) {
                String[] type = new String[1];
                byte[] body;
                synchronized (store) {
                    body = store.staticFile(path.substring("/static/".length()), type);
                }
                if (body == null) send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, type[0], body);
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Res dispatch(Req r) {
        String id = r.s("actionid");
        Action a = actions.get(id);
        last.put(id, r);
        Res res;
        synchronized (store) {
            res = a == null ? Res.fail("不支持的操作: " + id) : a.run(r);
        }
        if (verbose) System.out.println("[" + id + "] " + r.p + (r.files.isEmpty() ? "" : " files=" + r.files.keySet())
                + " -> " + res.code + " " + res.msg);
        return res;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream os = ex.getResponseBody();
        os.write(body);
        os.close();
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.headers = ex.getRequestHeaders();
        form(ex.getRequestURI().getRawQuery(), r.p);
        byte[] body = readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.toLowerCase().startsWith("multipart/")) {
            multipart(body, ct, r);
        } else {
            form(new String(body, StandardCharsets.UTF_8), r.p);
        }
        return r;
    }

    private static void form(String text, Map<String, String> out) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            out.put(k, v);
        }
    }

    private static void multipart(byte[] body, String ct, Req r) {
        String boundary = null;
        for (String part : ct.split(";")) {
            part = part.trim();
            if (part.startsWith("boundary=")) boundary = part.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next - 2; // CRLF before the next delimiter
            int hdrEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (hdrEnd < 0 || hdrEnd > end) break;
            String headers = new String(body, start, hdrEnd - start, StandardCharsets.UTF_8);
            byte[] data = new byte[Math.max(0, end - (hdrEnd + 4))];
            System.arraycopy(body, hdrEnd + 4, data, 0, data.length);
            String name = attr(headers, "name"), filename = attr(headers, "filename");
            if (name != null) {
                if (filename == null) {
                    r.p.put(name, new String(data, StandardCharsets.UTF_8));
                } else {
                    Upload u = new Upload();
                    u.data = data;
                    List<Upload> list = r.files.get(name);
                    if (list == null) r.files.put(name, list = new ArrayList<>());
                    list.add(u);
                }
            }
            pos = next;
        }
    }

    private static String attr(String headers, String key) {
        for (String line : headers.split("\r\n")) {
            if (!line.toLowerCase().startsWith("content-disposition:")) continue;
            for (String part : line.split(";")) {
                part = part.trim();
                if (part.startsWith(key + "=")) return part.substring(key.length() + 1).replace("\"", "");
            }
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}

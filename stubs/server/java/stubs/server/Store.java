// Stand-in for the app's server: the shared in-memory state (seeded from seed.json on the classpath),
// generated images/pages, and the few methods tests use (SMS codes, marking an order paid, the clock).
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Loads seed.json at construction, replaces every {base} placeholder with the base URL, and
 * indexes each seed array into an insertion-ordered map keyed by that array's id field. Iteration
 * therefore follows seed order, and the first enterprise is the one createUser binds to and
 * enterpriseCode reports. Ids and order numbers share one counter starting at 1000. Every time
 * value goes through now(), which adds the offset accumulated by advance, so moving the clock
 * affects SMS expiry, paid and endtime stamps, today() and order-number dates together. The public
 * methods lock the store, but the package-private helpers take no lock of their own. Static image
 * names map to cached 48x48 solid PNGs coloured from the name's hash. Page names resolve first to
 * seed pages, then to generated HTML for a matching product, gym, goods or zumba entry, and give
 * null when nothing matches.
 */
public final class Store {
    static final ZoneId ZONE = ZoneId.systemDefault();
    static final long MINUTE = 60_000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

    final String base;
    final JsonObject seed;
    private final Random rnd = new Random();
    private long clockShift;
    private int seq = 1000;

    // seed-backed catalogue, by id
    final Map<String, JsonObject> enterprises = new LinkedHashMap<>();
    final Map<String, JsonObject> gyms = new LinkedHashMap<>();
    final Map<String, JsonObject> products = new LinkedHashMap<>();
    final Map<String, JsonObject> activities = new LinkedHashMap<>();
    final Map<String, JsonObject> goods = new LinkedHashMap<>();
    final Map<String, JsonObject> zumba = new LinkedHashMap<>();
    final Map<String, JsonObject> districts = new LinkedHashMap<>();
    // state, by id
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final Map<String, JsonObject> bookings = new LinkedHashMap<>();
    final Map<String, JsonObject> enrollments = new LinkedHashMap<>();
    final Map<String, JsonObject> addresses = new LinkedHashMap<>();
    final Map<String, JsonObject> goodsOrders = new LinkedHashMap<>();
    final Map<String, JsonObject> coupons = new LinkedHashMap<>();
    final List<JsonObject> cart = new ArrayList<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final Set<String> follows = new HashSet<>();          // userid + "|gym|" + id  /  userid + "|pid|" + id
    final Map<String, String[]> sms = new HashMap<>();    // mobile -> {code, sentAtMillis}
    final Set<String> smsVerified = new HashSet<>();      // mobiles that passed 10026
    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, JsonObject> health = new HashMap<>();   // measured person id -> basics, body, tests, posture
    private final Map<String, byte[]> pngCache = new HashMap<>();

    Store(String base) {
        this.base = base;
        String text = resource("seed.json").replace("{base}", base);
        seed = new JsonParser().parse(text).getAsJsonObject();
        index("enterprises", "id", enterprises);
        index("gyms", "gymid", gyms);
        index("products", "pid", products);
        index("activities", "id", activities);
        index("goods", "id", goods);
        index("zumba", "id", zumba);
        index("districts", "id", districts);
    }

    private void index(String key, String idField, Map<String, JsonObject> into) {
        for (JsonElement e : J.arr(seed, key)) into.put(J.s(e.getAsJsonObject(), idField), e.getAsJsonObject());
    }

    private static String resource(String name) {
        try (InputStream in = Store.class.getResourceAsStream(name)) {
            if (in == null) throw new IllegalStateException("missing classpath resource stubs/server/" + name);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- test-facing methods

    /** The last SMS code generated for a mobile (null if none). */
    public synchronized String lastSmsCode(String mobile) {
        String[] c = sms.get(mobile);
        return c == null ? null : c[0];
    }

    /** Payment is not rebuilt: marks a service order, goods order or store-activity order as paid. */
    public synchronized boolean markPaid(String orderid) {
        JsonObject o = orders.get(orderid);
        if (o == null) o = goodsOrders.get(orderid);
        if (o == null || J.l(o, "paid") > 0) return false;
        o.addProperty("paid", now());
        if (o.has("valid_days")) o.addProperty("endtime", now() + J.l(o, "valid_days") * DAY);
        return true;
    }

    /** Creates a complete (profile filled) user bound to the seed enterprise; returns the userid. */
    public synchronized String createUser(String mobile, String username) {
        JsonObject u = newUser(mobile, enterprises.values().iterator().next());
        u.addProperty("username", username);
        u.addProperty("gender", "男");
        u.addProperty("is_complete", true);
        return J.s(u, "userid");
    }

    public synchronized JsonObject user(String userid) {
        return userid == null ? null : users.get(userid);
    }

    public synchronized JsonObject userByMobile(String mobile) {
        for (JsonObject u : users.values()) if (J.s(u, "mobile").equals(mobile) && !mobile.isEmpty()) return u;
        return null;
    }

    public synchronized JsonObject order(String orderid) {
        JsonObject o = orders.get(orderid);
        return o != null ? o : goodsOrders.get(orderid);
    }

    /** Order ids of a user, oldest first. */
    public synchronized List<String> orderIds(String userid) {
        List<String> ids = new ArrayList<>();
        for (JsonObject o : orders.values()) if (J.s(o, "userid").equals(userid)) ids.add(J.s(o, "orderid"));
        return ids;
    }

    /** The enterprise card code accepted by sign-up (21018/21001). */
    public String enterpriseCode() {
        return J.s(enterprises.values().iterator().next(), "code");
    }

    /** Configures a newer Android version for the update check (22002); by default the app is up to date. */
    public synchronized void setAppVersion(String version, String url) {
        seed.add("app_version", J.o("version", version, "url", url));
    }

    /** Moves the server clock forward (e.g. to let a booked session pass). */
    public synchronized void advance(long millis) {
        clockShift += millis;
    }

    // ---------------------------------------------------------------- shared helpers

    long now() {
        return System.currentTimeMillis() + clockShift;
    }

    LocalDate today() {
        return Instant.ofEpochMilli(now()).atZone(ZONE).toLocalDate();
    }

    static long at(LocalDate d, String hhmm) {
        String[] t = (hhmm.isEmpty() ? "00:00" : hhmm).split(":");
        return LocalDateTime.of(d.getYear(), d.getMonthValue(), d.getDayOfMonth(), Integer.parseInt(t[0].trim()),
                t.length > 1 ? Integer.parseInt(t[1].trim()) : 0).atZone(ZONE).toInstant().toEpochMilli();
    }

    static String fmt(long millis, String pattern) {
        return millis <= 0 ? "" : Instant.ofEpochMilli(millis).atZone(ZONE).format(DateTimeFormatter.ofPattern(pattern));
    }

    String id() {
        return String.valueOf(++seq);
    }

    /** Numeric order number: date + sequence. */
    String orderNo() {
        return fmt(now(), "yyyyMMdd") + (++seq);
    }

    String code(int digits) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < digits; i++) b.append(rnd.nextInt(10));
        return b.toString();
    }

    String img(String name) {
        return base + "static/img/" + name + ".png";
    }

    String page(String name) {
        return base + "static/page/" + name + ".html";
    }

    JsonObject texts(String key) {
        return J.obj(J.obj(seed, "texts"), key);
    }

    /** Sends ("prints") a new SMS code for a mobile. */
    String sendSms(String mobile) {
        String c = code(6);
        sms.put(mobile, new String[]{c, String.valueOf(now())});
        System.out.println("[sms] code for " + mobile + ": " + c);
        return c;
    }

    /** True when code is the last one sent to mobile within 30 minutes. consume = forget it afterwards. */
    boolean checkSms(String mobile, String code, boolean consume) {
        String[] c = sms.get(mobile);
        boolean ok = c != null && !code.isEmpty() && c[0].equals(code) && now() - Long.parseLong(c[1]) < 30 * MINUTE;
        if (ok && consume) sms.remove(mobile);
        return ok;
    }

    JsonObject newUser(String mobile, JsonObject enterprise) {
        String id = id();
        JsonObject u = J.o("userid", id, "mobile", mobile, "username", "", "gender", "", "email", "", "employee_no", "",
                "enterpriseid", enterprise == null ? "" : J.s(enterprise, "id"),
                "enterprise_name", enterprise == null ? "" : J.s(enterprise, "name"),
                "headpic", img("head"), "is_complete", false, "mylikes", J.a(), "password", "", "device_token", "",
                "need_question", true, "created", now());
        users.put(id, u);
        return u;
    }

    JsonObject enterpriseByCode(String code) {
        for (JsonObject e : enterprises.values()) if (J.s(e, "code").equals(code) && !code.isEmpty()) return e;
        return null;
    }

    JsonObject trainer(String gymid, String trainerid) {
        for (JsonElement e : J.arr(gyms.get(gymid), "trainers"))
            if (J.s(e.getAsJsonObject(), "id").equals(trainerid)) return e.getAsJsonObject();
        return null;
    }

    JsonObject price(JsonObject product, String priceId) {
        JsonObject first = null;
        for (JsonElement e : J.arr(product, "prices")) {
            JsonObject p = e.getAsJsonObject();
            if (first == null) first = p;
            if (J.s(p, "price_id").equals(priceId)) return p;
        }
        return priceId.isEmpty() ? first : null;
    }

    /** Whole metres between a gym and the caller, or "附近" when the caller sent no position. */
    static String distance(JsonObject gym, String lat, String lng) {
        try {
            double la = Double.parseDouble(lat), lo = Double.parseDouble(lng);
            if (la == 0 && lo == 0) return "附近";
            double gla = Math.toRadians(Double.parseDouble(J.s(gym, "lat"))), glo = Math.toRadians(Double.parseDouble(J.s(gym, "lng")));
            double a = Math.pow(Math.sin((Math.toRadians(la) - gla) / 2), 2)
                    + Math.cos(gla) * Math.cos(Math.toRadians(la)) * Math.pow(Math.sin((Math.toRadians(lo) - glo) / 2), 2);
            return String.valueOf(Math.round(6371000 * 2 * Math.asin(Math.sqrt(a))));
        } catch (RuntimeException e) {
            return "附近";
        }
    }

    // ---------------------------------------------------------------- static files

    /** GET /static/<rel>: img/<name>.png (generated), page/<name>.html (seed pages), upload/<id>. */
    byte[] staticFile(String rel, String[] type) {
        if (rel.startsWith("img/") && rel.endsWith(".png")) {
            type[0] = "image/png";
            String name = rel.substring(4, rel.length() - 4);
            byte[] b = pngCache.get(name);
            if (b == null) pngCache.put(name, b = png(48, 48, 0x404040 | (name.hashCode() & 0xbfbfbf)));
            return b;
        }
        if (rel.startsWith("upload/")) {
            type[0] = "image/jpeg";
            return uploads.get(rel.substring(7));
        }
        if (rel.startsWith("page/") && rel.endsWith(".html")) {
            String name = rel.substring(5, rel.length() - 5);
            JsonObject pages = J.obj(seed, "pages");
            String body = pages.has(name) ? J.s(pages, name) : null;
            if (body == null && name.startsWith("product_") && products.containsKey(name.substring(8))) {
                JsonObject p = products.get(name.substring(8));
                body = "<h3>" + J.s(p, "title") + "</h3><p>" + J.s(p, "subtitle") + "</p><img src=\"" + J.first(p, "image") + "\" width=\"100%\"/>";
            }
            if (body == null && name.startsWith("gym_") && gyms.containsKey(name.substring(4))) {
                JsonObject g = gyms.get(name.substring(4));
                body = "<h3>" + J.s(g, "name") + "</h3><p>" + J.s(g, "address") + "</p><p>" + J.s(g, "tip") + "</p>";
            }
            if (body == null && name.startsWith("goods_") && goods.containsKey(name.substring(6))) {
                JsonObject g = goods.get(name.substring(6));
                body = "<h3>" + J.s(g, "zh_name") + "</h3><p>" + J.s(g, "en_name") + "</p><img src=\"" + J.s(g, "image") + "\" width=\"100%\"/>";
            }
            if (body == null && name.startsWith("zumba_") && zumba.containsKey(name.substring(6))) {
                JsonObject z = zumba.get(name.substring(6));
                body = "<h3>" + J.s(z, "name") + "</h3><p>" + J.s(z, "desc") + "</p>";
            }
            if (body == null) return null;
            type[0] = "text/html;charset=utf-8";
            return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                    + "<title>" + name + "</title></head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
        }
        return null;
    }

    /** A solid-colour RGB PNG. */
    static byte[] png(int w, int h, int rgb) {
        byte[] raw = new byte[h * (1 + 3 * w)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        byte[] ihdr = {0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        int n = data.length;
        out.write(new byte[]{(byte) (n >> 24), (byte) (n >> 16), (byte) (n >> 8), (byte) n}, 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, n);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c}, 0, 4);
    }
}

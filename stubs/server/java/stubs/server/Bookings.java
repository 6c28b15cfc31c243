// Stand-in for the app's server: bookings of paid service orders — schedule grids, booking (for me or a
// friend), cancellation, my bookings list, pre-booking after payment, face-entry info, the health
// questionnaire required before the first booking.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.server.LemonServer.Req;
import stubs.server.LemonServer.Res;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

final class Bookings {
    static final int DAYS = 7;
    static final String[] TIMES = {"09:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00", "18:00", "19:00", "20:00"};
    private final Store st;

    Bookings(Store st) {
        this.st = st;
    }

    void register(LemonServer s) {
        s.onUser(this::booking, "20070");
        s.onUser(this::list, "20068");
        s.on(this::preBooking, "20082");
        s.on(this::face, "12002");
        s.onUser(this::friend, "20116");
        s.onUser(this::question, "60065");
        s.onUser(this::answer, "60062");
    }

    // ------------------------------------------------------------ helpers (also used by Orders / Home / Health)

    static long start(JsonObject b) {
        return Store.at(LocalDate.parse(J.s(b, "date")), J.s(b, "time"));
    }

    static boolean active(JsonObject b) {
        return "ok".equals(J.s(b, "status"));
    }

    static boolean past(Store st, JsonObject b) {
        return st.now() >= start(b) + Store.HOUR;
    }

    static String endTime(String time) {
        int h = Integer.parseInt(time.substring(0, 2)) + 1;
        return String.format("%02d%s", h, time.substring(2));
    }

    static List<JsonObject> ofOrder(Store st, String orderid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : st.bookings.values()) if (J.s(b, "orderid").equals(orderid)) out.add(b);
        return out;
    }

    static boolean isTrainerProduct(JsonObject product) {
        return J.s(product, "tid").startsWith("PT");
    }

    /** Slot open: in the future (at least an hour ahead), gym online, trainer free or gym capacity left. */
    private boolean open(JsonObject gym, String trainerid, LocalDate d, String time) {
        if (gym == null || J.b(gym, "offline") || Store.at(d, time) < st.now() + Store.HOUR) return false;
        int taken = 0;
        for (JsonObject b : st.bookings.values()) {
            if (!active(b) || !J.s(b, "date").equals(d.toString()) || !J.s(b, "time").equals(time)) continue;
            if (trainerid != null && J.s(b, "trainerid").equals(trainerid)) return false;
            if (trainerid == null && J.s(b, "gymid").equals(J.s(gym, "gymid")) && J.s(b, "trainerid").isEmpty()) taken++;
        }
        return trainerid != null || taken < J.i(gym, "slot_capacity");
    }

    /** BookingTimeEntity: {year[], date[], time[], content[time row][date column]} */
    private JsonObject grid(JsonObject gym, String trainerid) {
        JsonArray years = new JsonArray(), dates = new JsonArray(), times = new JsonArray(), content = new JsonArray();
        LocalDate today = st.today();
        for (int c = 0; c < DAYS; c++) {
            LocalDate d = today.plusDays(c);
            years.add(String.valueOf(d.getYear()));
            dates.add(String.format("%02d.%02d", d.getMonthValue(), d.getDayOfMonth()));
        }
        for (String t : TIMES) {
            times.add(t);
            JsonArray row = new JsonArray();
            for (int c = 0; c < DAYS; c++) row.add(open(gym, trainerid, today.plusDays(c), t) ? 1 : 0);
            content.add(row);
        }
        return J.o("year", years, "date", dates, "time", times, "content", content);
    }

    /** "MM.dd", "MM-dd", "yyyy-MM-dd" or "yyyy.MM.dd" to a date within the bookable window. */
    LocalDate parseDate(String s) {
        String[] p = s.trim().split("[.\\-/]");
        try {
            if (p.length == 3) return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
            if (p.length == 2) {
                for (int c = 0; c < DAYS + 30; c++) {
                    LocalDate d = st.today().plusDays(c);
                    if (d.getMonthValue() == Integer.parseInt(p[0]) && d.getDayOfMonth() == Integer.parseInt(p[1])) return d;
                }
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    private List<JsonObject> productGyms(JsonObject product, boolean offline) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement id : J.arr(product, "gyms")) {
            JsonObject g = st.gyms.get(id.getAsString());
            if (g != null && J.b(g, "offline") == offline) out.add(g);
        }
        return out;
    }

    /** The paid order a user may book from, or a refusal message. */
    private Object bookable(String uid, String orderid) {
        JsonObject o = st.orders.get(orderid);
        if (o == null || !J.s(o, "userid").equals(uid) || J.b(o, "del")) return "订单不存在";
        String s = Orders.statusId(st, o);
        if (!"OK".equals(s) && !"INUSE".equals(s)) return "INIT".equals(s) ? "订单尚未支付" : "该订单当前不能预约（" + Orders.statusText(s) + "）";
        if (J.i(o, "use_left") <= 0) return "该订单已无剩余次数";
        return o;
    }

    // ------------------------------------------------------------ 20070: info / submit / cancel

    private Res booking(Req r) {
        if (r.has("cancelid")) return cancel(r);
        Object ob = bookable(r.uid(), r.s("orderid"));
        if (ob instanceof String) return Res.fail((String) ob);
        JsonObject o = (JsonObject) ob;
        return r.has("date") || r.has("time") ? submit(r, o) : info(r, o);
    }

    private JsonObject chooseGym(JsonObject product, JsonObject order, String gymid) {
        List<JsonObject> gyms = productGyms(product, false);
        for (String want : new String[]{gymid, J.s(order, "from_gym")})
            for (JsonObject g : gyms) if (J.s(g, "gymid").equals(want)) return g;
        return gyms.isEmpty() ? null : gyms.get(0);
    }

    /** ReservationEntity. */
    private Res info(Req r, JsonObject o) {
        JsonObject p = st.products.get(J.s(o, "pid")), user = st.user(r.uid());
        JsonObject gym = chooseGym(p, o, r.s("gymid"));
        JsonArray gyms = new JsonArray(), offline = new JsonArray(), trainers = new JsonArray();
        for (JsonObject g : productGyms(p, false)) gyms.add(J.o("gymid", J.s(g, "gymid"), "name", J.s(g, "name")));
        for (JsonObject g : productGyms(p, true)) offline.add(J.o("gymid", J.s(g, "gymid"), "name", J.s(g, "name")));
        JsonObject top = J.o("year", new JsonArray(), "date", new JsonArray(), "time", new JsonArray(), "content", new JsonArray());
        if (gym != null && isTrainerProduct(p)) {
            for (JsonElement e : J.arr(gym, "trainers")) {
                JsonObject t = e.getAsJsonObject();
                trainers.add(J.o("id", J.s(t, "id"), "name", J.s(t, "name"), "headpic", J.s(t, "headpic"), "good_at", J.s(t, "good_at"),
                        "bookingTime", grid(gym, J.s(t, "id"))));
            }
        } else if (gym != null) {
            top = grid(gym, null);
        }
        JsonArray mustComment = new JsonArray();
        for (JsonObject b : ofOrder(st, J.s(o, "orderid")))
            if (active(b) && past(st, b) && !b.has("comment") && J.s(b, "userid").equals(r.uid())) mustComment.add(J.s(b, "id"));
        boolean gift = J.b(o, "gift");
        JsonObject res = J.o("orderid", J.s(o, "orderid"), "title", J.s(p, "title"), "type", J.s(p, "tname"),
                "note", "有效期至" + Store.fmt(J.l(o, "endtime"), "yyyy-MM-dd") + "，剩余" + J.i(o, "use_left") + "次",
                "trainer_title", "选择教练", "gymImg", gym == null ? "" : J.first(gym, "image"),
                "gym", gyms, "gymoffline", offline,
                "gymnote", J.o("offline", J.o("title", "以下场馆暂停预约", "remark", J.a("场馆维护中，暂停预约"))),
                "transferFlag", !gift, "trainers", trainers,
                "is_need_question", J.b(user, "need_question"), "must_comment_id", mustComment,
                "comment_tips", mustComment.size() > 0 ? "您有已完成的课程尚未评价，请先评价后再预约" : "");
        if (gift) res.add("transferAlert", J.o("msg", "亲友赠送的订单不能再为他人预约"));
        for (String k : top.keySet()) res.add(k, top.get(k));
        return Res.ok(res);
    }

    private Res submit(Req r, JsonObject o) {
        JsonObject p = st.products.get(J.s(o, "pid"));
        JsonObject gym = st.gyms.get(r.s("gymid"));
        if (gym == null || !J.arr(p, "gyms").toString().contains("\"" + r.s("gymid") + "\"")) return Res.fail("请选择预约场馆");
        LocalDate d = parseDate(r.s("date"));
        String time = r.s("time");
        if (d == null || java.util.Arrays.asList(TIMES).indexOf(time) < 0) return Res.fail("请选择预约时间");
        String trainerid = null;
        if (isTrainerProduct(p)) {
            if (st.trainer(r.s("gymid"), r.s("trainerid")) == null) return Res.fail("请选择教练");
            trainerid = r.s("trainerid");
        }
        if (!open(gym, trainerid, d, time)) return Res.fail("该时段已约满或已过期，请重新选择");
        String attendee = r.uid();
        JsonElement friend = J.parse(r.s("newOrderData"));
        if (friend != null && friend.isJsonObject() && !J.s(friend.getAsJsonObject(), "userid").isEmpty()) {
            if (J.b(o, "gift")) return Res.fail("亲友赠送的订单不能再为他人预约");
            attendee = J.s(friend.getAsJsonObject(), "userid");
            if (st.user(attendee) == null) return Res.fail("亲友信息有误");
        }
        for (JsonObject b : st.bookings.values())
            if (active(b) && J.s(b, "userid").equals(attendee) && J.s(b, "date").equals(d.toString()) && J.s(b, "time").equals(time))
                return Res.fail("该时段已有预约");
        String id = st.id();
        st.bookings.put(id, J.o("id", id, "orderid", J.s(o, "orderid"), "userid", attendee, "ownerid", J.s(o, "userid"),
                "gymid", J.s(gym, "gymid"), "trainerid", trainerid == null ? "" : trainerid, "date", d.toString(), "time", time,
                "status", "ok", "code", st.code(6), "created", st.now()));
        o.addProperty("use_left", J.i(o, "use_left") - 1);
        return Res.ok("预约成功", J.o("msg", "预约成功", "bookingid", id));
    }

    private Res cancel(Req r) {
        String id = r.s("cancelid"), uid = r.uid();
        JsonObject b = st.bookings.get(id);
        if (b == null || !active(b) || !(J.s(b, "userid").equals(uid) || J.s(b, "ownerid").equals(uid))) return Res.fail("预约不存在或已取消");
        if (start(b) - st.now() < 2 * Store.HOUR) return Res.fail("开课前2小时内不能取消预约");
        b.addProperty("status", "cancel");
        b.add("cancel_reason", J.o("id", r.s("cancel_reason_id"), "value", r.s("cancel_reason_value"), "other", r.s("cancel_reason_other")));
        JsonObject o = st.orders.get(J.s(b, "orderid"));
        if (o != null) o.addProperty("use_left", J.i(o, "use_left") + 1);
        return Res.ok("取消成功", J.o("msg", "取消成功"));
    }

    // ------------------------------------------------------------ lists

    private List<Object[]> upcoming(String uid) { // {startMillis, booking-or-enrollment, isActivity}
        List<Object[]> out = new ArrayList<>();
        for (JsonObject b : st.bookings.values())
            if (active(b) && !past(st, b) && (J.s(b, "userid").equals(uid) || J.s(b, "ownerid").equals(uid)))
                out.add(new Object[]{start(b), b, false});
        for (JsonObject e : st.enrollments.values()) {
            JsonObject a = st.activities.get(J.s(e, "actid"));
            if ("ok".equals(J.s(e, "status")) && J.s(e, "userid").equals(uid) && !Home.ended(st, a))
                out.add(new Object[]{Home.start(st, a), e, true});
        }
        out.sort((x, y) -> Long.compare((Long) x[0], (Long) y[0]));
        return out;
    }

    /** Home "recent" block: upcoming bookings and sign-ups as ActiveBean items. */
    static JsonArray items(Store st, String uid) {
        JsonArray out = new JsonArray();
        for (Object[] u : new Bookings(st).upcoming(uid)) {
            JsonObject x = (JsonObject) u[1];
            if ((Boolean) u[2]) {
                out.add(Home.bean(st, st.activities.get(J.s(x, "actid")), uid));
                continue;
            }
            JsonObject o = st.orders.get(J.s(x, "orderid")), p = st.products.get(J.s(o, "pid")), g = st.gyms.get(J.s(x, "gymid"));
            LocalDate d = LocalDate.parse(J.s(x, "date"));
            String hour = J.s(x, "time") + "-" + endTime(J.s(x, "time"));
            out.add(J.o("id", J.s(x, "id"), "title", J.s(p, "title"), "img", J.first(p, "image"), "cat", J.s(p, "tname"),
                    "address", J.s(g, "name"), "time", String.format("%02d月%02d日 %s", d.getMonthValue(), d.getDayOfMonth(), hour), "hour", hour,
                    "day", String.format("%02d", d.getDayOfMonth()), "month", d.getMonthValue() + "月", "month_en", d.getMonth().toString().substring(0, 3),
                    "status", "on", "status_raw", "已预约"));
        }
        return out;
    }

    /** 20068: BookingActiveBean list; a session's "orderid" is its own id, which the app sends back to cancel it (20070 cancelid). */
    private Res list(Req r) {
        String uid = r.uid();
        JsonObject cancelPage = st.texts("cancel_page");
        JsonArray out = new JsonArray();
        for (Object[] u : upcoming(uid)) {
            JsonObject x = (JsonObject) u[1];
            if ((Boolean) u[2]) {
                JsonObject a = st.activities.get(J.s(x, "actid")), g = Home.gym(st, a);
                out.add(J.o("id", J.s(x, "id"), "orderid", "", "type", "active", "title", J.s(a, "title"), "image", J.s(a, "img"),
                        "note", J.s(a, "desc"), "date", Home.date(st, a).toString().replace('-', '.'), "time", J.s(a, "hour"),
                        "gyminfo", J.o("name", J.s(g, "name"), "address", J.s(g, "address")), "code", J.s(x, "code"),
                        "codetitle", "签到码", "codedesc", "到场后向工作人员出示签到码", "can_cancel", st.now() < Home.start(st, a),
                        "cancel_page_data", cancelPage));
                continue;
            }
            JsonObject o = st.orders.get(J.s(x, "orderid")), p = st.products.get(J.s(o, "pid")), g = st.gyms.get(J.s(x, "gymid"));
            JsonObject item = J.o("id", J.s(x, "id"), "orderid", J.s(x, "id"), "type", J.s(p, "tid"), "title", J.s(p, "title"),
                    "image", J.first(p, "image"), "note", "请提前10分钟到场",
                    "date", J.s(x, "date").replace('-', '.'), "time", J.s(x, "time") + "-" + endTime(J.s(x, "time")),
                    "gyminfo", J.o("name", J.s(g, "name"), "address", J.s(g, "address")), "code", J.s(x, "code"),
                    "codetitle", "验证码", "codedesc", "到店后向前台出示验证码签到", "can_cancel", start(x) - st.now() >= 2 * Store.HOUR,
                    "cancel_page_data", cancelPage);
            JsonObject t = st.trainer(J.s(x, "gymid"), J.s(x, "trainerid"));
            if (t != null) item.add("trainerInfo", J.o("name", J.s(t, "name"), "headpic", J.s(t, "headpic")));
            out.add(item);
        }
        return Res.ok(out);
    }

    // ------------------------------------------------------------ after payment

    private Res preBooking(Req r) {
        JsonObject o = st.orders.get(r.s("orderid"));
        if (o == null || !J.s(o, "userid").equals(r.uid())) return Res.fail("订单不存在");
        JsonObject pre = J.obj(o, "pre");
        if (J.l(o, "paid") == 0 || J.s(pre, "date").isEmpty() || !ofOrder(st, J.s(o, "orderid")).isEmpty()) return Res.ok(new JsonObject());
        JsonObject gym = st.gyms.get(J.s(pre, "gymid")), t = st.trainer(J.s(pre, "gymid"), J.s(pre, "trainerid"));
        LocalDate d = parseDate(J.s(pre, "date"));
        String time = J.s(pre, "time");
        boolean ok = d != null && java.util.Arrays.asList(TIMES).contains(time) && open(gym, t == null ? null : J.s(t, "id"), d, time);
        if (!ok) return Res.ok(J.o("preBooking", J.o("status", "fail", "msg", "您选择的时段已不可预约，请重新选择")));
        return Res.ok(J.o("preBooking", J.o("status", "ok", "msg", "是否确认预约以下时段？",
                "page", J.o("gymName", J.s(gym, "name"), "trainerName", J.s(t, "name"), "btime", d + " " + time, "etime", d + " " + endTime(time)),
                "bookingData", J.o("gymid", J.s(gym, "gymid"), "orderid", J.s(o, "orderid"), "trainerid", J.s(t, "id"), "date", d.toString(), "time", time))));
    }

    private Res face(Req r) {
        JsonObject g = st.gyms.get(r.s("gymid"));
        if (g == null) return Res.fail("场馆不存在");
        JsonObject face = J.copy(st.texts("face"));
        if (!J.b(g, "face")) face.remove("device");
        return Res.ok(face);
    }

    /** 20116: finds or creates the friend's account by mobile. */
    private Res friend(Req r) {
        JsonObject me = st.user(r.uid());
        String mobile = r.s("mobile"), name = r.s("username");
        if (name.isEmpty()) return Res.fail("请输入亲友姓名");
        if (!mobile.matches("1\\d{10}")) return Res.fail("请输入正确的手机号");
        if (mobile.equals(J.s(me, "mobile"))) return Res.fail("不能填写自己的手机号");
        JsonObject f = st.userByMobile(mobile);
        if (f == null) {
            f = st.newUser(mobile, null);
            f.addProperty("username", name);
        }
        return Res.ok(J.o("userid", J.s(f, "userid"), "username", J.s(f, "username"), "mobile", mobile));
    }

    private Res question(Req r) {
        JsonObject q = J.copy(st.texts("question"));
        for (JsonElement item : J.arr(q, "item"))
            for (JsonElement opt : J.arr(item.getAsJsonObject(), "option")) opt.getAsJsonObject().addProperty("checked", false);
        return Res.ok(q);
    }

    private Res answer(Req r) {
        JsonObject u = st.user(r.uid());
        JsonObject answers = new JsonObject();
        for (JsonElement item : J.arr(st.texts("question"), "item")) {
            String key = J.s(item.getAsJsonObject(), "post_key");
            if (!r.has(key)) return Res.fail("请回答：" + J.s(item.getAsJsonObject(), "title"));
            answers.addProperty(key, r.s(key));
        }
        u.add("question", answers);
        u.addProperty("need_question", false);
        return Res.ok("提交成功", null);
    }
}

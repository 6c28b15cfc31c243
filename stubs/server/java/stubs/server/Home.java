// Stand-in for the app's server: the home tab — index feed, club/theme activity lists, activity detail,
// sign-up and its cancellation, activity records.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.server.LemonServer.Req;
import stubs.server.LemonServer.Res;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Home {
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private final Store st;

    Home(Store st) {
        this.st = st;
        // seed days count from the server's first day, so a clock moved on (Store.advance) reaches them
        for (JsonObject a : st.activities.values()) a.addProperty("date", st.today().plusDays(J.i(a, "day")).toString());
    }

    void register(LemonServer s) {
        s.on(this::index, "21020");
        s.on(this::list, "21021");
        s.on(this::detail, "21022");
        s.onUser(this::apply, "21023");
        s.on(this::cancel, "21024");
        s.onUser(this::records, "21027");
    }

    // ------------------------------------------------------------ activity helpers (also used by Bookings)

    static LocalDate date(Store st, JsonObject act) {
        return LocalDate.parse(J.s(act, "date"));
    }

    static String[] hours(JsonObject act) {
        String[] h = J.s(act, "hour").split("-");
        return new String[]{h[0].trim(), h.length > 1 ? h[1].trim() : h[0].trim()};
    }

    static long start(Store st, JsonObject act) {
        return Store.at(date(st, act), hours(act)[0]);
    }

    static boolean ended(Store st, JsonObject act) {
        return st.now() > Store.at(date(st, act), hours(act)[1]);
    }

    static List<JsonObject> enrolled(Store st, String actId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : st.enrollments.values())
            if (J.s(e, "actid").equals(actId) && "ok".equals(J.s(e, "status"))) out.add(e);
        return out;
    }

    static JsonObject enrollment(Store st, String actId, String uid) {
        for (JsonObject e : enrolled(st, actId)) if (J.s(e, "userid").equals(uid)) return e;
        return null;
    }

    static String statusRaw(Store st, JsonObject act, String uid) {
        if (ended(st, act)) return "已结束";
        if (enrollment(st, J.s(act, "id"), uid) != null) return "已报名";
        return enrolled(st, J.s(act, "id")).size() >= J.i(act, "capacity") ? "已满员" : "报名中";
    }

    static JsonObject gym(Store st, JsonObject act) {
        JsonObject g = st.gyms.get(J.s(act, "gymid"));
        return g == null ? new JsonObject() : g;
    }

    /** ActiveBean. */
    static JsonObject bean(Store st, JsonObject act, String uid) {
        LocalDate d = date(st, act);
        String cat = "";
        for (JsonElement c : J.arr(st.seed, "categories"))
            if (J.s(c.getAsJsonObject(), "id").equals(J.s(act, "cat"))) cat = J.s(c.getAsJsonObject(), "title");
        return J.o("id", J.s(act, "id"), "title", J.s(act, "title"), "img", J.s(act, "img"),
                "address", J.s(gym(st, act), "name"), "time", String.format("%02d月%02d日 %s", d.getMonthValue(), d.getDayOfMonth(), J.s(act, "hour")),
                "hour", J.s(act, "hour"), "day", String.format("%02d", d.getDayOfMonth()), "month", d.getMonthValue() + "月",
                "month_en", d.getMonth().toString().substring(0, 3), "status", ended(st, act) ? "last" : "on",
                "status_raw", statusRaw(st, act, uid), "cat", cat);
    }

    private JsonArray beans(String field, String value, String uid, boolean upcomingOnly) {
        JsonArray out = new JsonArray();
        for (JsonObject a : sorted())
            if ((field == null || J.s(a, field).equals(value)) && !(upcomingOnly && ended(st, a))) out.add(bean(st, a, uid));
        return out;
    }

    private List<JsonObject> sorted() {
        List<JsonObject> acts = new ArrayList<>(st.activities.values());
        acts.sort((x, y) -> Long.compare(start(st, x), start(st, y)));
        return acts;
    }

    private static JsonObject find(JsonArray list, String id) {
        for (JsonElement e : list) if (J.s(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    // ------------------------------------------------------------ actions

    private Res index(Req r) {
        String uid = r.uid();
        JsonObject home = J.obj(st.seed, "home"), e = st.enterprises.get(J.s(st.user(uid), "enterpriseid")); // the user's enterprise heads the page
        JsonArray recent = new JsonArray();
        for (JsonElement b : Bookings.items(st, uid)) if (recent.size() < 3) recent.add(b);
        JsonObject theme = J.arr(st.seed, "themes").get(0).getAsJsonObject();
        return Res.ok(J.o("info", J.obj(e == null ? home : e, "info"), "swiper", J.arr(home, "swiper"),
                "recent", J.o("title", "我的预约", "list", recent),
                "cat_list", J.o("id", "all", "title", "俱乐部活动", "list", J.arr(st.seed, "categories")),
                "theme_act", J.o("id", J.s(theme, "id"), "title", J.s(theme, "title"), "list", beans("theme", J.s(theme, "id"), uid, true))));
    }

    /** 21021: one category, one theme or "all"; the union of RecentActiviesModel and ActiviesCategoryModel. */
    private Res list(Req r) {
        String id = r.s("id"), uid = r.uid();
        JsonObject cat = find(J.arr(st.seed, "categories"), id), theme = find(J.arr(st.seed, "themes"), id);
        String field = cat != null ? "cat" : theme != null ? "theme" : null;
        if (field == null && !id.equals("all") && !id.isEmpty()) return Res.fail("活动分类不存在");
        JsonObject head = cat != null ? cat : theme != null ? theme : J.o("title", "俱乐部活动");
        JsonArray list = beans(field, id, uid, false);
        Map<String, JsonObject> week = new LinkedHashMap<>();
        JsonArray swiper = new JsonArray();
        for (JsonObject a : sorted()) {
            if (field != null && !J.s(a, field).equals(id)) continue;
            LocalDate d = date(st, a);
            String key = d.toString();
            if (!week.containsKey(key))
                week.put(key, J.o("title", WEEK[d.getDayOfWeek().getValue() - 1], "time", String.format("%02d.%02d", d.getMonthValue(), d.getDayOfMonth()), "list", new JsonArray()));
            week.get(key).getAsJsonArray("list").add(bean(st, a, uid));
            if (swiper.size() < 3) swiper.add(J.o("img", J.s(a, "img"), "link", "", "name", J.s(a, "title")));
        }
        return Res.ok(J.o("template", "list", "title", J.s(head, "title"), "list", list, "cat_list", J.arr(st.seed, "categories"),
                "sub_title", J.s(head, "sub_title"), "desc", J.s(head, "desc"), "swiper", swiper, "week", J.el(new ArrayList<>(week.values()))));
    }

    private Res detail(Req r) {
        JsonObject a = st.activities.get(r.s("id"));
        if (a == null) return Res.fail("活动不存在");
        String uid = r.uid(), raw = statusRaw(st, a, uid);
        JsonObject g = gym(st, a);
        LocalDate d = date(st, a);
        JsonObject record = J.o("id", J.s(a, "id"), "title", J.s(a, "title"), "time", d + " " + J.s(a, "hour"), "status_raw", raw,
                "people_limit_title", "报名人数", "people_limit", J.s(a, "capacity"), "people_used", String.valueOf(enrolled(st, J.s(a, "id")).size()),
                "special_people_limit", "", "desc_title", "活动介绍", "desc", J.s(a, "desc"), "gym_title", "活动地点",
                "gym_name", J.s(g, "name"), "gym_address", J.s(g, "address"), "gym_ext", J.s(g, "tip"));
        return Res.ok(J.o("title", J.s(a, "title"), "swiper", J.a(J.o("img", J.s(a, "img"), "link", "", "name", J.s(a, "title"))),
                "record", record, "contact_title", "联系电话", "contact_number", J.s(g, "tel"),
                "booking_title", "报名中".equals(raw) ? "立即报名" : raw, "booking_can", "报名中".equals(raw)));
    }

    private Res apply(Req r) {
        JsonObject a = st.activities.get(r.s("id"));
        if (a == null) return Res.fail("活动不存在");
        String raw = statusRaw(st, a, r.uid());
        if (!"报名中".equals(raw)) return Res.fail("已报名".equals(raw) ? "您已报名该活动" : "该活动" + raw);
        String id = st.id();
        st.enrollments.put(id, J.o("id", id, "actid", J.s(a, "id"), "userid", r.uid(), "status", "ok", "code", st.code(6), "created", st.now()));
        return Res.ok("报名成功", J.o("msg", "报名成功"));
    }

    private Res cancel(Req r) {
        JsonObject e = st.enrollments.get(r.s("id"));
        if (e == null) e = enrollment(st, r.s("id"), r.uid());
        if (e == null || !J.s(e, "userid").equals(r.uid()) || !"ok".equals(J.s(e, "status"))) return Res.fail("报名记录不存在");
        if (st.now() >= start(st, st.activities.get(J.s(e, "actid")))) return Res.fail("活动已开始，不能取消");
        e.addProperty("status", "cancel");
        return Res.ok("已取消报名", J.o("msg", "已取消报名"));
    }

    private Res records(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject e : st.enrollments.values())
            if (J.s(e, "userid").equals(r.uid()) && "ok".equals(J.s(e, "status")))
                list.add(bean(st, st.activities.get(J.s(e, "actid")), r.uid()));
        return Res.ok(J.o("list", list));
    }
}

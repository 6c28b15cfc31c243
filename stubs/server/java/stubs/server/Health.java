// Stand-in for the app's server: the health centre — dashboard, coupons, body basics, training records
// and plans (from past bookings), the intake form, fitness tests and posture assessments.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.server.LemonServer.Req;
import stubs.server.LemonServer.Res;

import java.util.ArrayList;
import java.util.List;

final class Health {
    private static final int PAGE = 10;
    private final Store st;

    Health(Store st) {
        this.st = st;
    }

    void register(LemonServer s) {
        s.onUser(this::home, "20094");
        s.onUser(this::coupon, "20123");
        s.onUser(this::basics, "20078");
        s.onUser(this::setBasics, "20079");
        s.onUser(this::records, "60041");
        s.on(this::plan, "60024");
        s.onUser(this::bodyHealth, "60042");
        s.onUser(this::saveBodyHealth, "60043");
        s.onUser(this::testRecord, "60044");
        s.onUser(this::saveTestRecord, "60045");
        s.onUser(this::posture, "60046");
        s.onUser(this::savePosture, "60047");
    }

    /** The person measured: user_id when a coach views someone (userid = viewer), else the caller. */
    private JsonObject data(Req r) {
        String id = r.has("user_id") ? r.s("user_id") : r.s("userid");
        JsonObject d = st.health.get(id);
        if (d == null) st.health.put(id, d = J.o("subject", id));
        return d;
    }

    private static Res saved(String msg) {
        return Res.ok(J.o("status", "ok", "msg", msg));
    }

    private List<JsonObject> pastBookings(String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : st.bookings.values())
            if (Bookings.active(b) && Bookings.past(st, b) && J.s(b, "userid").equals(uid)) out.add(b);
        out.sort((x, y) -> Long.compare(Bookings.start(y), Bookings.start(x)));
        return out;
    }

    /** RecordBean. */
    private JsonObject record(JsonObject b) {
        JsonObject o = st.orders.get(J.s(b, "orderid")), p = st.products.get(J.s(o, "pid")), g = st.gyms.get(J.s(b, "gymid"));
        return J.o("id", J.s(b, "id"), "name", J.s(p, "title"), "image", J.first(p, "image"), "address", J.s(g, "name"),
                "area_title", J.s(g, "district"), "date", J.s(b, "date").replace('-', '.'),
                "time", J.s(b, "time") + "-" + Bookings.endTime(J.s(b, "time")), "date_time_title", "上课时间",
                "trainer_name", J.s(st.trainer(J.s(b, "gymid"), J.s(b, "trainerid")), "name"));
    }

    private Res home(Req r) {
        JsonObject u = st.user(r.uid());
        JsonObject t = st.texts("health_home"), basics = J.obj(data(r), "basics");
        double h = J.l(basics, "height") / 100.0, w = J.l(basics, "weight");
        String bmi = "", note = "请完善身体数据";
        if (h > 0 && w > 0) {
            double v = w / (h * h);
            bmi = String.format("%.1f", v);
            note = v < 18.5 ? "偏瘦" : v < 24 ? "正常" : "偏胖";
        }
        JsonArray recs = new JsonArray(), quan = new JsonArray();
        for (JsonObject b : pastBookings(r.uid())) if (recs.size() < 2) recs.add(record(b));
        for (JsonElement e : J.arr(st.seed, "coupons"))
            if (claimed(r.uid(), J.s(e.getAsJsonObject(), "cid")) == null)
                quan.add(J.o("cid", J.s(e.getAsJsonObject(), "cid"), "img", J.s(e.getAsJsonObject(), "img")));
        return Res.ok(J.o("title", J.s(t, "title"),
                "user", J.o("name", J.s(u, "username"), "headpic", J.s(u, "headpic"), "bmi", bmi, "bmi_note", note),
                "record", J.o("title", J.s(t, "record_title"), "more", J.s(t, "record_more"), "data", recs),
                "recommends", J.arr(t, "recommends"), "quanList", quan));
    }

    private JsonObject claimed(String uid, String cid) {
        for (JsonObject c : st.coupons.values()) if (J.s(c, "userid").equals(uid) && J.s(c, "cid").equals(cid)) return c;
        return null;
    }

    private Res coupon(Req r) {
        JsonObject def = null;
        for (JsonElement e : J.arr(st.seed, "coupons")) if (J.s(e.getAsJsonObject(), "cid").equals(r.s("cid"))) def = e.getAsJsonObject();
        if (def == null) return Res.fail("优惠券不存在");
        if (claimed(r.uid(), r.s("cid")) != null) return Res.fail("您已领取过该券");
        String id = st.id();
        st.coupons.put(id, J.o("id", id, "cid", J.s(def, "cid"), "userid", r.uid(), "money", J.l(def, "money"), "title", J.s(def, "title"), "used", false));
        return Res.ok(J.o("msg", "领取成功，已放入您的账户"));
    }

    private Res basics(Req r) {
        JsonObject b = J.obj(data(r), "basics");
        return Res.ok(J.o("height", J.s(b, "height"), "weight", J.s(b, "weight"), "sex", J.s(b, "sex"), "birthday", J.s(b, "birthday")));
    }

    private Res setBasics(Req r) {
        if (r.i("height", 0) <= 0 || r.i("weight", 0) <= 0) return Res.fail("请填写身高和体重");
        data(r).add("basics", J.o("height", r.s("height"), "weight", r.s("weight"), "sex", r.s("sex"), "birthday", r.s("birthday")));
        return Res.ok("保存成功", null);
    }

    private Res records(Req r) {
        List<JsonObject> all = pastBookings(r.uid());
        int from = Math.max(0, r.i("nextid", 0));
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + PAGE); i++) list.add(record(all.get(i)));
        return Res.ok(J.o("title", "训练记录", "data", list, "nextid", from + PAGE < all.size() ? String.valueOf(from + PAGE) : ""));
    }

    /** TrainingCourseEntity for a past session: subject, trainer and a three-step plan (warm-up, main grid, stretch). */
    private Res plan(Req r) {
        JsonObject b = st.bookings.get(r.s("id"));
        if (b == null) return Res.fail("训练记录不存在");
        JsonObject g = st.gyms.get(J.s(b, "gymid")), t = st.trainer(J.s(b, "gymid"), J.s(b, "trainerid"));
        int n = 0;
        for (JsonObject x : Bookings.ofOrder(st, J.s(b, "orderid")))
            if (Bookings.active(x) && Bookings.start(x) <= Bookings.start(b)) n++;
        JsonArray steps = new JsonArray();
        for (JsonElement e : J.arr(st.seed.getAsJsonObject("texts"), "plan")) steps.add(J.copy(e.getAsJsonObject()));
        JsonArray rows = new JsonArray();
        int[][] reps = {{12, 20}, {10, 40}, {15, 0}};
        for (int[] rep : reps) {
            JsonArray row = new JsonArray();
            for (int set = 0; set < 3; set++)
                row.add(J.o("number", String.valueOf(rep[0]), "number_unit", "次", "value_int", String.valueOf(rep[1]), "value_float", "0", "value_unit", rep[1] > 0 ? "kg" : ""));
            rows.add(row);
        }
        steps.get(1).getAsJsonObject().add("content", J.o("col_labels", J.a("第1组", "第2组", "第3组"), "cross_label", "动作",
                "row_labels", J.a("深蹲", "卧推", "卷腹"), "row_data", rows));
        return Res.ok(J.o("subject", J.o("date", J.s(b, "date"), "time", J.s(b, "time") + "-" + Bookings.endTime(J.s(b, "time")),
                "alltime", "60分钟", "count", "第" + n + "节", "address", J.s(g, "name")),
                "trainer", J.o("name", J.s(t, "name")), "plan", J.o("subjects", steps)));
    }

    // ------------------------------------------------------------ intake form, tests, posture

    private Res bodyHealth(Req r) {
        JsonObject d = data(r), t = st.texts("body_health");
        JsonObject subject = st.user(J.s(d, "subject"));
        JsonObject rec = d.has("body") ? J.copy(d.getAsJsonObject("body"))
                : J.o("name", J.s(subject, "username"), "gender", "女".equals(J.s(subject, "gender")) ? "woman" : "man", "mobile", J.s(subject, "mobile"),
                "ctime", "", "cdate", Store.fmt(st.now(), "yyyy-MM-dd"), "birthday", "", "first_trainer", "", "medical_care", new JsonArray(),
                "exercise_time", "", "exercise_freq", "", "has_personal", "no", "agreement", "", "ilike", new JsonArray());
        JsonArray trainers = new JsonArray();
        for (JsonObject g : st.gyms.values())
            for (JsonElement e : J.arr(g, "trainers")) trainers.add(J.o("id", J.s(e.getAsJsonObject(), "id"), "name", J.s(e.getAsJsonObject(), "name"), "checked", false));
        return Res.ok(J.o("title", J.s(t, "title"), "record", rec, "trainer_list", trainers, "ilike_list", J.arr(st.seed, "likes"),
                "protocol", J.arr(t, "protocol"), "button_name", J.s(t, "button_name"),
                "can_do_submit", true, "msg", ""));
    }

    private Res saveBodyHealth(Req r) {
        if (!r.has("name")) return Res.ok(J.o("status", "fail", "msg", "请填写姓名"));
        if (!"yes".equals(r.s("agreement"))) return Res.ok(J.o("status", "fail", "msg", "请同意协议"));
        JsonElement care = J.parse(r.s("medical_care"));
        JsonObject rec = new JsonObject();
        for (String k : new String[]{"name", "cdate", "gender", "birthday", "mobile", "first_trainer", "exercise_time", "exercise_freq", "has_personal", "agreement"})
            rec.addProperty(k, r.s(k));
        rec.add("medical_care", care != null && care.isJsonArray() ? care : new JsonArray());
        rec.addProperty("ctime", Store.fmt(st.now(), "yyyy-MM-dd HH:mm"));
        rec.add("ilike", new JsonArray());
        data(r).add("body", rec);
        return saved("保存成功");
    }

    private List<String> testKeys() {
        List<String> keys = new ArrayList<>();
        for (JsonElement g : J.arr(st.texts("test_record"), "table_title"))
            for (JsonElement i : J.arr(g.getAsJsonObject(), "table_list")) keys.add(J.s(i.getAsJsonObject(), "key"));
        return keys;
    }

    private Res testRecord(Req r) {
        JsonObject t = st.texts("test_record");
        JsonArray past = J.arr(data(r), "tests"), list = new JsonArray();
        JsonObject blank = J.o("head", Store.fmt(st.now(), "yyyy.MM.dd"));
        for (String k : testKeys()) blank.addProperty(k, "");
        if (past.size() > 0) list.add(past.get(past.size() - 1)); // the screen edits list[1] after a first record
        list.add(blank);
        return Res.ok(J.o("is_first", past.size() == 0, "title", J.s(t, "title"), "head_title", J.s(t, "head_title"),
                "history_title", J.s(t, "history_title"), "table_head_title", J.s(t, "table_head_title"), "table_title", J.arr(t, "table_title"),
                "list", list, "button_name", "保存", "can_do_submit", "1", "msg", ""));
    }

    private Res saveTestRecord(Req r) {
        JsonObject row = J.o("head", Store.fmt(st.now(), "yyyy.MM.dd"));
        boolean any = false;
        for (String k : testKeys()) {
            row.addProperty(k, r.s(k));
            any |= r.has(k);
        }
        if (!any) return Res.ok(J.o("status", "fail", "msg", "请至少填写一项"));
        JsonObject d = data(r);
        JsonArray tests = J.arr(d, "tests");
        if (tests.size() > 0 && J.s(tests.get(tests.size() - 1).getAsJsonObject(), "head").equals(J.s(row, "head"))) tests.remove(tests.size() - 1);
        tests.add(row);
        d.add("tests", tests);
        return saved("保存成功");
    }

    private Res posture(Req r) {
        JsonObject t = J.copy(st.texts("posture")), saved = J.obj(data(r), "posture");
        for (String part : new String[]{"text_area", "list"})
            for (JsonElement e : J.arr(t, part)) {
                JsonObject item = e.getAsJsonObject();
                item.addProperty("value", J.s(saved, J.s(item, "name")));
                item.addProperty("visible", true);
            }
        t.addProperty("button_name", "保存");
        t.addProperty("can_do_submit", true);
        t.addProperty("msg", "");
        return Res.ok(t);
    }

    private Res savePosture(Req r) {
        JsonObject t = st.texts("posture"), saved = new JsonObject();
        for (String part : new String[]{"text_area", "list"})
            for (JsonElement e : J.arr(t, part)) saved.addProperty(J.s(e.getAsJsonObject(), "name"), r.s(J.s(e.getAsJsonObject(), "name")));
        data(r).add("posture", saved);
        return saved("保存成功");
    }
}

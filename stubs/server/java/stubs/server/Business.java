// Stand-in for the app's server: the enterprise ("B-end") actions — enterprise sign-in and switch, e-mail
// matching, the welfare card (info, opening, A/B balance transfer), stadium lists and A/B-card bookings with
// their cancellation, the B-card purchase (never paid here), group classes and their booking, booking records
// and vouchers, exclusive products, the trust home page, service / cooperation applications. Feedback: Accounts.
//
// Several app calls take their action id from the caller (the screens that chose them are not in the tree);
// they are answered under these ids, none of which the app sends elsewhere:
//   90030 BRecordApi.cancelReservation (cancelid; also the action_id each record carries)
//   90035 BGroupClassApi.loadChooseDate   90036 loadVerifyClassInfo   90037 verifyClass
//   90046 BusinessStadiumApi.submitACardBooking   90047 getStadiumList   90049 showBCardBooking   90050 submitBCardBooking
//   90051 BOpenOrRecordApi.loadData (show)
//   90101 BusinessRelateApi.matchBusiness   90102 applyOperation   90103 applyOperation1 (both copies)
//   90108 CompanyClassApi.getUrlOfCompany   90109 ApplyToCompanyClass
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers the enterprise action ids set up in register, using fixed seed data under the business
 * key plus per-user state that biz adds on first use to each Store user object, so memberships,
 * A/B balances and the opened card live on those shared users. Gym and group-class bookings share
 * one in-memory map keyed by Store ids. A booking stays live while its status is ok, and cancel
 * only flips that status, so capacity, duplicate checks, current records and vouchers all test it.
 * Purchase orders store a pay request but are never marked paid.
 */
final class Business {
    static final String CANCEL = "90030";
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private final Store st;
    private final JsonObject seed;
    private final Map<String, JsonObject> bookings = new LinkedHashMap<>();
    private final Map<String, JsonObject> buyOrders = new LinkedHashMap<>();
    private final List<JsonObject> applications = new ArrayList<>();

    Business(Store st) {
        this.st = st;
        this.seed = J.obj(st.seed, "business");
    }

    void register(LemonServer s) {
        s.onUser(this::bLogin, "90100");
        s.onUser(this::switchEnterprise, "90105");
        s.onUser(this::match, "90101");
        s.on(r -> apply(r, "companyname", "username", "tel"), "90102", "90103");
        s.on(r -> Res.ok(J.o("title", "共享教室空间", "url", st.page("b_classroom"))), "90108");
        s.on(r -> apply(r, "name", "note", "mobile"), "90109");
        s.onUser(r -> Res.ok(J.o("msg", "请选择需要的服务", "project_list", J.arr(seed, "projects"))), "21007");
        s.onUser(this::serviceApply, "21008");
        s.on(r -> Res.ok(J.obj(seed, "card")), "90032");
        s.onUser(this::openCard, "90031");
        s.onUser(r -> transfer(r, "a", "b"), "90106");
        s.onUser(r -> transfer(r, "b", "a"), "90107");
        s.onUser(r -> Res.ok(J.obj(seed, "b_card")), "90041");
        s.onUser(this::submitBuy, "90042");
        s.onUser(this::orderPay, "90043");
        s.onUser(this::stadiums, "90047");
        s.onUser(r -> sheet(r, "企业卡预约", r.s("gym_id"), true), "90045");
        s.onUser(r -> member(r.uid(), r.s("enterpriseid")) ? sheet(r, "B卡预约", r.s("gymid"), false)
                : Res.fail("您不属于该企业"), "90049");
        s.onUser(this::submitA, "90046");
        s.onUser(this::submitB, "90050");
        s.onUser(r -> records(r, "all"), "90027");
        s.onUser(r -> records(r, r.i("is_history", 0) == 1 ? "history" : "current"), "90038");
        s.onUser(this::cancel, CANCEL, "90044");
        s.onUser(this::voucher, "90051");
        s.onUser(r -> Res.ok(J.obj(seed, "group_home")), "90039");
        s.onUser(this::classesMain, "90033");
        s.onUser(this::classTable, "90034");
        s.onUser(this::chooseDate, "90035");
        s.onUser(r -> classCheck(r, false), "90036");
        s.onUser(r -> classCheck(r, true), "90037");
        s.onUser(this::exclusive, "90048");
        s.on(r -> Res.ok(J.obj(seed, "trust")), "90040");
    }

    // ------------------------------------------------------------ enterprise: sign-in, switch, match

    /** The user's enterprise state: memberships, card, A/B balances (fen). */
    private JsonObject biz(JsonObject u) {
        if (!u.has("biz")) {
            JsonArray ids = new JsonArray();
            if (!J.s(u, "enterpriseid").isEmpty()) ids.add(J.s(u, "enterpriseid"));
            u.add("biz", J.o("enterprises", ids, "a", J.l(seed, "balance_a"), "b", 0));
        }
        return u.getAsJsonObject("biz");
    }

    private boolean member(String userid, String enterpriseid) {
        JsonObject u = st.user(userid);
        return u != null && J.arr(biz(u), "enterprises").contains(J.el(enterpriseid));
    }

    private Res bLogin(Req r) {
        JsonObject u = st.user(r.uid());
        if (J.s(u, "enterpriseid").isEmpty()) return Res.fail("您还不是企业用户");
        JsonObject home = J.copy(J.obj(seed, "home"));
        home.add("enterpriseid", u.get("enterpriseid"));
        home.add("enterprise_name", u.get("enterprise_name"));
        home.addProperty("is_open_card", biz(u).has("card"));
        home.add("hotline", J.obj(seed, "hotline"));
        return Res.ok(home);
    }

    private Res switchEnterprise(Req r) {
        JsonObject u = st.user(r.uid());
        if (!member(r.uid(), r.s("enterpriseid"))) return Res.fail("您不属于该企业");
        JsonObject e = st.enterprises.get(r.s("enterpriseid"));
        u.addProperty("enterpriseid", J.s(e, "id"));
        u.addProperty("enterprise_name", J.s(e, "name"));
        JsonArray out = new JsonArray();
        for (JsonElement id : J.arr(biz(u), "enterprises")) {
            JsonObject x = st.enterprises.get(id.getAsString());
            out.add(J.o("enterpriseid", J.s(x, "id"), "enterprise_name", J.s(x, "name"), "checked", x == e));
        }
        return Res.ok(out);
    }

    private Res match(Req r) {
        String mail = r.s("text").toLowerCase();
        for (JsonObject e : st.enterprises.values()) {
            boolean byMail = !mail.isEmpty() && mail.endsWith("@" + J.s(e, "email_domain"));
            if (byMail || (r.has("mobile") && J.arr(e, "mobiles").contains(J.el(r.s("mobile"))))) {
                JsonArray ids = J.arr(biz(st.user(r.uid())), "enterprises");
                if (!ids.contains(J.el(J.s(e, "id")))) ids.add(J.s(e, "id"));
                return Res.ok(J.o("enterprise_id", J.s(e, "id"), "note", "已匹配到企业：" + J.s(e, "name")));
            }
        }
        return Res.fail("未匹配到企业，请联系企业管理员");
    }

    // ------------------------------------------------------------ applications

    private Res apply(Req r, String company, String name, String tel) {
        if (!r.has(company) || !r.has(name)) return Res.fail("请填写完整信息");
        if (!r.s(tel).matches("1\\d{10}")) return Res.fail("请输入正确的手机号");
        JsonObject a = J.o("action", r.s("actionid"), "time", st.now());
        for (Map.Entry<String, String> e : r.p.entrySet()) if (!e.getKey().equals("secretString")) a.addProperty(e.getKey(), e.getValue());
        applications.add(a);
        return Res.ok(J.o("status", "ok", "msg", "提交成功，我们会尽快与您联系"));
    }

    private Res serviceApply(Req r) {
        JsonArray chosen = new JsonArray();
        for (String id : r.s("server_list").split(","))
            for (JsonElement p : J.arr(seed, "projects")) if (J.s(p.getAsJsonObject(), "id").equals(id.trim())) chosen.add(p);
        if (chosen.size() == 0) return Res.fail("请选择需要的服务");
        Res checked = apply(r, "companyname", "username", "tel");
        return checked.code != 100000 ? checked : Res.ok(chosen);
    }

    // ------------------------------------------------------------ card: open, transfer, B-card purchase

    private Res openCard(Req r) {
        JsonObject u = st.user(r.uid()), b = biz(u);
        if (J.s(u, "enterpriseid").isEmpty()) return Res.fail("您还不是企业用户");
        if (b.has("card")) return Res.fail("企业卡已开通");
        if (!r.has("employee_number") || !r.has("card_id")) return Res.fail("请填写工号和卡号");
        if (!r.s("rid").equals(J.s(J.obj(seed, "card"), "rid"))) return Res.fail("卡类型不存在");
        b.add("card", J.o("card_id", r.s("card_id"), "employee_number", r.s("employee_number"), "enterpriseid", J.s(u, "enterpriseid")));
        return Res.ok(J.o("status", "ok", "msg", "开卡成功"));
    }

    /** 90106 moves the A balance to B, 90107 the B balance to A; without doTransfer=yes only the page. */
    private Res transfer(Req r, String from, String to) {
        JsonObject b = biz(st.user(r.uid()));
        if (!member(r.uid(), r.s("enterpriseid"))) return Res.fail("您不属于该企业");
        if ("yes".equals(r.s("doTransfer"))) {
            if (J.l(b, from) <= 0) return Res.fail("暂无可转让余额");
            b.addProperty(to, J.l(b, to) + J.l(b, from));
            b.addProperty(from, 0);
        }
        JsonObject content = new JsonObject();
        for (String k : new String[]{"a", "b"})
            content.add(k.toUpperCase(), J.o("title", k.toUpperCase() + "卡余额", "value", J.yuan(J.l(b, k))));
        return Res.ok(J.o("title", J.a(from.toUpperCase() + "卡余额转入" + to.toUpperCase() + "卡"), "content", content,
                "foot", J.a("转让后不可撤回", "余额单位：元")));
    }

    private Res submitBuy(Req r) {
        JsonObject card = J.obj(seed, "b_card");
        int n = r.i("number", 0);
        if (n < 1 || n > J.i(card, "max_number")) return Res.fail("购买数量应为1-" + J.i(card, "max_number"));
        String id = st.orderNo();
        buyOrders.put(id, J.o("orderid", id, "userid", r.uid(), "number", n, "total_fee", n * J.l(card, "price"), "paid", false));
        return Res.ok(J.pick(buyOrders.get(id), "orderid", "number", "total_fee"));
    }

    private Res orderPay(Req r) {
        JsonObject o = buyOrders.get(r.s("orderid"));
        if (o == null || !J.s(o, "userid").equals(r.uid())) return Res.fail("订单不存在");
        o.add("pay_request", J.o("method", r.s("method"), "time", st.now()));
        return Res.ok(J.o("payinfo", J.o("orderid", J.s(o, "orderid"), "method", r.s("method"), "total_fee", J.s(o, "total_fee"),
                "note", "stand-in server: payment is not processed"), "paid", false));
    }

    // ------------------------------------------------------------ stadiums and bookings

    private Res stadiums(Req r) {
        JsonObject b = biz(st.user(r.uid()));
        String card = r.has("card_type") ? r.s("card_type") : "A";
        JsonArray gyms = new JsonArray(), citys = new JsonArray();
        for (JsonElement c : J.arr(seed, "citys")) citys.add(J.o("title", c.getAsString()));
        for (JsonObject g : st.gyms.values()) {
            if (r.has("city") && !J.s(g, "city").equals(r.s("city"))) continue;
            if (r.has("lifecircleid") && !J.s(g, "lifecircleid").equals(r.s("lifecircleid"))
                    && !r.s("lifecircleid").equals(J.s(J.arr(st.seed, "lifecircles").get(0).getAsJsonObject(), "value"))) continue;
            if (r.has("type") && !J.arr(g, "items").contains(J.el(r.s("type")))) continue;
            gyms.add(J.o("gymid", J.s(g, "gymid"), "name", J.s(g, "name"), "address", J.s(g, "address"), "image", J.first(g, "image"),
                    "distance", Store.distance(g, r.s("lat"), r.s("lng")), "offline", J.b(g, "offline")));
        }
        JsonArray circles = J.arr(J.arr(st.seed, "lifecircles").get(0).getAsJsonObject(), "child");
        return Res.ok(J.o("title", "企业合作场馆", "tips", gyms.size() == 0 ? "该城市暂无合作场馆" : "", "card_type", card,
                "other_card_type", card.equals("A") ? "B" : "A", "other_card_type_title", card.equals("A") ? "B卡场馆" : "A卡场馆",
                "can_show_other_card_gyms", true, "is_open_card", b.has("card"), "can_pay", true,
                "serviceTel", J.s(J.obj(seed, "hotline"), "show"), "faq_button_link", st.page("b_faq"),
                "lifecircle_title", "商圈", "e_lifecircle_title", "AREA", "item_title", "项目", "e_item_title", "ITEM",
                "citys", citys, "gyms", gyms, "lifecircles", circles, "item", J.arr(st.seed, "items")));
    }

    private static int[] hours(JsonObject g) {
        Matcher m = Pattern.compile("(\\d{2}):\\d{2}-(\\d{2}):\\d{2}").matcher(J.s(g, "tip"));
        return m.find() ? new int[]{Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2))} : new int[]{9, 21};
    }

    /** BACardBookingBean: one item per gym (or the one asked for). */
    private Res sheet(Req r, String title, String gymid, boolean aCard) {
        boolean open = !aCard || biz(st.user(r.uid())).has("card");
        JsonArray items = new JsonArray();
        for (JsonObject g : st.gyms.values()) {
            if (!gymid.isEmpty() && !gymid.equals(J.s(g, "gymid"))) continue;
            int[] h = hours(g);
            JsonArray hour = new JsonArray();
            for (int i = h[0]; i < h[1]; i++) hour.add(i);
            boolean off = J.b(g, "offline");
            items.add(J.o("gym_id", J.s(g, "gymid"), "raw_name", J.s(g, "name"), "show_name", J.s(g, "name"), "image", J.first(g, "image"),
                    "must_show_name", false, "sport_item", J.first(g, "items"), "minute_chose", "00",
                    "chose_date", st.today().plusDays(1).toString(), "can_booking", open && !off,
                    "button_title", !open ? "请先开通企业卡" : off ? "场馆维护中" : "立即预约",
                    "hour", hour, "minute", J.a(0, 30), "tips", J.a(J.s(g, "tip"), J.s(g, "note"))));
        }
        if (items.size() == 0) return Res.fail("场馆不存在");
        return Res.ok(J.o("title", title, "item", items));
    }

    private Res submitA(Req r) {
        if (!biz(st.user(r.uid())).has("card")) return Res.fail("请先开通企业卡");
        String t = r.s("time");
        return book(r, r.s("gym_id"), t.length() > 5 ? t.substring(0, t.length() - 6) : st.today().plusDays(1).toString(),
                t.substring(Math.max(0, t.length() - 5)), r.s("item"), 1, J.s(st.user(r.uid()), "username"));
    }

    private Res submitB(Req r) {
        if (!member(r.uid(), r.s("enterpriseid"))) return Res.fail("您不属于该企业");
        int n = r.i("count", 0);
        if (n < 1 || n > 5) return Res.fail("预约人数应为1-5人");
        if (!r.has("username")) return Res.fail("请填写预约人");
        String d = r.s("date").split("-").length == 3 ? r.s("date") : r.s("year") + "-" + r.s("date");
        return book(r, r.s("gymid"), d, r.s("time"), r.s("type"), n, r.s("username"));
    }

    private Res book(Req r, String gymid, String date, String time, String item, int count, String name) {
        JsonObject g = st.gyms.get(gymid);
        if (g == null) return Res.fail("场馆不存在");
        if (J.b(g, "offline")) return Res.fail("场馆维护中，暂不可预约");
        long start;
        int hour, h[] = hours(g);
        try {
            start = Store.at(LocalDate.parse(date), time);
            hour = Integer.parseInt(time.split(":")[0].trim());
        } catch (RuntimeException e) {
            return Res.fail("请选择预约时间");
        }
        if (start <= st.now() || hour < h[0] || hour >= h[1]) return Res.fail("该时间不可预约");
        for (JsonObject x : bookings.values())
            if (J.s(x, "userid").equals(r.uid()) && J.l(x, "start") == start && live(x)) return Res.fail("该时间已有预约");
        return Res.ok(J.o("status", "ok", "msg", "预约成功", "id", add(r.uid(), "gym", gymid, J.s(g, "name"), item, J.first(g, "image"),
                date, Store.fmt(start, "HH:mm"), start, count, name)));
    }

    private String add(String userid, String kind, String ref, String name, String item, String image, String date, String time,
                       long start, int count, String username) {
        String id = st.id();
        bookings.put(id, J.o("id", id, "userid", userid, "kind", kind, "ref", ref, "name", name, "item", item, "image", image,
                "date", date, "time", time, "start", start, "count", count, "username", username, "status", "ok", "code", st.code(6)));
        return id;
    }

    private static boolean live(JsonObject b) {
        return "ok".equals(J.s(b, "status"));
    }

    private boolean cancellable(JsonObject b) {
        return live(b) && J.l(b, "start") - st.now() > Store.HOUR;
    }

    /** BRecordBean list: all / current (coming, not cancelled) / history. */
    private Res records(Req r, String which) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : bookings.values()) {
            if (!J.s(b, "userid").equals(r.uid())) continue;
            boolean current = live(b) && J.l(b, "start") > st.now();
            if (which.equals("current") && !current || which.equals("history") && current) continue;
            String state = "cancel".equals(J.s(b, "status")) ? "已取消" : current ? "待使用" : "已结束";
            list.add(0, J.o("image", J.s(b, "image"), "name", J.s(b, "name"), "item", J.s(b, "item"),
                    "time", J.s(b, "date") + " " + J.s(b, "time"), "unit", J.s(b, "count") + "人",
                    "can_cancel_Booking", cancellable(b), "cancelid", J.s(b, "id"), "action_id", CANCEL,
                    "sub_item", J.a(J.o("name", "预约人", "value", J.s(b, "username")), J.o("name", "凭证码", "value", J.s(b, "code")),
                            J.o("name", "状态", "value", state))));
        }
        return Res.ok(J.o("title", "预约记录", "list", list));
    }

    private Res cancel(Req r) {
        JsonObject b = bookings.get(r.has("id") ? r.s("id") : r.s("cancelid"));
        if (b == null || !J.s(b, "userid").equals(r.uid())) return Res.fail("预约不存在");
        if (!cancellable(b)) return Res.fail("cancel".equals(J.s(b, "status")) ? "预约已取消" : "开始前1小时内不能取消");
        b.addProperty("status", "cancel");
        return Res.ok(J.o("status", "ok", "msg", "已取消预约"));
    }

    /** The next coming booking's voucher; show=1 asks for the door-opening code. */
    private Res voucher(Req r) {
        JsonObject next = null;
        for (JsonObject b : bookings.values())
            if (J.s(b, "userid").equals(r.uid()) && live(b) && J.l(b, "start") > st.now()
                    && (next == null || J.l(b, "start") < J.l(next, "start"))) next = b;
        if (next == null) return Res.fail("暂无可用的预约");
        return Res.ok(J.o("title", "1".equals(r.s("show")) ? "开锁码" : "预约凭证", "code", J.s(next, "code"),
                "qrcode", st.img("qr_" + J.s(next, "code")), "name", J.s(next, "name"), "time", J.s(next, "date") + " " + J.s(next, "time")));
    }

    // ------------------------------------------------------------ group classes

    private JsonObject groupClass(String id) {
        for (JsonElement e : J.arr(seed, "classes")) if (J.s(e.getAsJsonObject(), "classes_id").equals(id)) return e.getAsJsonObject();
        return null;
    }

    private static boolean on(JsonObject c, LocalDate d) {
        return J.arr(c, "weekdays").contains(J.el(d.getDayOfWeek().getValue()));
    }

    private long classStart(JsonObject c, LocalDate d) {
        return Store.at(d, J.s(c, "time").split("-")[0]);
    }

    private int taken(JsonObject c, String date) {
        int n = 0;
        for (JsonObject b : bookings.values())
            if (J.s(b, "ref").equals(J.s(c, "classes_id")) && J.s(b, "date").equals(date) && live(b)) n++;
        return n;
    }

    private Res classesMain(Req r) {
        JsonArray week = new JsonArray(), rooms = new JsonArray();
        Map<String, JsonArray> byRoom = new LinkedHashMap<>();
        for (int i = 0; i < 7; i++) {
            LocalDate d = st.today().plusDays(i);
            week.add(J.o("week", WEEK[d.getDayOfWeek().getValue() - 1], "date", Store.fmt(Store.at(d, "00:00"), "MM-dd")));
            for (JsonElement e : J.arr(seed, "classes")) {
                JsonObject c = e.getAsJsonObject();
                if (!on(c, d)) continue;
                byRoom.computeIfAbsent(J.s(c, "room"), k -> new JsonArray()).add(J.o("date", d.toString(), "classes_id", J.s(c, "classes_id"),
                        "name", J.s(c, "name"), "coach", J.s(c, "coach"), "time", J.s(c, "time")));
            }
        }
        for (Map.Entry<String, JsonArray> e : byRoom.entrySet()) rooms.add(J.o("title", e.getKey(), "gym_room", e.getValue()));
        return Res.ok(J.o("title", "团课", "block_title", J.a("课程表", "教练团队"), "more_title", "查看全部", "week_title", week,
                "item", rooms, "coach_url", st.page("b_coach")));
    }

    /** Time rows of seven cells (Monday..Sunday); an empty cell has has_classes false. */
    private Res classTable(Req r) {
        Map<String, JsonObject[]> rows = new java.util.TreeMap<>();
        for (JsonElement e : J.arr(seed, "classes")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject[] row = rows.computeIfAbsent(J.s(c, "time"), k -> new JsonObject[7]);
            for (JsonElement d : J.arr(c, "weekdays")) row[d.getAsInt() - 1] = c;
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, JsonObject[]> e : rows.entrySet()) {
            JsonArray cells = new JsonArray();
            for (JsonObject c : e.getValue())
                cells.add(c == null ? J.o("name", "", "coach", "", "classes_id", "", "strength_level", "", "has_classes", false)
                        : J.o("name", J.s(c, "name"), "coach", J.s(c, "coach"), "classes_id", J.s(c, "classes_id"),
                        "strength_level", J.s(c, "strength_level"), "has_classes", true));
            list.add(J.o("time", e.getKey(), "list", cells));
        }
        return Res.ok(J.o("title", "本周团课", "list", list));
    }

    private Res chooseDate(Req r) {
        JsonObject c = groupClass(r.s("classes_id"));
        if (c == null) return Res.fail("课程不存在");
        JsonArray dates = new JsonArray();
        for (int i = 0; i < 14; i++) {
            LocalDate d = st.today().plusDays(i);
            if (on(c, d) && classStart(c, d) > st.now())
                dates.add(J.o("date", d.toString(), "title", Store.fmt(Store.at(d, "00:00"), "MM月dd日") + " " + WEEK[d.getDayOfWeek().getValue() - 1],
                        "left", J.i(c, "capacity") - taken(c, d.toString())));
        }
        return Res.ok(J.o("title", J.s(c, "name") + " " + J.s(c, "time"), "classes_id", J.s(c, "classes_id"), "chosetime", dates));
    }

    /** 90036 the class on that date (BGClassBean + date/time/room/left); 90037 books it. */
    private Res classCheck(Req r, boolean book) {
        JsonObject c = groupClass(r.s("classes_id"));
        if (c == null) return Res.fail("课程不存在");
        LocalDate d;
        try {
            d = LocalDate.parse(r.s("date"));
        } catch (RuntimeException e) {
            return Res.fail("请选择上课日期");
        }
        if (!on(c, d) || classStart(c, d) <= st.now()) return Res.fail("该日期没有此课程");
        int left = J.i(c, "capacity") - taken(c, d.toString());
        if (!book) return Res.ok(J.o("name", J.s(c, "name"), "coach", J.s(c, "coach"), "classes_id", J.s(c, "classes_id"),
                "strength_level", J.s(c, "strength_level"), "has_classes", left > 0, "date", d.toString(), "time", J.s(c, "time"),
                "room", J.s(c, "room"), "left", left, "tips", "开课前1小时内不能取消"));
        for (JsonObject b : bookings.values())
            if (J.s(b, "userid").equals(r.uid()) && J.s(b, "ref").equals(J.s(c, "classes_id")) && J.s(b, "date").equals(d.toString())
                    && live(b)) return Res.fail("您已预约该课程");
        if (left <= 0) return Res.fail("该课程已约满");
        String id = add(r.uid(), "class", J.s(c, "classes_id"), J.s(c, "name"), J.s(c, "room"), st.img("class_" + J.s(c, "classes_id")),
                d.toString(), J.s(c, "time").split("-")[0], classStart(c, d), 1, J.s(st.user(r.uid()), "username"));
        return Res.ok(J.o("status", "ok", "msg", "预约成功", "id", id));
    }

    // ------------------------------------------------------------ exclusive products

    private Res exclusive(Req r) {
        JsonArray items = new JsonArray();
        for (JsonObject p : st.products.values())
            items.add(J.o("pid", J.s(p, "pid"), "title", J.s(p, "title"), "image", J.first(p, "image"),
                    "price", J.s(st.price(p, ""), "fen"), "tname", J.s(p, "tname")));
        return Res.ok(J.o("title", J.s(st.user(r.uid()), "enterprise_name") + "专属", "item", items));
    }
}

// Stand-in for the app's server: service orders (course/card products) — confirm and submit, list,
// detail, delete, extension, refund, invoice, giving sessions to a friend, session comments, and the
// pay request (recorded only: payment is not rebuilt; tests call Store.markPaid).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.server.LemonServer.Req;
import stubs.server.LemonServer.Res;
import stubs.server.LemonServer.Upload;

import java.util.ArrayList;
import java.util.List;

final class Orders {
    private static final int PAY_SECONDS = 30 * 60;
    private final Store st;

    Orders(Store st) {
        this.st = st;
    }

    void register(LemonServer s) {
        s.on(this::place, "20066");
        s.on(this::submit, "20067");
        s.onUser(this::list, "20069");
        s.onUser(this::detail, "20076");
        s.onUser(this::delete, "20077");
        s.onUser(r -> mine(r, this::extensionForm), "20107");
        s.onUser(r -> mine(r, o -> extension(r, o)), "20108");
        s.onUser(r -> mine(r, this::refundForm), "20109");
        s.onUser(r -> mine(r, o -> refund(r, o)), "20110");
        s.onUser(r -> mine(r, this::invoiceForm), "20106");
        s.onUser(r -> mine(r, o -> invoice(r, o)), "20104");
        s.on(r -> Res.ok(J.o("status", "ok", "content", J.arr(st.texts("invoice_notice"), "content"), "msg", "")), "20105");
        s.onUser(r -> mine(r, o -> give(r, o)), "20117");
        s.on(this::commentForm, "60060");
        s.on(this::comment, "60061");
        s.onUser(r -> mine(r, o -> payRequest(r, o)), "20080");
    }

    // ------------------------------------------------------------ state helpers

    static String statusId(Store st, JsonObject o) {
        if (J.l(o, "paid") == 0) return "INIT";
        if ("WAIT".equals(J.s(o, "refund"))) return "WAIT_REFUND";
        if ("DONE".equals(J.s(o, "refund"))) return "DONE_R";
        boolean any = false, future = false;
        for (JsonObject b : Bookings.ofOrder(st, J.s(o, "orderid"))) {
            if (!Bookings.active(b)) continue;
            any = true;
            future |= !Bookings.past(st, b);
        }
        if (J.i(o, "use_left") <= 0 && !future) return "DONE_S";
        if (st.now() > J.l(o, "endtime") && !future) return "WAIT".equals(J.s(o, "extension")) ? "WAIT_EXTENSION" : "OUTDATE";
        return any ? "INUSE" : "OK";
    }

    static String statusText(String id) {
        switch (id) {
            case "INIT": return "未付款";
            case "OK": return "待使用";
            case "INUSE": return "使用中";
            case "DONE_S": return "已完成";
            case "OUTDATE": return "已过期";
            case "WAIT_REFUND": return "退款中";
            case "DONE_R": return "已退款";
            case "WAIT_EXTENSION": return "延期审核中";
            default: return id;
        }
    }

    private boolean used(JsonObject o) {
        for (JsonObject b : Bookings.ofOrder(st, J.s(o, "orderid"))) if (Bookings.active(b)) return true;
        return false;
    }

    private String rawRefund(JsonObject o) {
        if (!J.s(o, "refund").isEmpty()) return J.s(o, "refund");
        return J.l(o, "paid") > 0 && !used(o) && !J.b(o, "gift") && st.now() < J.l(o, "endtime") ? "INIT" : "";
    }

    private String rawExtension(JsonObject o) {
        if (!J.s(o, "extension").isEmpty()) return J.s(o, "extension");
        return J.l(o, "paid") > 0 && J.s(o, "refund").isEmpty() ? "INIT" : "";
    }

    private String rawInvoice(JsonObject o) {
        if (o.has("invoice")) return "WAIT";
        return J.l(o, "paid") > 0 && !J.b(o, "gift") && J.s(o, "refund").isEmpty() ? "INIT" : "";
    }

    private JsonElement transfer(JsonObject o) {
        String s = statusId(st, o);
        if (J.b(o, "gift") || J.i(o, "use_left") <= 0 || !("OK".equals(s) || "INUSE".equals(s))) return null;
        return J.o("type", used(o) ? "PART" : "HOLE", "maxCount", J.i(o, "use_left"),
                "note", used(o) ? "可将剩余" + J.i(o, "use_left") + "次赠送给亲友" : "整单赠送后亲友可使用全部次数");
    }

    private JsonObject lastUncommented(JsonObject o) {
        JsonObject last = null;
        for (JsonObject b : Bookings.ofOrder(st, J.s(o, "orderid")))
            if (Bookings.active(b) && Bookings.past(st, b) && !b.has("comment") && (last == null || Bookings.start(b) > Bookings.start(last))) last = b;
        return last;
    }

    interface OrderAction {
        Res run(JsonObject order);
    }

    /** Runs a with the acting user's own order. */
    private Res mine(Req r, OrderAction a) {
        JsonObject o = st.orders.get(r.s("orderid"));
        if (o == null || J.b(o, "del") || !J.s(o, "userid").equals(r.uid())) return Res.fail("订单不存在");
        return a.run(o);
    }

    // ------------------------------------------------------------ buying

    private Res place(Req r) {
        JsonObject p = st.products.get(r.s("pid"));
        if (p == null) return Res.fail("商品不存在");
        JsonObject price = st.price(p, r.s("price_id"));
        if (price == null) return Res.fail("请选择规格");
        JsonObject u = st.user(r.uid());
        JsonArray addr = new JsonArray(), quan = new JsonArray();
        List<String> seen = new ArrayList<>();
        if (u != null) {
            if (!J.s(u, "username").isEmpty()) {
                addr.add(J.o("name", J.s(u, "username"), "mobile", J.s(u, "mobile")));
                seen.add(J.s(u, "username") + J.s(u, "mobile"));
            }
            for (JsonObject o : st.orders.values())
                if (J.s(o, "userid").equals(r.uid()) && !seen.contains(J.s(o, "name") + J.s(o, "mobile"))) {
                    seen.add(J.s(o, "name") + J.s(o, "mobile"));
                    addr.add(J.o("name", J.s(o, "name"), "mobile", J.s(o, "mobile")));
                }
            for (JsonObject c : st.coupons.values())
                if (J.s(c, "userid").equals(r.uid()) && !J.b(c, "used"))
                    quan.add(J.o("enabled", J.l(c, "money") < J.l(price, "fen") ? "YES" : "NO", "money", J.s(c, "money"),
                            "money_show", J.s(c, "money"), "qid", J.s(c, "id"), "title", J.s(c, "title")));
        }
        JsonArray content = J.a(J.o("name", "商品", "value", J.s(p, "title")),
                J.o("name", "规格", "value", String.join(" ", labels(price))),
                J.o("name", "单价", "value", "¥" + J.yuan(J.l(price, "fen"))));
        return Res.ok(J.o("title", J.s(p, "title"), "desc", J.o("title", "订单信息", "content", content), "quantity", "1,2,3,4,5",
                "name", u == null ? "" : J.s(u, "username"), "mobile", u == null ? "" : J.s(u, "mobile"), "addr", addr,
                "image", J.first(p, "image"), "quan", quan, "needRecommendMobile", false,
                "discount", "", "discount_id", "", "discount_type", ""));
    }

    private static List<String> labels(JsonObject price) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : J.arr(price, "label")) out.add(e.getAsString());
        return out;
    }

    private Res submit(Req r) {
        JsonObject p = st.products.get(r.s("pid"));
        if (p == null) return Res.fail("商品不存在");
        if (J.i(p, "buy_status") == 1) return Res.fail("该商品已售罄");
        JsonObject price = st.price(p, r.s("price_id"));
        if (price == null) return Res.fail("请选择规格");
        String name = r.s("name"), mobile = r.s("mobile");
        if (name.isEmpty()) return Res.fail("请输入姓名");
        if (!mobile.matches("1\\d{10}")) return Res.fail("请输入正确的手机号");
        int count = r.i("count", 1);
        if (count < 1 || count > 5) return Res.fail("购买数量有误");
        JsonObject u = st.user(r.uid());
        if (u == null) { // not signed in: the SMS code proves the mobile; find or create its account
            if (r.has("userid")) return Res.fail("用户不存在");
            if (!st.checkSms(mobile, r.s("code"), true)) return Res.fail("验证码错误或已过期");
            u = st.userByMobile(mobile);
            if (u == null) {
                u = st.newUser(mobile, null);
                u.addProperty("username", name);
            }
        }
        long unit = J.l(price, "fen"), total = unit * count, q = 0;
        JsonObject coupon = st.coupons.get(r.s("qid"));
        if (coupon != null && J.s(coupon, "userid").equals(J.s(u, "userid")) && !J.b(coupon, "used") && J.l(coupon, "money") < total) {
            q = J.l(coupon, "money");
            coupon.addProperty("used", true);
        }
        String id = st.orderNo();
        JsonObject o = J.o("orderid", id, "userid", J.s(u, "userid"), "pid", J.s(p, "pid"), "price_id", J.s(price, "price_id"),
                "label", String.join(" ", labels(price)), "count", count, "unit", unit, "total", total, "qprice", q, "pprice", total - q,
                "qid", coupon == null || q == 0 ? "" : J.s(coupon, "id"), "discount_name", q > 0 ? J.s(coupon, "title") : "",
                "discount_desc", q > 0 ? "已抵扣¥" + J.yuan(q) : "", "name", name, "mobile", mobile, "recommend_mobile", r.s("recommend_mobile"),
                "from_gym", r.s("from_gym"), "use_limit", J.i(price, "use_limit") * count, "use_left", J.i(price, "use_limit") * count,
                "valid_days", J.i(price, "valid_days"), "created", st.now(), "paid", 0, "endtime", 0, "del", false,
                "refund", "", "extension", "", "gift", false, "comefrom", r.s("comefrom"),
                "pre", J.o("gymid", r.s("booking_gymid"), "trainerid", r.s("booking_trainerid"), "date", r.s("booking_date"), "time", r.s("booking_time")));
        st.orders.put(id, o);
        return Res.ok("下单成功", pay(o));
    }

    /** PayEntity. */
    private JsonObject pay(JsonObject o) {
        JsonObject p = st.products.get(J.s(o, "pid"));
        return J.o("userid", J.s(o, "userid"), "orderid", J.s(o, "orderid"), "tid", J.s(p, "tid"), "gymid", J.s(o, "from_gym"),
                "subject", subject(o), "count", J.s(o, "count"), "price", J.s(o, "total"), "pprice", J.s(o, "pprice"), "qprice", J.s(o, "qprice"),
                "discount_name", J.s(o, "discount_name"), "discount_desc", J.s(o, "discount_desc"),
                "booking_date", J.s(J.obj(o, "pre"), "date"), "booking_time", J.s(J.obj(o, "pre"), "time"), "safe_form_url", st.page("safe_form"),
                "sharequan", J.o("url", st.page("share"), "title", "送你一张代金券", "body", "注册即可领取"));
    }

    private String subject(JsonObject o) {
        JsonObject p = st.products.get(J.s(o, "pid"));
        return J.s(p, "tname") + "，" + J.s(p, "title") + "，" + J.s(o, "label");
    }

    private Res payRequest(Req r, JsonObject o) {
        if (J.l(o, "paid") > 0) return Res.fail("订单已支付");
        o.add("pay_request", J.o("method", r.s("method"), "platform", r.s("platform"), "time", st.now()));
        return Res.ok(J.o("payinfo", J.o("orderid", J.s(o, "orderid"), "method", r.s("method"), "total_fee", J.s(o, "pprice"),
                "package", "", "note", "stand-in server: payment is not processed")));
    }

    // ------------------------------------------------------------ list / detail / delete

    private boolean deletable(JsonObject o) {
        String s = statusId(st, o);
        return "INIT".equals(s) || "DONE_S".equals(s) || "OUTDATE".equals(s) || "DONE_R".equals(s);
    }

    private JsonObject item(JsonObject o) {
        JsonObject p = st.products.get(J.s(o, "pid"));
        String s = statusId(st, o);
        JsonObject last = lastUncommented(o);
        return J.o("orderid", J.s(o, "orderid"), "subject", subject(o), "quantity", J.s(o, "count"), "picurl", J.first(p, "image"),
                "type", J.s(p, "tid"), "gymid", J.s(o, "from_gym"), "category", J.s(p, "tid"), "statusID", s, "status", statusText(s),
                "price", J.s(o, "total"), "qprice", J.s(o, "qprice"), "pprice", J.s(o, "pprice"), "delflag", deletable(o) ? "YES" : "NO",
                "create_time", Store.fmt(J.l(o, "created"), "yyyy-MM-dd HH:mm"), "pid", J.s(o, "pid"),
                "discount_name", J.s(o, "discount_name"), "discount_desc", J.s(o, "discount_desc"), "transfer", transfer(o),
                "comment_title", last == null ? "" : "评价", "last_booking_id", last == null ? "" : J.s(last, "id"),
                "invoice", rawInvoice(o), "extension", rawExtension(o), "refund", rawRefund(o),
                "endtime", Store.fmt(J.l(o, "endtime"), "yyyy-MM-dd"), "use_limit", J.s(o, "use_limit"), "use_left", J.s(o, "use_left"),
                "isexpire", "OUTDATE".equals(s), "is_entity", false);
    }

    private Res list(Req r) {
        JsonArray out = new JsonArray();
        List<JsonObject> all = new ArrayList<>(st.orders.values());
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject o = all.get(i);
            if (!J.s(o, "userid").equals(r.uid()) || J.b(o, "del")) continue;
            if (r.has("orderid") && !r.s("orderid").equals(J.s(o, "orderid"))) continue;
            boolean unpaid = J.l(o, "paid") == 0;
            if ((r.s("type").equals("1") && !unpaid) || (r.s("type").equals("2") && unpaid)) continue;
            out.add(item(o));
        }
        return Res.ok(out);
    }

    private Res detail(Req r) {
        return mine(r, o -> {
            JsonObject p = st.products.get(J.s(o, "pid"));
            String s = statusId(st, o);
            JsonArray sessions = new JsonArray();
            for (JsonObject b : Bookings.ofOrder(st, J.s(o, "orderid"))) {
                boolean done = Bookings.past(st, b), ok = Bookings.active(b);
                JsonObject t = st.trainer(J.s(b, "gymid"), J.s(b, "trainerid"));
                sessions.add(J.o("id", J.s(b, "id"), "name", t != null ? J.s(t, "name") : J.s(st.gyms.get(J.s(b, "gymid")), "name"),
                        "status", !ok ? "已取消" : done ? "已完成" : "待上课", "statusID", !ok ? "CANCEL" : done ? "DONE" : "OK",
                        "date", J.s(b, "date").replace('-', '.'), "time", J.s(b, "time") + "-" + Bookings.endTime(J.s(b, "time")), "type", J.s(p, "tid"),
                        "can_comment", ok && done && !b.has("comment"), "comment_title", b.has("comment") ? "已评价" : "评价"));
            }
            long left = PAY_SECONDS - (st.now() - J.l(o, "created")) / 1000;
            JsonObject d = J.o("id", J.s(o, "orderid"), "pid", J.s(o, "pid"), "type", J.s(p, "tid"), "name", J.s(p, "title"),
                    "picurl", J.first(p, "image"), "ordertime", Store.fmt(J.l(o, "created"), "yyyy-MM-dd HH:mm"),
                    "method_label", J.l(o, "paid") > 0 ? "在线支付" : "未支付", "status", statusText(s), "statusID", s,
                    "price", J.s(o, "total"), "price_show", J.s(o, "unit"), "bcount", J.s(o, "count"),
                    "pay", J.l(o, "paid") > 0 ? J.s(o, "pprice") : "0", "qpricereal", J.s(o, "qprice"), "ucount", J.s(o, "use_left"),
                    "valid", J.l(o, "paid") > 0 ? "有效期至" + Store.fmt(J.l(o, "endtime"), "yyyy-MM-dd") : "购买后" + J.s(o, "valid_days") + "天内有效",
                    "discount_name", J.s(o, "discount_name"), "discount_desc", J.s(o, "discount_desc"),
                    "time_to_pay", "INIT".equals(s) ? (int) Math.max(0, left) : 0,
                    "raw_invoice", rawInvoice(o), "raw_extension", rawExtension(o), "raw_refund", rawRefund(o),
                    "transfer", transfer(o), "order", sessions);
            if (!J.s(o, "refund").isEmpty()) d.add("refund", J.o("tips", "WAIT".equals(J.s(o, "refund")) ? "退款审核中" : "已退款"));
            if (!J.s(o, "extension").isEmpty())
                d.add("extension", J.o("extension", "延期" + J.s(o, "ext_days") + "天审核中", "endtime", Store.fmt(J.l(o, "endtime"), "yyyy-MM-dd")));
            if (o.has("invoice")) d.add("invoice", o.get("invoice"));
            return Res.ok(d);
        });
    }

    private Res delete(Req r) {
        return mine(r, o -> {
            if (!deletable(o)) return Res.fail("该订单不能删除");
            o.addProperty("del", true);
            return Res.ok("删除成功", null);
        });
    }

    // ------------------------------------------------------------ extension / refund / invoice

    private static Res inner(String status, String msg, Object... more) {
        JsonObject o = J.o(more);
        o.addProperty("status", status);
        o.addProperty("msg", msg);
        return Res.ok(o);
    }

    private Res extensionForm(JsonObject o) {
        if (!"INIT".equals(rawExtension(o))) return inner("fail", "该订单不能申请延期");
        return inner("ok", "", "data", J.o("orderid", J.s(o, "orderid"), "extension", "30", "note", J.s(st.texts("extension"), "note")));
    }

    private Res extension(Req r, JsonObject o) {
        if (!"INIT".equals(rawExtension(o))) return inner("fail", "该订单不能申请延期");
        int days = r.i("extension", 30);
        if (days < 1 || days > 30) return inner("fail", "延期天数应为1-30天");
        if (r.s("extension_note").length() < 10) return inner("fail", "延期原因不能少于10个字");
        o.addProperty("extension", "WAIT");
        o.addProperty("ext_days", days);
        o.addProperty("ext_note", r.s("extension_note"));
        return inner("ok", "延期申请已提交，请等待审核");
    }

    private Res refundForm(JsonObject o) {
        if (!"INIT".equals(rawRefund(o))) return inner("fail", "该订单不支持退款");
        JsonObject t = st.texts("refund");
        return inner("ok", "", "data", J.o("orderid", J.s(o, "orderid"), "refund_key", J.arr(t, "refund_key"), "title", J.s(t, "title"),
                "button_title", J.s(t, "button_title"), "refund_note_tips", J.s(t, "refund_note_tips"), "tips", J.arr(t, "tips")));
    }

    private Res refund(Req r, JsonObject o) {
        if (!"INIT".equals(rawRefund(o))) return inner("fail", "该订单不支持退款");
        if (!r.has("refund_key")) return inner("fail", "请选择退款原因");
        o.addProperty("refund", "WAIT");
        o.add("refund_info", J.o("key", r.s("refund_key"), "note", r.s("refund_note"), "time", st.now()));
        return inner("ok", "退款申请已提交", "tips", J.obj(st.texts("refund"), "done"));
    }

    private JsonObject defaultAddress(String uid) {
        JsonObject found = null;
        for (JsonObject a : st.addresses.values())
            if (J.s(a, "userid").equals(uid) && (found == null || "yes".equals(J.s(a, "isdefault")))) found = a;
        return found == null ? null : Shop.addressBean(st, found);
    }

    private Res invoiceForm(JsonObject o) {
        if (!"INIT".equals(rawInvoice(o))) return inner("fail", "该订单不能申请发票");
        JsonObject data = J.o("price", J.s(o, "pprice"), "form", st.texts("invoice_form"));
        JsonObject addr = defaultAddress(J.s(o, "userid"));
        if (addr != null) data.add("address", addr);
        return inner("ok", "", "data", data);
    }

    private static String label(JsonArray options, String value) {
        for (JsonElement e : options) if (J.s(e.getAsJsonObject(), "value").equals(value)) return J.s(e.getAsJsonObject(), "name");
        return null;
    }

    private Res invoice(Req r, JsonObject o) {
        if (!"INIT".equals(rawInvoice(o))) return inner("fail", "该订单不能申请发票");
        JsonObject form = st.texts("invoice_form"), a = st.addresses.get(r.s("addressid"));
        String type = label(J.arr(form, "type"), r.s("type")), catalog = label(J.arr(form, "catalog"), r.s("catalog"));
        String title = label(J.arr(form, "title"), r.s("type_title"));
        if (type == null || catalog == null || title == null) return inner("fail", "请选择发票类型");
        if (!r.has("title")) return inner("fail", "请填写发票抬头");
        long price = r.i("price", 0);
        if (price <= 0 || price > J.l(o, "pprice")) return inner("fail", "发票金额有误");
        if (a == null || !J.s(a, "userid").equals(r.uid())) return inner("fail", "请选择收件地址");
        o.add("invoice", J.o("title", r.s("title"), "note", "发票申请审核中", "transport", Shop.addressBean(st, a), "price", String.valueOf(price),
                "type", type, "catalog", catalog, "type_title", title, "duty_identity", r.s("duty_identity")));
        return inner("ok", "发票申请已提交");
    }

    // ------------------------------------------------------------ give to a friend

    private Res give(Req r, JsonObject o) {
        JsonElement data = J.parse(r.s("newOrderData"));
        JsonObject f = data != null && data.isJsonObject() ? st.user(J.s(data.getAsJsonObject(), "userid")) : null;
        if (f == null || J.s(f, "userid").equals(r.uid())) return Res.fail("亲友信息有误");
        JsonElement tr = transfer(o);
        if (tr == null) return Res.fail("该订单不能赠送");
        if ("HOLE".equals(J.s(tr.getAsJsonObject(), "type"))) {
            o.addProperty("userid", J.s(f, "userid"));
            o.addProperty("gift", true);
            o.addProperty("from_user", r.uid());
            return Res.ok("赠送成功", J.o("msg", "整单已赠送给" + J.s(f, "username")));
        }
        int n = J.i(data.getAsJsonObject(), "maxCount");
        if (n < 1 || n > J.i(o, "use_left")) return Res.fail("赠送次数有误");
        JsonObject copy = J.copy(o);
        String id = st.orderNo();
        copy.addProperty("orderid", id);
        copy.addProperty("userid", J.s(f, "userid"));
        copy.addProperty("gift", true);
        copy.addProperty("from_user", r.uid());
        copy.addProperty("from_order", J.s(o, "orderid"));
        copy.addProperty("count", 1);
        for (String k : new String[]{"unit", "total", "qprice", "pprice"}) copy.addProperty(k, 0);
        copy.addProperty("use_limit", n);
        copy.addProperty("use_left", n);
        copy.remove("invoice");
        st.orders.put(id, copy);
        o.addProperty("use_left", J.i(o, "use_left") - n);
        return Res.ok("赠送成功", J.o("msg", "已赠送" + n + "次给" + J.s(f, "username")));
    }

    // ------------------------------------------------------------ comments

    private JsonObject commentable(Req r) {
        JsonObject b = st.bookings.get(r.s("booking_id"));
        if (b == null || !(J.s(b, "userid").equals(r.uid()) || J.s(b, "ownerid").equals(r.uid()))) return null;
        return b;
    }

    private Res commentForm(Req r) {
        JsonObject b = commentable(r);
        if (b == null) return Res.fail("预约记录不存在");
        JsonObject t = st.texts("comment"), c = J.obj(b, "comment"), g = st.gyms.get(J.s(b, "gymid"));
        JsonObject trainer = st.trainer(J.s(b, "gymid"), J.s(b, "trainerid"));
        boolean can = Bookings.active(b) && Bookings.past(st, b) && !b.has("comment");
        JsonObject total = J.copy(J.obj(t, "total_score"));
        if (c.has(J.s(total, "key"))) total.addProperty("score", J.s(c, J.s(total, "key")));
        JsonObject scores = J.o("total_score", total);
        for (JsonElement e : J.arr(t, "scores")) {
            JsonObject s = e.getAsJsonObject();
            scores.add(J.s(s, "key"), J.o("key", J.s(s, "key"), "title", J.s(s, "title"), "score", c.has(J.s(s, "key")) ? J.s(c, J.s(s, "key")) : "5"));
        }
        List<JsonObject> options = new ArrayList<>(); // satisfied / not satisfied, each with its reasons; a given comment's choice first
        for (JsonElement e : J.arr(t, "options")) {
            JsonObject option = J.copy(e.getAsJsonObject());
            JsonArray reasons = new JsonArray(); // once commented, only the reasons given (the app shows them all ticked)
            for (JsonElement x : J.arr(option, "list")) if (!b.has("comment") || c.has(J.s(x.getAsJsonObject(), "key"))) reasons.add(x);
            option.add("list", reasons);
            options.add(J.s(option, "value").equals(J.s(c, J.s(option, "key"))) ? 0 : options.size(), option);
        }
        JsonObject other = J.copy(J.obj(t, "other_option"));
        other.addProperty("value", J.s(c, J.s(other, "key")));
        return Res.ok(J.o("version", J.s(t, "version"), "can_do_submit", can, "title", J.s(t, "title"),
                "date", J.o("date", J.s(b, "date").replace('-', '.'), "time", J.s(b, "time") + "-" + Bookings.endTime(J.s(b, "time"))),
                "address", J.o("address", J.s(g, "name") + " " + J.s(g, "address")),
                "trainer", J.o("name", J.s(trainer, "name"), "head_image", J.s(trainer, "headpic")),
                "suggest", J.o("value", J.s(other, "value")), "score_data", scores, "option", options, "other_option", other,
                "total_score", total, "imageList", J.o("key", J.s(t, "image_key"), "list", J.arr(c, "images")),
                "button_name", J.s(t, "button_name"), "tips", J.s(t, "tips"),
                "msg", can ? "" : b.has("comment") ? "您已评价过该课程" : "课程结束后才能评价"));
    }

    private Res comment(Req r) {
        JsonObject b = commentable(r);
        if (b == null) return inner("fail", "预约记录不存在");
        if (b.has("comment")) return inner("fail", "您已评价过该课程");
        if (!Bookings.active(b) || !Bookings.past(st, b)) return inner("fail", "课程结束后才能评价");
        JsonObject c = new JsonObject();
        for (String k : r.p.keySet())
            if (!k.equals("actionid") && !k.equals("secretString") && !k.equals("userid") && !k.equals("booking_id")) c.addProperty(k, r.s(k));
        JsonArray images = new JsonArray();
        for (List<Upload> list : r.files.values())
            for (Upload u : list) {
                String id = st.id() + ".jpg";
                st.uploads.put(id, u.data);
                images.add(st.base + "static/upload/" + id);
            }
        c.add("images", images);
        c.addProperty("time", st.now());
        b.add("comment", c);
        return inner("ok", "评价成功，感谢您的反馈");
    }
}

// Stand-in for the app's server: addresses and districts, the goods store (list, detail, cart, confirm,
// goods orders), store activities ("zumba": list, detail, apply) and the goods pay request (recorded only).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.server.LemonServer.Req;
import stubs.server.LemonServer.Res;

import java.util.Iterator;

final class Shop {
    private final Store st;

    Shop(Store st) {
        this.st = st;
    }

    void register(LemonServer s) {
        s.onUser(this::addresses, "70090");
        s.on(this::districts, "70091");
        s.onUser(this::saveAddress, "70092", "70095");
        s.on(this::addressDetail, "70094");
        s.on(this::setDefault, "70093");
        s.on(this::deleteAddress, "70096");
        s.on(this::goodsList, "70083");
        s.on(this::goodsDetail, "70084");
        s.onUser(this::addToCart, "70085");
        s.onUser(this::confirm, "70088");
        s.onUser(this::commit, "70089");
        s.on(this::zumbaList, "70020");
        s.on(this::zumbaDetail, "70021");
        s.onUser(this::zumbaApply, "70022");
        s.on(this::callPay, "70097");
    }

    // ------------------------------------------------------------ addresses

    static JsonObject addressBean(Store st, JsonObject a) {
        String full = "";
        for (String k : new String[]{"pro", "city", "area"}) full += J.s(st.districts.get(J.s(a, k)), "name") + " ";
        return J.o("id", J.s(a, "id"), "name", J.s(a, "name"), "tel", J.s(a, "tel"), "address", full + J.s(a, "street"), "isdefault", J.s(a, "isdefault"));
    }

    private static Res status(boolean ok, String message) {
        return Res.ok(J.o("status", ok ? "success" : "fail", "message", message));
    }

    private JsonObject own(Req r) {
        JsonObject a = st.addresses.get(r.s("id"));
        return a != null && J.s(a, "userid").equals(r.uid()) ? a : null;
    }

    private void makeDefault(String uid, JsonObject chosen) {
        for (JsonObject a : st.addresses.values()) if (J.s(a, "userid").equals(uid)) a.addProperty("isdefault", a == chosen ? "yes" : "no");
    }

    private Res addresses(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject a : st.addresses.values()) if (J.s(a, "userid").equals(r.uid())) out.add(addressBean(st, a));
        return Res.ok(out);
    }

    private Res districts(Req r) {
        String pid = r.has("pid") ? r.s("pid") : "0";
        JsonArray out = new JsonArray();
        for (JsonObject d : st.districts.values()) if (J.s(d, "pid").equals(pid)) out.add(J.o("id", J.s(d, "id"), "name", J.s(d, "name")));
        return Res.ok(out);
    }

    private Res saveAddress(Req r) {
        String uid = r.uid();
        boolean edit = "70095".equals(r.s("actionid"));
        JsonObject a = edit ? own(r) : new JsonObject();
        if (a == null) return status(false, "地址不存在");
        if (!r.has("name")) return status(false, "请填写收货人");
        if (!r.s("tel").matches("1\\d{10}")) return status(false, "请填写正确的手机号");
        JsonObject pro = st.districts.get(r.s("pro")), city = st.districts.get(r.s("city")), area = st.districts.get(r.s("area"));
        if (pro == null || city == null || area == null || !J.s(city, "pid").equals(r.s("pro")) || !J.s(area, "pid").equals(r.s("city")))
            return status(false, "请选择所在地区");
        if (!r.has("street")) return status(false, "请填写详细地址");
        if (!edit) {
            a.addProperty("id", st.id());
            a.addProperty("userid", uid);
            a.addProperty("isdefault", "no");
            st.addresses.put(J.s(a, "id"), a);
        }
        for (String k : new String[]{"name", "tel", "pro", "city", "area", "street"}) a.addProperty(k, r.s(k));
        boolean any = false;
        for (JsonObject x : st.addresses.values()) any |= x != a && J.s(x, "userid").equals(uid) && "yes".equals(J.s(x, "isdefault"));
        if ("yes".equals(r.s("isdefault")) || !any) makeDefault(uid, a);
        else if (edit && "yes".equals(J.s(a, "isdefault"))) a.addProperty("isdefault", "no");
        return status(true, edit ? "修改成功" : "添加成功");
    }

    private Res addressDetail(Req r) {
        JsonObject a = own(r);
        if (a == null) return Res.fail("地址不存在");
        JsonObject res = J.o("name", J.s(a, "name"), "tel", J.s(a, "tel"), "street", J.s(a, "street"), "isdefault", J.s(a, "isdefault"));
        for (String k : new String[]{"pro", "city", "area"}) res.add(k, J.o("id", J.s(a, k), "name", J.s(st.districts.get(J.s(a, k)), "name")));
        return Res.ok(J.o("result", res));
    }

    private Res setDefault(Req r) {
        JsonObject a = own(r);
        if (a == null) return status(false, "地址不存在");
        makeDefault(r.uid(), a);
        return status(true, "设置成功");
    }

    private Res deleteAddress(Req r) {
        JsonObject a = own(r);
        if (a == null) return status(false, "地址不存在");
        st.addresses.remove(J.s(a, "id"));
        if ("yes".equals(J.s(a, "isdefault")))
            for (JsonObject x : st.addresses.values()) if (J.s(x, "userid").equals(r.uid())) { makeDefault(r.uid(), x); break; }
        return status(true, "删除成功");
    }

    // ------------------------------------------------------------ goods

    /** The sellable unit for an id: a sku, an attr_info entry, or the goods itself. {goods, unit} */
    private JsonObject[] unit(String id) {
        for (JsonObject g : st.goods.values()) {
            if (J.s(g, "id").equals(id)) return new JsonObject[]{g, J.o("id", id, "title", "", "price", J.l(g, "price"), "stock", stock(g))};
            for (JsonElement e : J.arr(g, "sku")) if (J.s(e.getAsJsonObject(), "id").equals(id)) return new JsonObject[]{g, e.getAsJsonObject()};
            JsonObject info = J.obj(g, "attr_info");
            for (String k : info.keySet()) if (J.s(info.getAsJsonObject(k), "id").equals(id)) return new JsonObject[]{g, info.getAsJsonObject(k)};
        }
        return null;
    }

    private static long stock(JsonObject g) {
        long n = 0;
        for (JsonElement e : J.arr(g, "sku")) n += J.l(e.getAsJsonObject(), "stock");
        JsonObject info = J.obj(g, "attr_info");
        for (String k : info.keySet()) n += J.l(info.getAsJsonObject(k), "stock");
        return n;
    }

    private Res goodsList(Req r) {
        JsonArray items = new JsonArray();
        for (JsonObject g : st.goods.values()) {
            JsonArray sku = J.arr(g, "sku");
            String sizes = "";
            for (JsonElement e : sku) sizes += (sizes.isEmpty() ? "" : " ") + J.s(e.getAsJsonObject(), "title");
            items.add(J.o("id", J.s(g, "id"), "zh_name", J.s(g, "zh_name"), "en_name", J.s(g, "en_name"), "image", J.s(g, "image"),
                    "item_price", J.yuan(J.l(g, "price")), "show_price", J.yuan(J.l(g, "show_price")), "unit", "¥", "sku", sizes));
        }
        JsonObject shop = J.obj(st.seed, "shop");
        return Res.ok(J.o("shop", shop, "recommend", J.o("title", "推荐商品", "list", items.size() > 0 ? J.a(items.get(0)) : new JsonArray()),
                "nextid", "", "itemlist", r.has("nextid") ? new JsonArray() : items));
    }

    private Res goodsDetail(Req r) {
        JsonObject g = st.goods.get(r.s("id"));
        if (g == null) return Res.fail("商品不存在");
        JsonArray sku = new JsonArray(), attrs = new JsonArray();
        for (JsonElement e : J.arr(g, "sku")) {
            JsonObject s = e.getAsJsonObject();
            sku.add(J.o("id", J.s(s, "id"), "title", J.s(s, "title"), "price", J.yuan(J.l(s, "price")), "stock", J.s(s, "stock"), "check", 0));
        }
        for (JsonElement e : J.arr(g, "attr_list")) {
            JsonObject a = J.copy(e.getAsJsonObject());
            for (JsonElement v : J.arr(a, "attr_values")) v.getAsJsonObject().addProperty("check", 0);
            attrs.add(a);
        }
        JsonObject info = new JsonObject(), src = J.obj(g, "attr_info");
        for (String k : src.keySet()) {
            JsonObject i = src.getAsJsonObject(k);
            info.add(k, J.o("id", J.s(i, "id"), "title", J.s(i, "title"), "stock", J.s(i, "stock"), "price", J.yuan(J.l(i, "price"))));
        }
        return Res.ok(J.o("itemID", J.s(g, "id"), "itemName", J.s(g, "zh_name"), "unit", "¥", "price", J.yuan(J.l(g, "price")),
                "show_price", J.yuan(J.l(g, "show_price")), "express_price", J.yuan(J.l(g, "express_price")), "stock", String.valueOf(stock(g)),
                "thumbImg", J.s(g, "image"), "link_url", st.page("goods_" + J.s(g, "id")), "imgs", J.arr(g, "imgs"), "add_list", J.arr(g, "add_list"),
                "has_sku_attr", sku.size() + attrs.size() > 0 ? "1" : "0", "sku", sku, "attr_list", attrs, "attr_info", info));
    }

    private Res addToCart(Req r) {
        JsonObject[] u = unit(r.s("id"));
        int num = r.i("num", 1);
        if (u == null) return Res.ok(J.o("status", "fail", "message", "商品不存在"));
        if (num < 1 || num > J.l(u[1], "stock")) return Res.ok(J.o("status", "fail", "message", "库存不足"));
        for (JsonObject line : st.cart)
            if (J.s(line, "userid").equals(r.uid()) && J.s(line, "id").equals(r.s("id"))) {
                line.addProperty("num", J.i(line, "num") + num);
                return Res.ok(J.o("status", "ok", "message", "添加成功"));
            }
        st.cart.add(J.o("userid", r.uid(), "id", r.s("id"), "num", num));
        return Res.ok(J.o("status", "ok", "message", "添加成功"));
    }

    private JsonObject address(String uid, String id) {
        JsonObject a = st.addresses.get(id);
        if (a != null && J.s(a, "userid").equals(uid)) return a;
        JsonObject found = null;
        if (id.isEmpty())
            for (JsonObject x : st.addresses.values())
                if (J.s(x, "userid").equals(uid) && (found == null || "yes".equals(J.s(x, "isdefault")))) found = x;
        return found;
    }

    /** Order lines from datas = [{sizeID, num}]; null when datas names an unknown unit or too many. */
    private JsonArray lines(String datas) {
        JsonElement d = J.parse(datas);
        if (d == null || !d.isJsonArray() || d.getAsJsonArray().size() == 0) return null;
        JsonArray out = new JsonArray();
        for (JsonElement e : d.getAsJsonArray()) {
            JsonObject[] u = unit(J.s(e.getAsJsonObject(), "sizeID"));
            int num = J.i(e.getAsJsonObject(), "num");
            if (u == null || num < 1 || num > J.l(u[1], "stock")) return null;
            out.add(J.o("name", J.s(u[0], "zh_name"), "image", J.s(u[0], "image"), "price", J.s(u[1], "price"), "num", String.valueOf(num),
                    "sku", J.s(u[1], "title"), "sizeID", J.s(u[1], "id"), "express", J.s(u[0], "express_price")));
        }
        return out;
    }

    private static long[] totals(JsonArray lines) { // {goods, express}
        long sum = 0, express = 0;
        for (JsonElement e : lines) {
            sum += J.l(e.getAsJsonObject(), "price") * J.l(e.getAsJsonObject(), "num");
            express = Math.max(express, J.l(e.getAsJsonObject(), "express"));
        }
        return new long[]{sum, express};
    }

    private Res confirm(Req r) {
        JsonArray lines = lines(r.s("datas"));
        if (lines == null) return Res.fail("商品库存不足或已下架");
        JsonObject a = address(r.uid(), r.s("addressID"));
        long[] t = totals(lines);
        JsonArray items = new JsonArray(); // prices shown in yuan after the unit "¥"
        for (JsonElement e : lines) items.add(J.o("name", J.s(e.getAsJsonObject(), "name"), "image", J.s(e.getAsJsonObject(), "image"),
                "price", J.yuan(J.l(e.getAsJsonObject(), "price")), "num", J.s(e.getAsJsonObject(), "num"), "sku", J.s(e.getAsJsonObject(), "sku")));
        JsonObject res = J.o("item", items, "addressID", a == null ? "" : J.s(a, "id"), "datas", r.s("datas"),
                "express", "¥" + J.yuan(t[1]), "unit", "¥", "totalPrice", J.yuan(t[0] + t[1]));
        if (a != null) res.add("addressInfo", addressBean(st, a));
        return Res.ok(res);
    }

    private Res commit(Req r) {
        JsonArray lines = lines(r.s("datas"));
        if (lines == null) return Res.fail("商品库存不足或已下架");
        JsonObject a = address(r.uid(), r.s("addressID"));
        if (a == null || !r.has("addressID")) return Res.fail("请选择收货地址");
        int num = 0;
        for (JsonElement e : lines) {
            JsonObject line = e.getAsJsonObject(), u = unit(J.s(line, "sizeID"))[1];
            u.addProperty("stock", J.l(u, "stock") - J.l(line, "num"));
            num += J.i(line, "num");
            for (Iterator<JsonObject> it = st.cart.iterator(); it.hasNext(); ) {
                JsonObject c = it.next();
                if (J.s(c, "userid").equals(r.uid()) && J.s(c, "id").equals(J.s(line, "sizeID"))) it.remove();
            }
        }
        long[] t = totals(lines);
        String id = st.orderNo();
        st.goodsOrders.put(id, J.o("orderID", id, "kind", "goods", "userid", r.uid(), "lines", lines, "address", addressBean(st, a),
                "note", r.s("note"), "total", t[0] + t[1], "num", num, "created", st.now(), "paid", 0));
        return Res.ok("下单成功", J.o("must_pay", "1", "orderID", id, "totalPrice", J.yuan(t[0] + t[1]), "num", String.valueOf(num)));
    }

    // ------------------------------------------------------------ store activities

    private int applied(String id) {
        int n = 0;
        for (JsonObject o : st.goodsOrders.values()) if ("zumba".equals(J.s(o, "kind")) && J.s(o, "zid").equals(id)) n += J.i(o, "num");
        return n;
    }

    private Res zumbaList(Req r) {
        boolean expired = "expired".equals(r.s("filter"));
        JsonArray list = new JsonArray();
        if (!r.has("nextid"))
            for (JsonObject z : st.zumba.values())
                if (J.i(z, "type") == r.i("type", 1) && (J.i(z, "day") < 0) == expired)
                    list.add(J.o("id", J.s(z, "id"), "name", J.s(z, "name"), "image", J.s(z, "image")));
        return Res.ok(J.o("tag", "进行中", "history_tag", "往期回顾", "nextid", "", "list", list));
    }

    private Res zumbaDetail(Req r) {
        JsonObject z = st.zumba.get(r.s("id"));
        if (z == null) return Res.fail("活动不存在");
        int left = J.i(z, "allow_num") - applied(J.s(z, "id"));
        boolean mine = false;
        for (JsonObject o : st.goodsOrders.values()) mine |= "zumba".equals(J.s(o, "kind")) && J.s(o, "zid").equals(J.s(z, "id")) && J.s(o, "userid").equals(r.uid());
        boolean can = J.i(z, "day") >= 0 && left > 0;
        return Res.ok(J.o("id", J.s(z, "id"), "tag", J.s(z, "tag"), "unit", "¥", "price", J.yuan(J.l(z, "price")),
                "button_name", J.i(z, "day") < 0 ? "已结束" : left <= 0 ? "名额已满" : mine ? "再次报名" : "立即报名",
                "show_apply", "1", "allow_num", String.valueOf(can ? left : 0), "message", can ? "" : "暂不能报名",
                "h5_url", st.page("zumba_" + J.s(z, "id")), "pay_name", J.s(z, "name")));
    }

    private Res zumbaApply(Req r) {
        JsonObject z = st.zumba.get(r.s("id"));
        if (z == null) return Res.fail("活动不存在");
        JsonElement d = J.parse(r.s("datas"));
        if (d == null || !d.isJsonArray() || d.getAsJsonArray().size() == 0) return Res.fail("请填写报名人信息");
        for (JsonElement e : d.getAsJsonArray())
            if (J.s(e.getAsJsonObject(), "name").isEmpty() || !J.s(e.getAsJsonObject(), "mobile").matches("1\\d{10}")) return Res.fail("报名人信息有误");
        int num = d.getAsJsonArray().size();
        if (J.i(z, "day") < 0 || num > J.i(z, "allow_num") - applied(J.s(z, "id"))) return Res.fail("报名名额不足");
        long total = J.l(z, "price") * num;
        String id = st.orderNo();
        st.goodsOrders.put(id, J.o("orderID", id, "kind", "zumba", "zid", J.s(z, "id"), "userid", r.uid(), "people", d, "num", num,
                "total", total, "created", st.now(), "paid", total == 0 ? st.now() : 0));
        return Res.ok("报名成功", J.o("must_pay", total == 0 ? "0" : "1", "orderID", id, "totalPrice", J.yuan(total), "num", String.valueOf(num)));
    }

    private Res callPay(Req r) {
        JsonObject o = st.goodsOrders.get(r.s("orderid"));
        if (o == null || !J.s(o, "userid").equals(r.uid())) return Res.fail("订单不存在");
        if (J.l(o, "paid") > 0) return Res.fail("订单已支付");
        o.add("pay_request", J.o("method", r.s("method"), "platform", r.s("platform"), "time", st.now()));
        return Res.ok(J.o("payinfo", J.o("orderid", J.s(o, "orderID"), "method", r.s("method"), "total_fee", J.s(o, "total"),
                "package", "", "note", "stand-in server: payment is not processed")));
    }
}

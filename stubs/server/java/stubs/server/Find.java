// Stand-in for the app's server: the find tab — club and hotel-gym lists with filters, gym/club detail,
// product detail, follow/unfollow, club brands and stores, search, web topics.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.server.LemonServer.Req;
import stubs.server.LemonServer.Res;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Find {
    private static final String VER = "1";
    private final Store st;

    Find(Store st) {
        this.st = st;
    }

    void register(LemonServer s) {
        s.on(r -> findData(r, true), "21028");
        s.on(r -> findData(r, false), "21032");
        s.on(this::gymDetail, "20088", "21029");
        s.on(this::product, "20065");
        s.onUser(this::follow, "20092");
        s.on(this::clubs, "21013");
        s.on(this::stores, "21014");
        s.on(this::search, "20102");
        s.on(r -> Res.ok(J.o("searchTags", searchTags())), "21012");
        s.on(this::web, "60015");
    }

    private boolean following(String uid, String kind, String id) {
        return st.follows.contains(uid + "|" + kind + "|" + id);
    }

    /** GymBean. */
    private JsonObject gymBean(JsonObject g, Req r) {
        return J.o("gymid", J.s(g, "gymid"), "gym_name", J.s(g, "name"), "gym_address", J.s(g, "address"),
                "gym_pic", J.first(g, "image"), "distance", Store.distance(g, r.s("lat"), r.s("lng")),
                "gym_price", J.s(g, "price"), "gym_telephone", J.s(g, "tel"), "gym_desc", J.s(g, "tip"),
                "lifecircleid", J.i(g, "lifecircleid"), "memo", J.s(g, "note"));
    }

    /** 21028 clubs / 21032 hotel gyms: FindData with the area, project, sort and price filters applied. */
    private Res findData(Req r, boolean clubs) {
        String circle = r.s("lifecircleid"), item = r.s("item"), sort = r.s("sort"), price = r.s("price");
        String root = J.s(J.arr(st.seed, "lifecircles").get(0).getAsJsonObject(), "value");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : st.gyms.values()) {
            if ((J.i(g, "is_club") == 1) != clubs || J.b(g, "offline")) continue;
            if (!circle.isEmpty() && !circle.equals(root) && !circle.equals(J.s(g, "lifecircleid"))) continue;
            if (clubs && !item.isEmpty() && !J.arr(g, "items").toString().contains("\"" + item + "\"")) continue;
            if (!clubs && !price.isEmpty()) {
                String[] range = price.split("-", -1);
                long p = J.l(g, "price");
                if (range[0].matches("\\d+") && p < Long.parseLong(range[0])) continue;
                if (range.length > 1 && range[1].matches("\\d+") && p > Long.parseLong(range[1])) continue;
            }
            list.add(g);
        }
        if ("price".equals(sort)) list.sort((a, b) -> Long.compare(J.l(a, "price"), J.l(b, "price")));
        else if ("distance".equals(sort)) list.sort((a, b) -> Long.compare(metres(a, r), metres(b, r)));
        JsonArray gyms = new JsonArray();
        for (JsonObject g : list) gyms.add(gymBean(g, r));
        JsonArray option = new JsonArray();
        if (!clubs) {
            JsonArray prices = new JsonArray();
            for (JsonElement e : J.arr(st.seed, "price_filters")) {
                JsonObject p = e.getAsJsonObject();
                prices.add(J.o("title", J.s(p, "title"), "value", J.s(p, "option"), "option", J.s(p, "option")));
            }
            option.add(J.o("title", "排序", "value", "sort", "list", J.arr(st.seed, "sorts")));
            option.add(J.o("title", "价格", "value", "price", "list", prices));
        }
        return Res.ok(J.o("new_ver", VER, "has_change", !VER.equals(r.s("ver")),
                "lifecircle_title", "商圈", "e_lifecircle_title", "AREA", "item_title", "项目", "e_item_title", "PROJECT",
                "lifecircles", J.arr(st.seed, "lifecircles"), "hide_lifecricle", new JsonArray(),
                "item", J.arr(st.seed, "items"), "gyms", gyms, "option", option));
    }

    private static long metres(JsonObject g, Req r) {
        String d = Store.distance(g, r.s("lat"), r.s("lng"));
        return d.matches("\\d+") ? Long.parseLong(d) : 0;
    }

    private static long lowest(JsonObject product, String field) {
        long min = Long.MAX_VALUE;
        for (JsonElement e : J.arr(product, "prices")) min = Math.min(min, J.l(e.getAsJsonObject(), field));
        return min == Long.MAX_VALUE ? 0 : min;
    }

    private JsonObject share(String title, String desc, String image, String url) {
        return J.o("title", title, "description", desc, "image", image, "url", url);
    }

    private Res gymDetail(Req r) {
        JsonObject g = st.gyms.get(r.s("gymid"));
        if (g == null) return Res.fail("场馆不存在");
        if (J.b(g, "offline")) return Res.fail("该场馆维护中");
        List<String> only = r.has("onlyPids") ? Arrays.asList(r.s("onlyPids").split(",")) : null;
        JsonArray products = new JsonArray();
        for (JsonObject p : st.products.values()) {
            if (!J.arr(p, "gyms").toString().contains("\"" + J.s(g, "gymid") + "\"")) continue;
            if (only != null && !only.contains(J.s(p, "pid"))) continue;
            products.add(J.o("pid", J.s(p, "pid"), "title", J.s(p, "title"),
                    "price_show_str", "¥" + J.yuan(lowest(p, "fen")), "price_hide_str", "¥" + J.yuan(lowest(p, "original"))));
        }
        String img = J.first(g, "image");
        return Res.ok(J.o("id", J.s(g, "gymid"), "name", J.s(g, "name"), "address", J.s(g, "address"), "district", J.s(g, "district"),
                "city", J.s(g, "city"), "tip", J.s(g, "tip"), "note", J.s(g, "note"), "lat", J.s(g, "lat"), "lng", J.s(g, "lng"),
                "tel", J.s(g, "tel"), "image", J.arr(g, "image"), "is_favorite", following(r.uid(), "gym", J.s(g, "gymid")) ? 1 : 0,
                "share", share(J.s(g, "name"), J.s(g, "address"), img, st.page("gym_" + J.s(g, "gymid"))),
                "products", products, "info_base", J.arr(g, "info_base"), "info_apparatus", J.arr(g, "info_apparatus")));
    }

    private Res product(Req r) {
        JsonObject p = st.products.get(r.s("pid"));
        if (p == null) return Res.fail("商品不存在");
        JsonArray prices = new JsonArray();
        for (JsonElement e : J.arr(p, "prices")) {
            JsonObject pr = e.getAsJsonObject();
            prices.add(J.o("price_id", J.s(pr, "price_id"), "label", J.arr(pr, "label"), "price_show", J.s(pr, "fen"),
                    "original_price", J.s(pr, "original"), "checked", prices.size() == 0));
        }
        // applicable gyms grouped by city, then district
        Map<String, Map<String, JsonArray>> byCity = new LinkedHashMap<>();
        for (JsonElement id : J.arr(p, "gyms")) {
            JsonObject g = st.gyms.get(id.getAsString());
            Map<String, JsonArray> districts = byCity.get(J.s(g, "city"));
            if (districts == null) byCity.put(J.s(g, "city"), districts = new LinkedHashMap<>());
            if (!districts.containsKey(J.s(g, "district"))) districts.put(J.s(g, "district"), new JsonArray());
            districts.get(J.s(g, "district")).add(J.o("gymid", J.s(g, "gymid"), "name", J.s(g, "name"), "remark", J.s(g, "address")));
        }
        JsonArray content = new JsonArray();
        for (Map.Entry<String, Map<String, JsonArray>> c : byCity.entrySet()) {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonArray> d : c.getValue().entrySet()) list.add(J.o("name", d.getKey(), "list", d.getValue()));
            content.add(J.o("nameEng", c.getKey(), "name", c.getKey(), "list", list));
        }
        String img = J.first(p, "image"), url = st.page("product_" + J.s(p, "pid"));
        return Res.ok(J.o("pid", J.s(p, "pid"), "tid", J.s(p, "tid"), "title", J.s(p, "title"), "name", J.s(p, "name"),
                "subtitle", J.s(p, "subtitle"), "price", "¥" + J.yuan(lowest(p, "fen")) + "起", "original_price", String.valueOf(lowest(p, "original")),
                "note", J.s(p, "note"), "url", url, "buy_status", J.i(p, "buy_status"), "buy_alert", J.s(p, "buy_alert"),
                "is_favorite", following(r.uid(), "pid", J.s(p, "pid")) ? 1 : 0, "share", share(J.s(p, "title"), J.s(p, "subtitle"), img, url),
                "image", J.arr(p, "image"), "prices", prices, "info", J.obj(p, "info"), "graphic", J.arr(p, "graphic"),
                "graphic_title", J.s(p, "graphic_title"), "gyms", J.o("title", "适用场馆", "content", content)));
    }

    private Res follow(Req r) {
        boolean gym = r.has("gymid");
        String id = gym ? r.s("gymid") : r.s("pid");
        if (gym ? !st.gyms.containsKey(id) : !st.products.containsKey(id)) return Res.fail("关注对象不存在");
        String key = r.uid() + "|" + (gym ? "gym" : "pid") + "|" + id;
        if ("1".equals(r.s("cancel"))) {
            st.follows.remove(key);
            return Res.ok("已取消关注", false);
        }
        st.follows.add(key);
        return Res.ok("关注成功", true);
    }

    private Res clubs(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : J.arr(st.seed, "brands")) list.add(e);
        return Res.ok(J.o("pageTitle", "合作俱乐部", "nextPage", "", "list", list));
    }

    private Res stores(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject g : st.gyms.values())
            if (J.s(g, "brand").equals(r.s("id")) && !J.b(g, "offline"))
                list.add(J.o("id", J.s(g, "gymid"), "name", J.s(g, "name"), "img", J.first(g, "image"),
                        "address", J.s(g, "address"), "tel", J.s(g, "tel"), "remark", J.s(g, "tip"), "item", J.s(g, "district")));
        String title = "";
        for (JsonElement e : J.arr(st.seed, "brands")) if (J.s(e.getAsJsonObject(), "id").equals(r.s("id"))) title = J.s(e.getAsJsonObject(), "name");
        return Res.ok(J.o("pageTitle", title, "nextPage", "", "list", list));
    }

    private Res search(Req r) {
        String word = r.has("content") ? r.s("content") : r.s("tag");
        JsonArray products = new JsonArray(), gyms = new JsonArray();
        if (!word.isEmpty()) {
            for (JsonObject p : st.products.values())
                if ((J.s(p, "title") + J.s(p, "subtitle") + J.s(p, "tname")).contains(word))
                    products.add(J.o("id", J.s(p, "pid"), "name", J.s(p, "title"), "img", J.first(p, "image"),
                            "address", J.s(p, "subtitle"), "distance", "附近"));
            for (JsonObject g : st.gyms.values())
                if (!J.b(g, "offline") && (J.s(g, "name") + J.s(g, "address") + J.s(g, "note") + J.s(g, "info_apparatus")).contains(word))
                    gyms.add(J.o("id", J.s(g, "gymid"), "name", J.s(g, "name"), "img", J.first(g, "image"),
                            "address", J.s(g, "address"), "distance", Store.distance(g, r.s("lat"), r.s("lng"))));
        }
        String msg = word.isEmpty() || products.size() + gyms.size() > 0 ? "" : "没有找到相关结果";
        return Res.ok(J.o("productList", products, "gymList", gyms, "msg", msg, "searchTags", searchTags()));
    }

    /** Hot search tags {id, name} (20102, and ChoiceData 21012 that the search screen is opened with). */
    private JsonArray searchTags() {
        JsonArray tags = new JsonArray();
        int i = 0;
        for (JsonElement t : J.arr(st.seed, "search_tags")) tags.add(J.o("id", String.valueOf(++i), "name", t));
        return tags;
    }

    private Res web(Req r) {
        JsonObject webs = J.obj(st.seed, "webs");
        return webs.has(r.s("id")) ? Res.ok(webs.get(r.s("id"))) : Res.fail("页面不存在");
    }
}

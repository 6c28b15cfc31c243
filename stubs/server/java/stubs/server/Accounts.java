// Stand-in for the app's server: accounts and app plumbing — SMS codes, sign-up with an enterprise card,
// sign-in, profile, mobile change, password reset, head picture, device token, feedback, splash image,
// current city, version check, pay channels.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.server.LemonServer.Req;
import stubs.server.LemonServer.Res;
import stubs.server.LemonServer.Upload;

final class Accounts {
    private static final String[] CAN_EDIT = {"headpic", "gender", "mobile", "username", "email", "enterprise_name", "employee_no"};
    private final Store st;

    Accounts(Store st) {
        this.st = st;
    }

    void register(LemonServer s) {
        s.on(this::sendCode, "20014", "10020", "10059", "10025");
        s.on(this::login, "21002");
        s.on(this::registerVerify, "21018");
        s.on(this::register, "21001");
        s.on(this::settingUserInfo, "21019");
        s.on(this::checkCode, "10026");
        s.on(this::setPassword, "10027");
        s.on(r -> withUser(r, u -> Res.ok(info(u))), "10040", "21003");
        s.on(this::uploadUserInfo, "21004");
        s.on(this::setUserInfo, "20093");
        s.on(r -> withUser(r, u -> Res.ok(J.o("has_order", !st.orderIds(J.s(u, "userid")).isEmpty()))), "21025");
        s.on(r -> withUser(r, u -> Res.ok(J.pick(info(u), "qrcode", "qr_logo"))), "21005");
        s.on(this::photos, "20099");
        s.on(this::deviceToken, "20115");
        s.on(r -> withUser(r, u -> Res.ok(J.o("device_token", J.s(u, "device_token"), "must_submit", J.s(u, "device_token").isEmpty()))), "20114");
        s.on(r -> J.s(J.obj(st.seed, "app_version"), "version").isEmpty() ? new Res(100001, "已是最新版本", null)
                : Res.ok(J.obj(st.seed, "app_version")), "22002"); // {version, url} only when one is configured
        s.on(r -> Res.ok(st.texts("feedback")), "90028");
        s.on(this::feedback, "90029");
        s.on(r -> Res.ok(J.o("guid_image", st.img("splash"))), "21010");
        s.on(this::city, "20064");
        s.on(r -> Res.ok(J.o("allow_pay_channel", J.a("alipay", "wechat"))), "21009");
    }

    interface UserAction {
        Res run(JsonObject user);
    }

    /** Runs a with the acting user, or answers 100001 when the request names no known user. */
    Res withUser(Req r, UserAction a) {
        JsonObject u = st.user(r.uid());
        return u == null ? Res.fail("请先登录") : a.run(u);
    }

    /** NewUserInfoBean. */
    JsonObject info(JsonObject u) {
        JsonObject o = J.pick(u, "userid", "mobile", "username", "gender", "email", "employee_no", "enterpriseid", "enterprise_name", "headpic");
        o.addProperty("qrcode", st.img("qr_" + J.s(u, "userid")));
        o.addProperty("qr_logo", st.img("qr_logo"));
        o.addProperty("about_url", st.page("about"));
        o.addProperty("is_complete", J.b(u, "is_complete"));
        o.add("likes", J.arr(st.seed, "likes"));
        o.add("mylikes", J.arr(u, "mylikes"));
        o.add("can_edit", u.has("can_edit") ? u.get("can_edit") : J.el(java.util.Arrays.asList(CAN_EDIT))); // a user's own list locks the rest
        return o;
    }

    private Res sendCode(Req r) {
        String mobile = r.has("mobile") ? r.s("mobile") : r.s("loginname");
        if (!mobile.matches("1\\d{10}")) return Res.fail("请输入正确的手机号");
        st.sendSms(mobile);
        return new Res(100136, "验证码已发送，请注意查收", null);
    }

    private Res login(Req r) {
        String mobile = r.s("mobile");
        if (!st.checkSms(mobile, r.s("valid_code"), false)) return Res.fail("验证码错误或已过期");
        JsonObject u = st.userByMobile(mobile);
        if (u == null) return new Res(100002, "该手机号尚未注册", null);
        st.checkSms(mobile, r.s("valid_code"), true);
        return Res.ok("登录成功", info(u));
    }

    private Res registerVerify(Req r) {
        String mobile = r.s("mobile");
        if (!mobile.matches("1\\d{10}")) return Res.fail("请输入正确的手机号");
        JsonObject e = st.enterpriseByCode(r.s("code"));
        if (e == null) return Res.fail("企业卡号不存在");
        if (st.userByMobile(mobile) != null) return Res.fail("该手机号已注册，请直接登录");
        return Res.ok(J.o("userid", "", "mobile", mobile, "enterpriseid", J.s(e, "id"), "enterprise_name", J.s(e, "name"), "is_complete", false));
    }

    private Res register(Req r) {
        String mobile = r.s("mobile");
        JsonObject e = st.enterpriseByCode(r.s("code"));
        boolean named = r.has("username"); // RegisterActivity: code is the work unit text
        if (e == null && !named) return Res.fail("企业卡号不存在");
        if (st.userByMobile(mobile) != null) return Res.fail("该手机号已注册，请直接登录");
        if (!st.checkSms(mobile, r.s("valid_code"), true)) return Res.fail("验证码错误或已过期");
        JsonObject u = st.newUser(mobile, e);
        if (named) u.addProperty("username", r.s("username"));
        if (e == null) u.addProperty("enterprise_name", r.s("code"));
        return Res.ok("注册成功", info(u));
    }

    private Res settingUserInfo(Req r) {
        return withUser(r, u -> {
            if (!r.has("username")) return Res.fail("请输入昵称");
            u.addProperty("username", r.s("username"));
            u.addProperty("gender", gender(r.s("gender")));
            JsonArray likes = new JsonArray();
            for (String l : r.s("like").split(",")) if (!l.trim().isEmpty()) likes.add(l.trim());
            u.add("mylikes", likes);
            u.addProperty("is_complete", true);
            return Res.ok("保存成功", likes);
        });
    }

    private static String gender(String g) {
        return "1".equals(g) ? "男" : "2".equals(g) ? "女" : g;
    }

    private Res checkCode(Req r) {
        String mobile = r.s("mobile");
        if (st.userByMobile(mobile) == null) return Res.fail("该手机号尚未注册");
        if (!st.checkSms(mobile, r.s("smsauthcode"), true)) return Res.fail("验证码错误或已过期");
        st.smsVerified.add(mobile);
        return new Res(100141, "验证成功", null);
    }

    private Res setPassword(Req r) {
        String mobile = r.s("mobile");
        JsonObject u = st.userByMobile(mobile);
        if (u == null || !st.smsVerified.contains(mobile)) return Res.fail("请先验证手机号");
        if (!r.has("password") || !r.s("password").equals(r.s("repassword"))) return Res.fail("两次输入的密码不一致");
        u.addProperty("password", r.s("password"));
        st.smsVerified.remove(mobile);
        return new Res(100300, "密码重置成功", null);
    }

    private Res uploadUserInfo(Req r) {
        return withUser(r, u -> {
            if (!r.has("username")) return Res.fail("请输入姓名");
            for (String k : new String[]{"username", "enterprise_name", "email", "employee_no"})
                if (r.p.containsKey(k)) u.addProperty(k, r.s(k));
            if (r.has("gender")) u.addProperty("gender", gender(r.s("gender")));
            return Res.ok("保存成功", new JsonArray());
        });
    }

    /** 20093: multipart head picture upload, or the profile/mobile change (empty = unchanged). */
    private Res setUserInfo(Req r) {
        return withUser(r, u -> {
            if (r.files.containsKey("headpic")) {
                Upload up = r.files.get("headpic").get(0);
                String id = st.id() + ".jpg";
                st.uploads.put(id, up.data);
                u.addProperty("headpic", st.base + "static/upload/" + id);
                JsonArray photos = J.arr(u, "photos");
                photos.add(J.s(u, "headpic"));
                u.add("photos", photos);
                return Res.ok("上传成功", J.o("headpic", J.s(u, "headpic")));
            }
            String mobile = r.s("mobile");
            if (!mobile.isEmpty() && !mobile.equals(J.s(u, "mobile"))) {
                if (!mobile.matches("1\\d{10}")) return Res.fail("请输入正确的手机号");
                if (st.userByMobile(mobile) != null) return Res.fail("该手机号已被使用");
                if (!st.checkSms(mobile, r.s("code"), true)) return Res.fail("验证码错误或已过期");
                u.addProperty("mobile", mobile);
            }
            if (r.has("username")) u.addProperty("username", r.s("username"));
            if (r.has("headpic")) u.addProperty("headpic", r.s("headpic"));
            if (r.has("password")) u.addProperty("password", r.s("password"));
            return Res.ok("修改成功", info(u));
        });
    }

    private Res photos(Req r) {
        return withUser(r, u -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : J.arr(u, "photos")) out.add(J.o("img", e));
            return Res.ok(out);
        });
    }

    private Res deviceToken(Req r) {
        return withUser(r, u -> {
            u.addProperty("device_token", "exit".equals(r.s("opt")) ? "" : r.s("device_token"));
            return Res.ok(null);
        });
    }

    /** 20064: the seed's city nearest the position sent. */
    private Res city(Req r) {
        JsonObject near = null;
        for (JsonElement e : J.arr(st.seed, "cities"))
            if (near == null || far(r, e.getAsJsonObject()) < far(r, near)) near = e.getAsJsonObject();
        return Res.ok(J.a(near));
    }

    private static double far(Req r, JsonObject city) {
        return Math.hypot(Double.parseDouble(J.s(city, "lat")) - Double.parseDouble(r.s("lat")), Double.parseDouble(J.s(city, "lng")) - Double.parseDouble(r.s("lng")));
    }

    private Res feedback(Req r) {
        if (!r.has("content")) return Res.ok(J.o("status", "fail", "msg", "请填写反馈内容"));
        st.feedback.add(J.o("userid", r.uid(), "content", r.s("content"), "contact", r.s("contact"), "time", st.now()));
        return Res.ok(J.o("status", "ok", "msg", "提交成功，感谢您的反馈"));
    }
}

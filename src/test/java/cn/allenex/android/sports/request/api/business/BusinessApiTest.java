/*
 * Each test signs in its own mobile number on the fresh server from the base class. Each test then
 * drives one enterprise flow as a chain of calls that depend on each other. The helper call only
 * waits for the answer, while ok also requires success. bean and list re-parse the data object's
 * JSON into the app's beans. Server-side state carries the flows, so an action repeated after
 * success is expected to be refused with a given message. Balances and booking lists are expected
 * to change between calls.
 */
package cn.allenex.android.sports.request.api.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.android.green.a.b;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.allenex.android.sports.AppTestBase;
import cn.allenex.android.sports.bean.MineServiceApplyBean;
import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.bean.business.BACardBookingBean;
import cn.allenex.android.sports.bean.business.BCardATransferBean;
import cn.allenex.android.sports.bean.business.BCardBaseInfoBean;
import cn.allenex.android.sports.bean.business.BCardInfoBean;
import cn.allenex.android.sports.bean.business.BExclusiveBean;
import cn.allenex.android.sports.bean.business.BGChooseDateListBean;
import cn.allenex.android.sports.bean.business.BGClassBean;
import cn.allenex.android.sports.bean.business.BGClassItemBean;
import cn.allenex.android.sports.bean.business.BGClassesModel;
import cn.allenex.android.sports.bean.business.BHomeGroupClassBean;
import cn.allenex.android.sports.bean.business.BHomeItemModel;
import cn.allenex.android.sports.bean.business.BRecordBean;
import cn.allenex.android.sports.bean.business.BReqParamsBean;
import cn.allenex.android.sports.bean.business.BStadiumBean;
import cn.allenex.android.sports.bean.business.BVerifyEmailBean;
import cn.allenex.android.sports.request.Reply;
import cn.allenex.android.sports.request.api.BServiceApplyApi;
import cn.allenex.android.sports.utils.GsonUtils;

/**
 * The enterprise calls (request/api/business, BServiceApplyApi, both BusinessRelateApi copies) against the
 * stand-in server, read through the beans their data maps to. Caller-supplied action ids are those Business.java lists.
 */
public class BusinessApiTest extends AppTestBase {

    /**
     * The Context passed to the API methods that take one.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Waits for the answer without judging it; used where a refusal message or a failure is the
     * thing asserted.
     */
    private static Reply call(String what, Consumer<Reply> c) {
        Reply r = new Reply();
        c.accept(r);
        waitFor(what, r::done);
        return r;
    }

    /**
     * Puts the server's message into the failure text, so a refusal shows why.
     */
    private static Reply ok(String what, Consumer<Reply> c) {
        Reply r = call(what, c);
        assertTrue(what + ": " + r.message, r.success);
        return r;
    }

    /**
     * Throws a NullPointerException when the answer's data was an array or absent, since only the
     * object is read.
     */
    private static <T> T bean(Reply r, Class<T> type) {
        return GsonUtils.fromJsontoBean(r.object.toString(), type);
    }

    /**
     * Reads the "list" array inside the data object, not a top-level array.
     */
    private static <T> List<T> list(Reply r, Class<T> type) throws Exception {
        return GsonUtils.fromJsonList(r.object.getArray("list").toString(), type);
    }

    /**
     * The action id also serves as the secret string, the same way the base class's addAddress
     * builds its request.
     */
    private static RequestParams params(String action) {
        RequestParams p = new RequestParams();
        p.setAction(action);
        p.setSecretString(action);
        return p;
    }

    @Test
    public void enterpriseSignInMatchAndSwitch() {
        signIn("13800001701", "小企");
        Reply home = ok("90100", BusinessLoginApi::BLogin);
        // The first enterprise's home answer lists three projects.
        assertEquals(3, bean(home, BHomeItemModel.class).getProject().size());
        assertEquals("示例科技有限公司", home.object.getString("enterprise_name"));

        b.a().a("enterpriseid", "2"); // the switch screen stores the chosen enterprise, then tells the server
        // Before the email match, the server refuses the switch with "您不属于该企业".
        assertEquals("您不属于该企业", call("90105", BusinessLoginApi::bDecideEnterPrise).message);

        RequestParams match = params("90101");
        match.setEmail("wang@example.org");
        Reply matched = ok("90101", r -> BusinessRelateApi.matchBusiness(match, r));
        // The email match ties the user to enterprise "2", and after that the same switch call
        // succeeds.
        assertEquals("2", bean(matched, BVerifyEmailBean.class).getEnterprise_id());

        Reply switched = ok("90105", BusinessLoginApi::bDecideEnterPrise);
        // The switch answer's array lists two enterprises, with the second marked as checked.
        assertEquals(2, switched.array.count());
        assertTrue(switched.array.getObject(1).getBoolean("checked"));
        // After the switch, BLogin answers with the second enterprise's name.
        assertEquals("示例文化传媒有限公司", ok("90100", BusinessLoginApi::BLogin).object.getString("enterprise_name"));
    }

    @Test
    public void stadiumsACardBookingAndCancel() throws Exception {
        String uid = signIn("13800001702", "小场");
        BReqParamsBean q = new BReqParamsBean();
        q.setActionid("90047");
        q.setUserid(uid);
        q.setLng("116.44");
        q.setLat("39.92");
        BStadiumBean stadiums = bean(ok("90047", r -> BusinessStadiumApi.getStadiumList(app, q, r)), BStadiumBean.class);
        // The user has no enterprise card yet, so the first booking item further down cannot be
        // booked.
        assertFalse(stadiums.getIs_open_card());
        assertFalse(stadiums.getGyms().isEmpty());
        assertEquals("上海", stadiums.getCitys().get(1).getTitle());
        q.setCity("上海");
        // Filtering by the city "上海", the second city entry, leaves no gyms.
        assertEquals(0, bean(ok("90047", r -> BusinessStadiumApi.getStadiumList(app, q, r)), BStadiumBean.class).getGyms().size());

        BACardBookingBean.ItemBean closed = bean(ok("90045", r -> BusinessStadiumApi.showACardBooking(app, "1", r)),
                BACardBookingBean.class).getItem().get(0);
        assertFalse(closed.isCan_booking());
        assertEquals("请先开通企业卡", closed.getButton_title());

        // The card info's rid is the card type that openCard accepts; the unknown type "x" is
        // refused first.
        BCardBaseInfoBean card = bean(ok("90032", BOpenOrRecordApi::loadCardInfo), BCardBaseInfoBean.class);
        BCardInfoBean mine = new BCardInfoBean();
        mine.setEmployee_number("E001");
        mine.setCard_id("C001");
        assertEquals("卡类型不存在", call("90031", r -> BOpenOrRecordApi.openCard(mine, "x", r)).message);
        ok("90031", r -> BOpenOrRecordApi.openCard(mine, card.getRid(), r));

        BACardBookingBean.ItemBean item = bean(ok("90045", r -> BusinessStadiumApi.showACardBooking(app, "1", r)),
                BACardBookingBean.class).getItem().get(0);
        // Opening the card makes the same booking item bookable.
        assertTrue(item.isCan_booking());
        BReqParamsBean a = new BReqParamsBean();
        a.setActionid("90046");
        a.setGymid(item.getGym_id());
        a.setItem(item.getSport_item());
        // Two-digit padding builds the time from the first hour and the second minute. An hour of
        // 9 with a minute of 30 appends " 09:30" to the chosen date.
        a.setBookingTime(item.getChose_date() + String.format(" %02d:%02d", item.getHour().get(0), item.getMinute().get(1)));
        ok("90046", r -> BusinessStadiumApi.submitACardBooking(app, a, r));
        // The same slot booked a second time is refused.
        assertEquals("该时间已有预约", call("90046", r -> BusinessStadiumApi.submitACardBooking(app, a, r)).message);

        BRecordBean booked = list(ok("90038", r -> BusinessStadiumApi.getBookingList(app, 0, r)), BRecordBean.class).get(0);
        assertTrue(booked.isCan_cancle_Booking());
        ok("90044", r -> BusinessStadiumApi.cancelBooking(app, booked.getCancelid(), r));
        // The list fetched with 0 is empty after the cancel, and the list fetched with 1 holds the
        // booking, no longer cancelable.
        assertTrue(list(ok("90038", r -> BusinessStadiumApi.getBookingList(app, 0, r)), BRecordBean.class).isEmpty());
        assertFalse(list(ok("90038", r -> BusinessStadiumApi.getBookingList(app, 1, r)), BRecordBean.class).get(0).isCan_cancle_Booking());
    }

    @Test
    public void bCardBookingForTheEnterprise() throws Exception {
        String uid = signIn("13800001703", "小乙");
        BReqParamsBean q = new BReqParamsBean();
        q.setActionid("90049");
        q.setUserid(uid);
        q.setEnterpriseid("1");
        q.setGymid("2");
        BACardBookingBean.ItemBean item = bean(ok("90049", r -> BusinessStadiumApi.showBCardBooking(app, q, r)),
                BACardBookingBean.class).getItem().get(0);
        assertTrue(item.isCan_booking());
        q.setActionid("90050");
        q.setType(item.getSport_item());
        q.setAddBooking("1");
        q.setUsername("小乙");
        q.setCount("2");
        // The chosen date is split by position. For a value shaped "yyyy-MM-dd", the year gets the
        // first four characters and the date gets "MM-dd".
        q.setYear(item.getChose_date().substring(0, 4));
        q.setDate(item.getChose_date().substring(5));
        // The time is the second offered hour at half past.
        q.setTime(item.getHour().get(1) + ":30");
        ok("90050", r -> BusinessStadiumApi.submitBCardBooking(app, q, r));
        BRecordBean rec = list(ok("90038", r -> BusinessStadiumApi.getBookingList(app, 0, r)), BRecordBean.class).get(0);
        assertEquals("示例酒店健身房", rec.getName());
        // A count of "2" shows in the record as "2人".
        assertEquals("2人", rec.getUnit());
        q.setEnterpriseid("2");
        // The same booking sent for enterprise "2", which the user does not belong to, is refused.
        assertEquals("您不属于该企业", call("90050", r -> BusinessStadiumApi.submitBCardBooking(app, q, r)).message);
    }

    @Test
    public void groupClassesChooseDateAndBook() throws Exception {
        signIn("13800001704", "小团");
        BHomeGroupClassBean home = bean(ok("90039", BGroupClassApi::loadHomeGroupClass), BHomeGroupClassBean.class);
        // Carousel image paths come back as absolute URLs on this server.
        assertTrue(home.getCarousel().get(0).getImg().startsWith(server.baseUrl()));
        BGClassesModel main = bean(ok("90033", BGroupClassApi::loadGroupClassMain), BGClassesModel.class);
        assertEquals(7, main.getWeek_title().size());
        // The main answer has seven week titles and two items.
        assertEquals(2, main.getItem().size());

        // The first row of the class grid is the noon slot.
        BGClassItemBean noon = list(ok("90034", BGroupClassApi::loadGroupClasses), BGClassItemBean.class).get(0);
        assertEquals("12:00-13:00", noon.getTime());
        assertEquals("古典舞", noon.getList().get(0).getName());
        assertFalse(noon.getList().get(6).isHas_classes()); // nothing at noon on Sunday

        RequestParams p = params("90035");
        p.setCourseId("c1");
        BGChooseDateListBean dates = bean(ok("90035", r -> BGroupClassApi.loadChooseDate(p, r)), BGChooseDateListBean.class);
        assertEquals("c1", dates.getClasses_id());
        // The first date offered for course c1 is sent as content to the info and booking calls.
        p.setContent(dates.getChoosetime().get(0).getDate());
        p.setAction("90036");
        BGClassBean info = bean(ok("90036", r -> BGroupClassApi.loadVerifyClassInfo(p, r)), BGClassBean.class);
        assertEquals("李明", info.getCoach());
        assertTrue(info.isHas_classes());
        p.setAction("90037");
        ok("90037", r -> BGroupClassApi.verifyClass(p, r));
        // Booking the same class on the same date again is refused.
        assertEquals("您已预约该课程", call("90037", r -> BGroupClassApi.verifyClass(p, r)).message);
    }

    @Test
    public void cardInfoTransferAndUnpaidPurchase() {
        signIn("13800001705", "小卡");
        BCardBaseInfoBean card = bean(ok("90032", BOpenOrRecordApi::loadCardInfo), BCardBaseInfoBean.class);
        assertTrue(card.isCan_transfer());
        assertEquals("合作场馆", card.getExt().get(0).getTitle());

        BCardATransferBean page = bean(ok("90106", BTransferCardApi::getTransferCardInfo), BCardATransferBean.class);
        // Before the transfer, balance A holds "500".
        assertEquals("500", page.getContent().get("A").getValue());
        BCardATransferBean done = bean(ok("90106", BTransferCardApi::commitTransfer), BCardATransferBean.class);
        // The commit moves the whole 500 from A to B, and a second commit finds nothing left to
        // transfer.
        assertEquals("0", done.getContent().get("A").getValue());
        assertEquals("500", done.getContent().get("B").getValue());
        assertEquals("暂无可转让余额", call("90106", BTransferCardApi::commitTransfer).message);
        ok("90107", BTransferCardApi::getTransferCardBInfo);
        // Committing the B transfer brings A back to "500".
        assertEquals("500", bean(ok("90107", BTransferCardApi::commitTransferCardB), BCardATransferBean.class).getContent().get("A").getValue());

        assertEquals("场馆体育福利卡", ok("90041", r -> BusinessStadiumApi.buyStadiumCards(app, r)).object.getString("title"));
        // A purchase quantity of 0 is refused, while 2 creates an order with total_fee 39800.
        assertFalse(call("90042", r -> BusinessStadiumApi.submitBuy(app, 0, r)).success);
        Reply order = ok("90042", r -> BusinessStadiumApi.submitBuy(app, 2, r));
        assertEquals(39800, order.object.getInt("total_fee"));
        Reply pay = ok("90043", r -> BusinessStadiumApi.orderPay(app, order.object.getString("orderid"), "alipay", r));
        // The order exists but stays unpaid after the alipay pay call.
        assertFalse(pay.object.getBoolean("paid"));
    }

    @Test
    public void recordsVoucherExclusiveAndTrust() throws Exception {
        String uid = signIn("13800001706", "小记");
        RequestParams p = params("90037");
        p.setCourseId("c3");
        // Books course c3 for the day after the local date, so a cancelable record exists below.
        p.setContent(LocalDate.now().plusDays(1).toString());
        ok("90037", r -> BGroupClassApi.verifyClass(p, r));

        RequestParams show = params("90051");
        show.setCode("1");
        // With code "1", the 90051 answer is titled "开锁码" while the booking is active.
        assertEquals("开锁码", ok("90051", r -> BOpenOrRecordApi.loadData(show, r)).object.getString("title"));
        BRecordBean rec = list(ok("90027", BRecordApi::loadRecordData), BRecordBean.class).get(0);
        assertEquals("HIIT", rec.getName());
        // The cancel request takes its action id and target from the record itself.
        RequestParams cancel = params(rec.getActionid());
        cancel.setTargetId(rec.getCancelid());
        ok(rec.getActionid(), r -> BRecordApi.cancelReservation(cancel, r));
        assertFalse(list(ok("90027", BRecordApi::loadRecordData), BRecordBean.class).get(0).isCan_cancle_Booking());
        // After the cancel, the record is no longer cancelable and the same 90051 call fails.
        assertFalse(call("90051", r -> BOpenOrRecordApi.loadData(show, r)).success);

        BExclusiveBean exclusive = bean(ok("90048", BExclusiveProApi::loadExclusiveProductList), BExclusiveBean.class);
        assertEquals("示例科技有限公司专属", exclusive.getTitle());
        assertFalse(exclusive.getItem().isEmpty());
        assertEquals(2, bean(ok("90040", BTrustApi::loadHomeTrust), BHomeItemModel.class).getProject().size());
        // The trust request sends the signed-in user's id as the userid field.
        assertEquals(uid, server.lastFields("90040").get("userid"));
    }

    @Test
    public void serviceAndCooperationApplications() {
        signIn("13800001707", "小申");
        MineServiceApplyBean services = bean(ok("21007", BServiceApplyApi::loadBServiceData), MineServiceApplyBean.class);
        RequestParams s = params("21008");
        s.setCompanyname("示例公司");
        s.setUsername("小申");
        s.setMobile("13800001707");
        // Content is the ids of the first and third service projects, joined by a comma.
        s.setContent(services.getProject_list().get(0).getId() + "," + services.getProject_list().get(2).getId());
        Reply chosen = ok("21008", r -> BServiceApplyApi.uploadBServiceData(s, r));
        // The answer's array echoes the chosen projects, with "体测服务" second.
        assertEquals("体测服务", chosen.array.getObject(1).getString("project_name"));

        RequestParams a = params("90102");
        a.setCompanyname("示例公司");
        a.setUsername("小申");
        a.setMobile("13800001707");
        a.setCity("北京");
        a.setBusinessType("1");
        a.setContent("员工健身");
        assertEquals("ok", ok("90102", r -> BusinessRelateApi.applyOperation(a, r)).object.getString("status"));
        a.setAction("90103");
        a.setMobile("123");
        // The 90103 form with the mobile "123" is refused with a phone-number message.
        assertEquals("请输入正确的手机号", call("90103", r -> BusinessRelateApi.applyOperation1(a, r)).message);
        Map<String, Object> map = new HashMap<>();
        map.put("actionid", "90103");
        map.put("companyname", "示例公司");
        map.put("username", "小申");
        map.put("tel", "13800001707");
        // The request.api BusinessRelateApi takes a plain map, with the phone number under "tel".
        ok("90103", r -> cn.allenex.android.sports.request.api.BusinessRelateApi.applyOperation1(map, r));

        // The company class URL points at this server.
        assertTrue(ok("90108", r -> CompanyClassApi.getUrlOfCompany(params("90108"), r)).object.getString("url").startsWith(server.baseUrl()));
        RequestParams c = params("90109");
        c.setUsername("小申");
        c.setMobile("13800001707");
        c.setNote("想预约教室");
        ok("90109", r -> CompanyClassApi.ApplyToCompanyClass(c, r));
    }
}

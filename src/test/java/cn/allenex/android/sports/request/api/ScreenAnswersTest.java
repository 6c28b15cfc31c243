package cn.allenex.android.sports.request.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.allenex.android.sports.AppTestBase;
import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.bean.booking.SubmitBookingEntity;
import cn.allenex.android.sports.bean.goods.GoodsDetailModel;
import cn.allenex.android.sports.bean.health.HealthEntity;
import cn.allenex.android.sports.bean.order.ListItemOrderBean;
import cn.allenex.android.sports.bean.order.OrderDetailEntity;
import cn.allenex.android.sports.bean.order.OrderEntity;
import cn.allenex.android.sports.bean.order.SubmitOrderEntity;
import cn.allenex.android.sports.bean.pay.PayEntity;
import cn.allenex.android.sports.bean.reservation.ReservationEntity;
import cn.allenex.android.sports.beans.BookingActiveBean;
import cn.allenex.android.sports.beans.IndexModel;
import cn.allenex.android.sports.request.Reply;
import cn.allenex.android.sports.request.api.goods.ZumbaStoreGoodsApi;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.utils.GsonUtils;
import cn.allenex.android.sports.utils.LoginUtils;

/**
 * Issue 5: server answers fetched by the app's T1 request classes, parsed with GsonUtils into the beans the screens
 * parse them into, and read as those screens read them.
 */
public class ScreenAnswersTest extends AppTestBase {

    private final Context app = RuntimeEnvironment.getApplication();

    private Reply await(String what, Reply r) {
        waitFor(what, r::done);
        assertTrue(what + ": " + r.message, r.success);
        return r;
    }

    private static RequestParams params(String action) {
        RequestParams p = new RequestParams();
        p.setAction(action);
        p.setSecretString(action);
        p.setUser_id(LoginUtils.sharedLogin().getUserId());
        return p;
    }

    @Test
    public void homeGoodsAndHealthAnswers() {
        signIn("13800006666", "小明");
        Reply home = new Reply();
        IndexFApi.loadActivities(home); // IndexFragment
        IndexModel index = GsonUtils.fromJsontoBean(await("21020", home).object.toString(), IndexModel.class);
        assertFalse(index.getInfo().getTitle().isEmpty());
        assertTrue(index.getSwiper().get(0).getImg().startsWith(server.baseUrl()));
        assertFalse(index.getTheme_act().getList().get(0).getTitle().isEmpty());

        Reply goods = new Reply();
        RequestParams g = params("70084"); // GoodsDetailActivity
        g.setCourseId("201");
        ZumbaStoreGoodsApi.getGoodsDetail(g, app, goods);
        GoodsDetailModel model = GsonUtils.fromJsontoBean(await("70084", goods).object.toString(), GoodsDetailModel.class);
        assertEquals("运动T恤", model.getItemName());
        assertFalse(model.getImgs().isEmpty());
        assertFalse(model.getSku().isEmpty());

        Reply health = new Reply();
        HealthApi.getHealthHomePageInfo(app, 0, health); // HealthActivity
        HealthEntity h = GsonUtils.toObject(await("20094", health).object.toString(), HealthEntity.class);
        assertEquals("小明", h.getUser().getName());
        assertFalse(h.getTitle().isEmpty());
        assertTrue(h.getQuanList().get(0).getImg().startsWith(server.baseUrl()));
    }

    @Test
    public void orderAndBookingAnswers() {
        signIn("13800007777", "小刚");
        Reply placed = new Reply();
        OrderApi.placeOrder("2", AppConfig.LIFECIRCLEID, "21", placed); // OrderConfirmActivity
        OrderEntity order = GsonUtils.toObject(await("20066", placed).object.toString(), OrderEntity.class);
        assertEquals("健身次卡", order.getTitle());
        assertEquals("1", order.getQuantity().split(",")[0]);
        assertFalse(order.getDesc().getContent().isEmpty());
        assertEquals("13800007777", order.getMobile()); // known mobile: no SMS code asked

        SubmitOrderEntity submit = new SubmitOrderEntity();
        submit.setUserid(LoginUtils.sharedLogin().getUserId());
        submit.setPid("2");
        submit.setPrice_id("21");
        submit.setName(order.getName());
        submit.setMobile(order.getMobile());
        submit.setCount("1");
        submit.setComefrom("android");
        Reply submitted = new Reply();
        OrderApi.submitOrder(submit, submitted);
        PayEntity pay = GsonUtils.toObject(await("20067", submitted).object.toString(), PayEntity.class);
        assertEquals(LoginUtils.sharedLogin().getUserId(), pay.getUserid());
        assertTrue(server.store().markPaid(pay.getOrderid()));

        Reply list = new Reply();
        RequestParams lp = params("20069"); // MyOrderActivity
        OrderApi.getOrderList(lp, list);
        List<ListItemOrderBean> orders = GsonUtils.fromJsonList(await("20069", list).array.toString(), ListItemOrderBean.class);
        ListItemOrderBean item = orders.get(0);
        assertEquals(pay.getOrderid(), item.getOrderid());
        assertEquals("OK", item.getStatusID());

        Reply detail = new Reply();
        RequestParams dp = params("20076"); // OrderDetailActivity
        dp.setOrderId(item.getOrderid());
        dp.setEntity(item.is_entity());
        OrderApi.getOrderDetail(dp, detail);
        OrderDetailEntity info = GsonUtils.fromJsontoBean(await("20076", detail).object.toString(), OrderDetailEntity.class);
        assertEquals(Double.parseDouble(pay.getPrice()), Double.parseDouble(info.getPrice_show()) * Integer.parseInt(info.getBcount()), 0.001);
        assertEquals(Double.parseDouble(pay.getPprice()), Double.parseDouble(info.getPay()), 0.001);
        assertTrue(info.getOrder().isEmpty());

        SubmitBookingEntity booking = new SubmitBookingEntity(); // MyOrderActivity "立即预约"
        booking.setUserid(LoginUtils.sharedLogin().getUserId());
        booking.setOrderid(item.getOrderid());
        booking.setGymid("AUTO");
        Reply slots = new Reply();
        BookingApi.getBookingData(1, booking, slots);
        ReservationEntity res = GsonUtils.toObject(await("20070", slots).object.toString(), ReservationEntity.class);
        assertTrue(res.getMust_comment_id().isEmpty());
        int row = 0, col = 0; // BookingActivity: content[row][col] == 1 is bookable
        while (res.getContent().get(row).get(col) != 1) {
            if (++col == res.getDate().size()) {
                col = 0;
                row++;
            }
        }
        booking.setGymid(res.getGym().get(0).getGymid()); // BookingConfirmActivity
        booking.setDate(res.getDate().get(col));
        booking.setTime(res.getTime().get(row));
        Reply booked = new Reply();
        BookingApi.getBookingData(2, booking, booked);
        await("20070 submit", booked);

        Reply mine = new Reply();
        BookingApi.getAppointmentListData(app, "list", mine); // MyBookingActivity
        List<BookingActiveBean> bookings = GsonUtils.toList(await("20068", mine).array.toString(), BookingActiveBean.class);
        BookingActiveBean b = bookings.get(0);
        assertEquals(item.getOrderid(), b.getOrderid());
        assertTrue(b.getDate().matches("\\d{4}\\.\\d{2}\\.\\d{2}"));
        assertTrue(b.getTime().startsWith(res.getTime().get(row)));
        assertFalse(b.getGyminfo().getName().isEmpty());
        assertFalse(b.getCode().isEmpty());
    }
}

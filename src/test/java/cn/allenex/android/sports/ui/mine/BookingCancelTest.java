/*
 * Cancels two kinds of booking. Activity sign-ups are made with HomeFeedTest.signUp and reached
 * through BookingListTest's navigation helpers; trainer sessions are booked straight through
 * BookingApi against a paid order. server.store().advance moves the server clock so a cancel falls
 * after an activity starts or within two hours of a session. The tests then check the refusal,
 * that the refreshed list marks the row as not cancellable, and that the details hide the cancel
 * button. use_left on the order shows sessions taken and returned.
 */
package cn.allenex.android.sports.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import java.time.LocalDate;
import java.time.ZoneId;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.booking.SubmitBookingEntity;
import cn.allenex.android.sports.beans.BookingActiveBean;
import cn.allenex.android.sports.request.api.BookingApi;
import cn.allenex.android.sports.request.api.IndexFApi;
import cn.allenex.android.sports.ui.HomeActivity;
import cn.allenex.android.sports.ui.index.HomeFeedTest;

/** B5: cancelling an activity sign-up (21024) or a session with a reason (20070 cancelid). */
public class BookingCancelTest extends OrderTestBase {

    /**
     * Tomorrow in the device's date; at() turns times on this day into epoch millis in the system
     * zone, so clock advances line up with booked times.
     */
    private static final LocalDate DAY = LocalDate.now().plusDays(1);

    /** A paid trainer course booked with 王教练 tomorrow at each of times, through the app's booking request. */
    private String bookSession(String... times) {
        String orderid = order("1", true);
        for (String time : times) {
            SubmitBookingEntity e = new SubmitBookingEntity();
            e.setUserid(userid);
            e.setOrderid(orderid);
            e.setGymid("1");
            e.setTrainerid("11");
            e.setDate(DAY.toString());
            e.setTime(time);
            String[] result = new String[1];
            // Records "ok" or the server's message, so a failed booking fails the assertion with
            // that message instead of a bare timeout.
            BookingApi.getBookingData(2, e, (ok, code, msg, json) -> result[0] = ok ? "ok" : msg);
            waitFor("booking", () -> result[0] != null);
            assertEquals("ok", result[0]);
        }
        return orderid;
    }

    @Test
    public void cancelActivitySignUp() {
        userid = signIn("13800001111", "小明");
        HomeFeedTest.signUp("101");
        HomeActivity home = HomeFeedTest.home();
        MyBookingActivity mine = BookingListTest.myBookings(home, 1);
        BookingDetailsActivity details = BookingListTest.details(mine, 0);
        click(details, "取消预约");
        waitFor("cancelled", details::isFinishing);
        assertEquals("已取消报名", ShadowToast.getTextOfLatestToast());
        // After cancelling, home reloads and shows its no-booking header.
        waitFor("home reloads", () -> home.findViewById(R.id.header_index_nobooking).getVisibility() == View.VISIBLE);
        // onRefresh is called directly to reload the list, which then shows the empty page (0).
        mine.onRefresh();
        waitFor("list reloads", () -> BookingListTest.shown(mine) == 0);
    }

    @Test
    public void cancelMyActiveCancelsTheSignUp() {
        userid = signIn("13800001111", "小明");
        HomeFeedTest.signUp("101");
        String[] msg = new String[1];
        // Calling the cancel request directly gets the same message as the details screen's
        // button.
        IndexFApi.CancleMyActive("101", (ok, code, m, json) -> msg[0] = m);
        waitFor("cancel", () -> msg[0] != null);
        assertEquals("已取消报名", msg[0]);
    }

    @Test
    public void startedActivityCannotBeCancelled() {
        userid = signIn("13800001111", "小明");
        HomeFeedTest.signUp("101");                 // tomorrow 12:00-13:00
        MyBookingActivity mine = BookingListTest.myBookings(HomeFeedTest.home(), 1);
        BookingDetailsActivity details = BookingListTest.details(mine, 0);
        // Advances the server clock by the gap to tomorrow 12:10, ten minutes after the 12:00
        // start, so the server refuses the cancel.
        server.store().advance(at(12, 10) - System.currentTimeMillis());
        click(details, "取消预约");
        waitFor("refusal", () -> "活动已开始，不能取消".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(details.isFinishing());

        mine.onRefresh();
        ListView list = mine.findViewById(R.id.mybooking_refreshlistview);
        // The refreshed row's can_cancel is false, and reopening the details hides the cancel
        // button as INVISIBLE.
        waitFor("list reloads", () -> !((BookingActiveBean) list.getItemAtPosition(0)).isCan_cancel());
        assertEquals(View.INVISIBLE, BookingListTest.details(mine, 0).findViewById(R.id.booking_details_btn_booking_cancel).getVisibility());
    }

    private static long at(int hour, int minute) {
        return DAY.atTime(hour, minute).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    @Test
    public void cancelSessionWithAReason() {
        String orderid = bookSession("10:00", "11:00");
        // Two sessions booked on this order leave use_left at 8; cancelling one raises it to 9.
        assertEquals(8, server.store().order(orderid).get("use_left").getAsInt());
        MyBookingActivity mine = BookingListTest.myBookings(HomeFeedTest.home(), 2);
        // Row 1 is the 11:00 session, so the 10:00 session is the one that must remain.
        BookingDetailsActivity details = BookingListTest.details(mine, 1); // the later session of the order
        assertTrue(texts(details).contains("王教练"));
        click(details, "取消预约");
        BookingCancelActivity cancel = next(BookingCancelActivity.class);

        click(cancel, "提交");
        assertTrue(lastTip().startsWith("请选择您取消课程的原因"));
        // An empty submit only shows the reason prompt; the server's last 20070 fields hold no
        // cancelid.
        assertNull(server.lastFields("20070").get("cancelid"));

        GridView reasons = cancel.findViewById(R.id.booking_cancel_grid_container);
        // Choosing reason position 1 makes the server receive cancel_reason_value 身体不适.
        reasons.performItemClick(null, 1, 0);
        click(cancel, "提交");
        waitFor("cancelled", cancel::isFinishing);
        assertTrue(lastTip().startsWith("取消成功"));
        assertEquals("身体不适", server.lastFields("20070").get("cancel_reason_value"));
        assertEquals(9, server.store().order(orderid).get("use_left").getAsInt());
        mine.onRefresh();
        waitFor("list reloads", () -> BookingListTest.shown(mine) == 1);
        assertTrue(texts(mine), texts(mine).contains("10:00-11:00")); // the earlier session stays
    }

    @Test
    public void sessionWithinTwoHoursCannotBeCancelled() {
        bookSession("10:00");
        HomeActivity home = HomeFeedTest.home();
        MyBookingActivity mine = BookingListTest.myBookings(home, 1);
        BookingDetailsActivity details = BookingListTest.details(mine, 0);
        // At 9:00 the 10:00 session is one hour away, inside the two-hour limit, so the server
        // refuses even with a reason chosen.
        server.store().advance(at(9, 0) - System.currentTimeMillis());

        click(details, "取消预约");
        BookingCancelActivity cancel = next(BookingCancelActivity.class);
        ((GridView) cancel.findViewById(R.id.booking_cancel_grid_container)).performItemClick(null, 0, 0);
        click(cancel, "提交");
        waitFor("refusal", () -> lastTip().startsWith("开课前2小时内不能取消预约"));
        assertFalse(cancel.isFinishing());

        mine.onRefresh();
        ListView list = mine.findViewById(R.id.mybooking_refreshlistview);
        waitFor("list reloads", () -> !((BookingActiveBean) list.getItemAtPosition(0)).isCan_cancel());
        assertEquals(View.INVISIBLE, BookingListTest.details(mine, 0).findViewById(R.id.booking_details_btn_booking_cancel).getVisibility());
    }
}

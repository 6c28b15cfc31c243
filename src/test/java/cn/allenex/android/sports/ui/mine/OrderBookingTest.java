/*
 * Books sessions from a paid order through the order list, the booking page, the confirm page and
 * the success page, for the user or for a friend. It also checks the health questionnaire that
 * precedes a first booking. Each screen is reached by waiting for the previous one to start an
 * intent and building it with next. Results travel back by hand with receiveResult, since
 * Robolectric does not return them between built activities.
 */
package cn.allenex.android.sports.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.ui.find.HealthQuestionActivity;

/** D3 booking a session from a paid order, for me or a friend; D4 the health questionnaire before the first one. */
public class OrderBookingTest extends OrderTestBase {

    /**
     * With need_question false on the stored user, 立即预约 leads straight to booking.
     * firstBookingAsksTheHealthQuestionsFirst leaves it unset and gets the questionnaire instead.
     */
    private void questionnaireAnswered() {
        server.store().user(userid).addProperty("need_question", false);
    }

    @Test
    public void bookASessionWithACoachForMe() {
        String orderid = order("1", true);
        questionnaireAnswered();
        MyOrderActivity orders = myOrders();
        click(orders, "立即预约");
        // The order list starts the next screen asynchronously, so the test peeks until an intent
        // is queued before next consumes it.
        waitFor("booking page", () -> shadowOf(orders).peekNextStartedActivity() != null);
        Intent bookingIntent = shadowOf(orders).peekNextStartedActivity();
        BookingActivity booking = next(BookingActivity.class);
        click(booking, "确　　认");
        // Confirming with no coach and no time chosen is refused with a tip.
        assertEquals("请选择教练并确认预约时间 | ", lastTip());

        click(booking, "王教练"); // opens his timetable
        // Waits for the coach's timetable to load before a free slot is tapped.
        idleFor(1000);
        click(booking, "可以预约");
        click(booking, "确　　认");
        // The confirm intent is kept so its result can later be delivered to the booking page.
        Intent confirmIntent = nextStarted();
        BookingConfirmActivity confirm = Robolectric.buildActivity(BookingConfirmActivity.class, confirmIntent).setup().get();
        waitFor("order of the booking", () -> texts(confirm).contains("订单编号：" + orderid));
        assertTrue(texts(confirm), texts(confirm).contains("柠檬健身（朝阳店） | 预约时间： | "));
        assertTrue(texts(confirm), texts(confirm).contains("服务教练：王教练"));
        // The confirm page shows the order's remaining count of 10 before this booking.
        assertTrue(texts(confirm), texts(confirm).contains("剩余消费：10"));

        click(confirm, "确认预约");
        waitFor("booked", () -> shadowOf(confirm).peekNextStartedActivity() != null);
        BookingSuccessActivity success = next(BookingSuccessActivity.class);
        waitFor("success page", () -> texts(success).contains("请准时到达场馆"));
        // leaving the success page closes the whole booking chain
        success.findViewById(R.id.custom_title_bar_left_icon).performClick();
        // Passes the success page's result to the confirm page, then the confirm page's result to
        // the booking page. Both must finish, and the booking page ends with result code 61.
        shadowOf(confirm).receiveResult(started, shadowOf(success).getResultCode(), null);
        shadowOf(booking).receiveResult(confirmIntent, shadowOf(confirm).getResultCode(), null);
        assertTrue(confirm.isFinishing() && booking.isFinishing());
        assertEquals(61, shadowOf(booking).getResultCode());

        // A freshly built MyBookingActivity lists the new booking with its coach and course.
        MyBookingActivity mine = Robolectric.buildActivity(MyBookingActivity.class).setup().get();
        waitFor("my bookings", () -> texts(mine).contains("王教练"));
        assertTrue(texts(mine), texts(mine).contains("私人教练课"));
    }

    @Test
    public void bookForAFriend() {
        order("2", true); // a card: no coaches, one timetable
        questionnaireAnswered();
        MyOrderActivity orders = myOrders();
        click(orders, "立即预约");
        waitFor("booking page", () -> shadowOf(orders).peekNextStartedActivity() != null);
        BookingActivity booking = next(BookingActivity.class);
        // The friend's name and phone fields stay hidden until 为朋友预约 is chosen.
        assertFalse("the friend's fields wait for the friend option", booking.findViewById(R.id.booking_friends_edt_name).isShown());
        click(booking, "为朋友预约");
        click(booking, "可以预约");
        click(booking, "确　　认");
        // A missing friend name is refused first.
        assertEquals("请输入亲友姓名 | ", lastTip());
        ((EditText) booking.findViewById(R.id.booking_friends_edt_name)).setText("小红");
        ((EditText) booking.findViewById(R.id.booking_friends_edt_phone)).setText("13800001111");
        click(booking, "确　　认");
        // The user's own number is refused as the friend's phone.
        waitFor("refused", () -> lastTip().contains("不能填写自己的手机号"));
        ((EditText) booking.findViewById(R.id.booking_friends_edt_phone)).setText("13900002222");
        click(booking, "确　　认");
        waitFor("friend", () -> shadowOf(booking).peekNextStartedActivity() != null);

        BookingConfirmActivity confirm = next(BookingConfirmActivity.class);
        waitFor("confirm page", () -> texts(confirm).contains("小红 | 13900002222"));
        click(confirm, "确认预约");
        waitFor("booked", () -> shadowOf(confirm).peekNextStartedActivity() != null);
        next(BookingSuccessActivity.class);
        // The friend's userid is looked up by mobile in the store and must appear in the fields of
        // the last 20070 request.
        String friend = server.store().userByMobile("13900002222").get("userid").getAsString();
        assertTrue(server.lastFields("20070").toString(), server.lastFields("20070").toString().contains(friend));
    }

    @Test
    public void modifyOnTheConfirmPageGoesBackToBooking() {
        order("2", true);
        questionnaireAnswered();
        MyOrderActivity orders = myOrders();
        click(orders, "立即预约");
        waitFor("booking page", () -> shadowOf(orders).peekNextStartedActivity() != null);
        BookingActivity booking = next(BookingActivity.class);
        click(booking, "可以预约");
        click(booking, "确　　认");
        BookingConfirmActivity confirm = next(BookingConfirmActivity.class);
        // 返回修改 closes only the confirm page and leaves the booking page open.
        click(confirm, "返回修改");
        assertTrue(confirm.isFinishing());
        assertFalse(booking.isFinishing());
    }

    @Test
    public void firstBookingAsksTheHealthQuestionsFirst() {
        order("1", true);
        MyOrderActivity orders = myOrders();
        click(orders, "立即预约");
        waitFor("questionnaire", () -> shadowOf(orders).peekNextStartedActivity() != null);
        HealthQuestionActivity q = next(HealthQuestionActivity.class);
        // started still holds the questionnaire intent, needed later to deliver its result to the
        // order list.
        Intent questionIntent = started;
        waitFor("questions", () -> texts(q).contains("您是否有心脏病史？"));
        // Submitting with nothing answered names the first unanswered question.
        click(q, "提交");
        assertEquals("请选择您是否有心脏病史？ | ", lastTip());

        ListView items = q.findViewById(R.id.listview_new_healthquestion);
        // Only rows that hold an option grid are answered. Each gets position 1, the 否 option, as
        // the inline note says.
        for (int i = 0; i < items.getChildCount(); i++) {
            GridView options = items.getChildAt(i).findViewById(R.id.noscrollgridview_adapter_healthquestion);
            if (options != null) {
                options.performItemClick(options.getChildAt(1), 1, 1); // 否
            }
        }
        click(q, "提交");
        waitFor("answered", q::isFinishing);
        // The questionnaire finishes with result 63, which the order list must receive to go on to
        // booking.
        assertEquals(63, shadowOf(q).getResultCode());
        shadowOf(orders).receiveResult(questionIntent, 63, null);
        next(BookingActivity.class);

        click(orders, "立即预约"); // answered once: straight to booking
        waitFor("booking page", () -> shadowOf(orders).peekNextStartedActivity() != null);
        next(BookingActivity.class);
    }
}

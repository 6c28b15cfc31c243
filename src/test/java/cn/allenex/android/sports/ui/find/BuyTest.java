/*
 * Walks through buying a product end to end against the test server. The product page opens the
 * order form, submitting the form creates an order and opens the payment screen, and paying
 * records a request while the order stays unpaid. After the order is marked paid in the server's
 * store, the success screen offers booking, the health safety form and a coupon share. orderForm
 * and submit move from screen to screen by taking the intent each one starts for a result and
 * building the next activity from it. paid skips real payment by marking the order paid and
 * starting the success screen directly. The tests also cover a signed-out buyer confirming by SMS
 * code, and a session picked before buying.
 */
package cn.allenex.android.sports.ui.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.android.green.a.b;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.allenex.android.sports.AppTestBase;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.pay.PayEntity;
import cn.allenex.android.sports.observer.KNotificationCenter;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.widget.CustomEditTextAddClearX;

/** C8 buy a product, C9 pay (the billing stand-in answers unpaid), C10 the screen after payment. */
public class BuyTest extends AppTestBase {

    /** From the product page (price at this row chosen) to the order form. */
    private OrderConfirmActivity orderForm(String pid, int priceRow) {
        // Gym 1 is sent every time; pid picks the seeded product.
        return orderForm(new Intent().putExtra("pid", pid).putExtra("gymid", "1"), priceRow);
    }

    private OrderConfirmActivity orderForm(Intent intent, int priceRow) {
        // The sell button is shown only once the product has loaded, so its visibility is the
        // signal to go on.
        ProductDetailsActivity product = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().get();
        waitFor("product", () -> product.findViewById(R.id.product_details_btn_sell).isShown());
        idle();
        ListView prices = product.findViewById(R.id.product_details_list_classes_container);
        // Selects a price row by position; for product 1, row 1 is price id 12, as the first test
        // checks.
        prices.performItemClick(null, priceRow, priceRow);
        product.findViewById(R.id.product_details_btn_sell).performClick();
        // If no form was started, the tap opened the product's buy alert instead, and its OK
        // button continues.
        if (shadowOf(product).peekNextStartedActivityForResult() == null) { // the product's buy_alert first
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        }
        // getNextStartedActivityForResult removes the intent from the queue, unlike the peek
        // above.
        Intent confirm = shadowOf(product).getNextStartedActivityForResult().intent;
        assertEquals(OrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        OrderConfirmActivity form = Robolectric.buildActivity(OrderConfirmActivity.class, confirm).setup().get();
        waitFor("order form", () -> form.findViewById(R.id.confirm_order_btn_submit).isShown());
        return form;
    }

    private static EditText field(OrderConfirmActivity form, int id) {
        // The form's inputs are custom views that wrap an EditText, which getEdt returns.
        return ((CustomEditTextAddClearX) form.findViewById(id)).getEdt();
    }

    private OrderPaymentActivity submit(OrderConfirmActivity form) {
        form.findViewById(R.id.confirm_order_btn_submit).performClick();
        // The payment screen is started only after the server answers the submit, hence the wait.
        waitFor("payment screen", () -> shadowOf(form).peekNextStartedActivityForResult() != null);
        Intent pay = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(OrderPaymentActivity.class.getName(), pay.getComponent().getClassName());
        return Robolectric.buildActivity(OrderPaymentActivity.class, pay).setup().get();
    }

    @Test
    public void buyCreatesAnUnpaidOrderAndPaymentLeavesItUnpaid() {
        String userid = signIn("13800001111", "小明");
        OrderConfirmActivity form = orderForm("1", 1);
        // The form loaded its data through 20066 with price id 12 for row 1.
        assertEquals("12", server.lastFields("20066").get("price_id"));
        // Spaces are stripped before comparing, so a formatted display still matches.
        assertEquals("13800001111", field(form, R.id.confirm_order_edt_mobile).getText().toString().replace(" ", ""));
        OrderPaymentActivity pay = submit(form);
        String orderid = server.store().orderIds(userid).get(0);
        JsonObject order = server.store().order(orderid);
        assertEquals("12", order.get("price_id").getAsString());
        // A new order starts with paid set to 0.
        assertEquals(0, order.get("paid").getAsLong());

        waitFor("channels", () -> texts(pay).contains("支付宝支付"));
        String shown = texts(pay);
        assertTrue(shown, shown.contains("微信支付") && shown.contains("5600") && shown.contains("订单待支付"));
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        // Registers the package named here as installed before paying with the method the server
        // records as alipay.
        shadowOf(pay.getPackageManager()).installPackage(alipay);
        pastDoubleClickGuard();
        pay.findViewById(R.id.order_payment_btn_pay).performClick();
        waitFor("pay request", () -> server.lastFields("20080") != null);
        assertEquals(orderid, server.lastFields("20080").get("orderid"));
        assertEquals("alipay", server.lastFields("20080").get("method"));
        // The payment answer is unpaid, so the screen reports failure and the store still holds
        // paid 0.
        waitFor("unpaid", () -> texts(pay).contains("支付失败，订单未支付"));
        assertEquals(0, server.store().order(orderid).get("paid").getAsLong());
        pay.findViewById(R.id.custom_title_bar_left_title).performClick();
        assertTrue(pay.isFinishing());
        // Back from the payment screen finishes it with 70, the same code the success screen
        // returns below.
        assertEquals(70, shadowOf(pay).getResultCode());
    }

    @Test
    public void signedOutBuyerConfirmsHisMobileBySmsCode() {
        // No signIn here, so the form shows the verify-code row to a signed-out buyer.
        OrderConfirmActivity form = orderForm("2", 0);
        assertTrue(form.findViewById(R.id.confirm_order_layout_verify_code_container).isShown());
        field(form, R.id.confirm_order_edt_real_name).setText("王小明");
        field(form, R.id.confirm_order_edt_mobile).setText("13900009999");
        form.findViewById(R.id.confirm_order_btn_submit).performClick(); // without the code the server refuses
        waitFor("refused", () -> "验证码错误或已过期".equals(GymDetailsTest.toast()));
        // The refused submit created no user for that mobile.
        assertEquals(null, server.store().userByMobile("13900009999"));

        form.findViewById(R.id.confirm_order_btn_get_verify_code).performClick();
        waitFor("sms code", () -> String.valueOf(GymDetailsTest.toast()).startsWith("验证码已发送"));
        // Reads the code the server recorded for that mobile instead of receiving an SMS.
        field(form, R.id.confirm_order_edt_verify_code).setText(server.store().lastSmsCode("13900009999"));
        submit(form);
        String userid = server.store().userByMobile("13900009999").get("userid").getAsString();
        // Submitting with a valid code signs the buyer in: the value read through b.a() under
        // userid is the new user's id, and one order exists for that user.
        assertEquals(userid, b.a().a("userid"));
        assertEquals(1, server.store().orderIds(userid).size());
    }

    @Test
    public void afterPaymentBookNowSafeFormAndCouponShare() {
        String userid = signIn("13800001111", "小明");
        OrderPaymentActivity pay = submit(orderForm("1", 0));
        String orderid = server.store().orderIds(userid).get(0);
        PaySuccessActivity done = paid(pay, orderid);
        while (nextStarted() != null) { } // what was started before this screen
        // 20082 asks about a booking for this order; with no session chosen before buying, no
        // suggestion is shown.
        waitFor("pre-booking answer", () -> server.lastFields("20082") != null);
        assertEquals(orderid, server.lastFields("20082").get("orderid"));
        assertFalse("no suggested session to confirm", done.findViewById(R.id.pay_success_btn_booking_ok).isShown());

        pastDoubleClickGuard();
        done.findViewById(R.id.pay_success_btn_safe_form).performClick();
        Intent safe = nextStarted();
        HealthWriteSafeFormActivity form = Robolectric.buildActivity(HealthWriteSafeFormActivity.class, safe).setup().get();
        // The safety form screen loads the server's safe_form page.
        assertEquals(server.baseUrl() + "static/page/safe_form.html",
                shadowOf((android.webkit.WebView) form.findViewById(R.id.webView_health_safe_form)).getLastLoadedUrl());

        pastDoubleClickGuard();
        done.findViewById(R.id.pay_success_iv_share_coupon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.Button_copy_sharevideo).performClick();
        ClipboardManager clip = (ClipboardManager) done.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(server.baseUrl() + "static/page/share.html", clip.getPrimaryClip().getItemAt(0).getText().toString());

        pastDoubleClickGuard();
        done.findViewById(R.id.pay_success_btn_now_booking).performClick();
        waitFor("booking screen", () -> shadowOf(done).peekNextStartedActivity() != null);
        Intent question = nextStarted(); // a first booking asks the health questions first
        assertEquals(HealthQuestionActivity.class.getName(), question.getComponent().getClassName());
        assertEquals(orderid, server.lastFields("20070").get("orderid"));
        // Result 63 from the health questions lets the success screen go on to the booking screen.
        shadowOf(done).receiveResult(question, 63, null);
        assertTrue(nextStarted().getComponent().getClassName().endsWith(".BookingActivity"));

        done.findViewById(R.id.custom_title_bar_left_icon).performClick();
        // Back from the success screen also finishes with 70.
        assertEquals(70, shadowOf(done).getResultCode());
    }

    /** A session chosen before buying (the booking_* extras the product page hands on) is offered after payment. */
    @Test
    public void sessionChosenBeforeBuyingIsOfferedAfterPayment() {
        String userid = signIn("13800001111", "小明");
        String tomorrow = java.time.LocalDate.now().plusDays(1).toString();
        // booking_date, booking_time and booking_trainer travel through the form and reach the
        // server in 20067.
        OrderPaymentActivity pay = submit(orderForm(new Intent().putExtra("pid", "1").putExtra("gymid", "1")
                .putExtra("booking_date", tomorrow).putExtra("booking_time", "10:00").putExtra("booking_trainer", "11"), 0));
        assertEquals(tomorrow, server.lastFields("20067").get("booking_date"));
        String orderid = server.store().orderIds(userid).get(0);
        // Remaining uses before booking, so the wait below sees exactly one use taken.
        int left = server.store().order(orderid).get("use_left").getAsInt();
        PaySuccessActivity done = paid(pay, orderid);
        waitFor("suggested session", () -> done.findViewById(R.id.pay_success_btn_booking_ok).isShown());
        String shown = texts(done);
        // Trainer 11 is shown by name, with the session running from 10:00 to 11:00 tomorrow.
        assertTrue(shown, shown.contains("王教练") && shown.contains(tomorrow + " 10:00") && shown.contains(tomorrow + " 11:00"));
        pastDoubleClickGuard();
        done.findViewById(R.id.pay_success_btn_booking_ok).performClick();
        waitFor("booked", () -> server.store().order(orderid).get("use_left").getAsInt() == left - 1);
        // Confirming books with trainer 11 through 20070.
        assertEquals("11", server.lastFields("20070").get("trainerid"));
        waitFor("success prompt", () -> ShadowDialog.getLatestDialog() != null
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("预约成功"));

        // a session that is no longer open is only named, with nothing to confirm
        String yesterday = java.time.LocalDate.now().minusDays(1).toString();
        pay = submit(orderForm(new Intent().putExtra("pid", "1").putExtra("gymid", "1")
                .putExtra("booking_date", yesterday).putExtra("booking_time", "10:00").putExtra("booking_trainer", "11"), 0));
        // This is the second order of the test, so it sits at index 1 in orderIds.
        PaySuccessActivity late = paid(pay, server.store().orderIds(userid).get(1));
        waitFor("refused session", () -> texts(late).contains("您选择的时段已不可预约"));
        assertFalse(late.findViewById(R.id.pay_success_btn_booking_ok).isShown());
    }

    /** An order without a type code: the coupon icon is dragged within the screen, and the closed page stops listening. */
    @Test
    public void couponIconDragsOnScreenAndTheClosedPageStopsListening() {
        String userid = signIn("13800001111", "小明");
        OrderPaymentActivity pay = submit(orderForm("1", 0));
        server.store().markPaid(server.store().orderIds(userid).get(0));
        PayEntity entity = (PayEntity) pay.getIntent().getSerializableExtra(UIHelper.KEY_PAY);
        // An empty tid makes this an order without a type code.
        entity.setTid("");
        ActivityController<PaySuccessActivity> page = Robolectric.buildActivity(PaySuccessActivity.class,
                new Intent().putExtra(UIHelper.KEY_PAY, entity)).setup();
        View icon = page.get().findViewById(R.id.pay_success_iv_share_coupon);
        // A width above zero shows that setup laid the icon out, so the drag has real bounds to
        // keep.
        assertTrue(icon.getWidth() > 0);
        // Down at 100,100 and then a move to 110,110 make a 10 pixel drag; afterwards left and top
        // must not be below zero.
        icon.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        icon.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 110, 110, 0));
        assertTrue(icon.getLeft() + "," + icon.getTop(), icon.getLeft() >= 0 && icon.getTop() >= 0);
        destroyWhenAnswered(page);
        // After it is destroyed, the page must no longer be among the need_comment observers.
        assertFalse(KNotificationCenter.defaultCenter().getObservers("need_comment").contains(page.get()));
    }

    private PaySuccessActivity paid(OrderPaymentActivity pay, String orderid) {
        server.store().markPaid(orderid);
        // Starts the success screen for result 60, the way the payment screen would; the intent is
        // then taken from the queue and built into that screen.
        UIHelper.startPaySuccessActivityForResult(pay, (PayEntity) pay.getIntent().getSerializableExtra(UIHelper.KEY_PAY), 60);
        return Robolectric.buildActivity(PaySuccessActivity.class, shadowOf(pay).getNextStartedActivityForResult().intent).setup().get();
    }
}

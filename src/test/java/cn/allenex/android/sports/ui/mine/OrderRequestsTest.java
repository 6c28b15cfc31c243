/*
 * Covers the requests under an order's 更多 popup: extension, invoice with its notice, and refund.
 * Each form is opened from the popup, refused once for a too-short or missing field, then sent,
 * and the store or the popup options are checked afterwards. A used order drops the refund option,
 * and a refund form opened for it anyway closes on the server's refusal.
 */
package cn.allenex.android.sports.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.allenex.android.sports.R;

/** D7 extension, D8 invoice (and its notice), D9 refund: the requests under an order's 更多. */
public class OrderRequestsTest extends OrderTestBase {

    @Test
    public void requestAnExtension() {
        String orderid = order("1", true);
        MyOrderActivity orders = myOrders();
        click(orders, "更多");
        popup("申请延期");
        OrderDelayActivity delay = next(OrderDelayActivity.class);
        // The extension form shows the order id and a fixed 30-day extension.
        waitFor("form", () -> texts(delay).contains(orderid + " | 延期天数 | 30天"));
        click(delay, "提交");
        // A reason under ten characters is refused.
        assertEquals("延期原因不能少于10个字 | ", lastTip());
        ((EditText) delay.findViewById(R.id.editText_reason_delay)).setText("出差一个月，无法按时上课");
        click(delay, "提交");
        waitFor("sent", delay::isFinishing);
        assertEquals("延期申请已提交，请等待审核 | ", lastTip());
        // the open list reloads on the delay's "refreshlist": its 更多 no longer offers the extension
        waitFor("reloaded", () -> !ShadowDialog.getLatestDialog().isShowing());
        // Once reloaded, 更多 offers only invoice and refund, since the extension has been
        // requested.
        click(orders, "更多");
        assertEquals("申请发票 | 申请退款 | ", popupTexts());

        // A freshly built list gives the same options, so the change comes from the server and not
        // only the open screen.
        MyOrderActivity again = myOrders();
        click(again, "更多");
        assertEquals("申请发票 | 申请退款 | ", popupTexts());
    }

    @Test
    public void requestARefund() {
        String orderid = order("1", true);
        MyOrderActivity orders = myOrders();
        click(orders, "更多");
        popup("申请退款");
        OrderRefundActivity refund = next(OrderRefundActivity.class);
        waitFor("form", () -> texts(refund).contains(orderid + " | 退款原因 | 不想要了"));
        refund.findViewById(R.id.imageView_reason_refund).performClick(); // the reason picker
        popup("其他原因");
        popup("确定");
        ((EditText) refund.findViewById(R.id.editText_explain_refund)).setText("no");
        click(refund, "提交");
        // "no" is under ten characters and is refused.
        assertEquals("退款说明至少10个字 | ", lastTip());
        ((EditText) refund.findViewById(R.id.editText_explain_refund)).setText("计划有变，暂时不能上课");
        click(refund, "提交");
        waitFor("sent", () -> popupTexts().contains("退款申请已提交"));
        // The store marks the refund as WAIT once it is sent.
        assertEquals("WAIT", server.store().order(orderid).get("refund").getAsString());
        ImageView close = org.robolectric.Shadows.shadowOf(refund.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.imageview_tipscancle_orderrefund);
        // Closing the confirmation popup through its icon finishes the refund form.
        assertNotNull("the popup's close icon shows", close.getDrawable());
        close.performClick();
        assertTrue(refund.isFinishing());
    }

    @Test
    public void aUsedOrderCannotBeRefunded() {
        String orderid = order("1", true);
        server.store().user(userid).addProperty("need_question", false);
        book(orderid, "10:00");
        MyOrderActivity orders = myOrders();
        click(orders, "更多");
        // After a booking, 更多 no longer offers a refund.
        assertEquals("申请延期 | 申请发票 | ", popupTexts());
        // a list opened before the booking still offered it: the server refuses and the form closes
        OrderRefundActivity refund = Robolectric.buildActivity(OrderRefundActivity.class,
                new Intent().putExtra("orderid", orderid)).setup().get();
        // Built directly with the order id, the refund form closes itself once the server refuses.
        waitFor("refused", refund::isFinishing);
        assertEquals("该订单不支持退款 | ", lastTip());
    }

    @Test
    public void requestAnInvoiceThenReadIt() {
        String orderid = order("1", true);
        // Adds an address for the user, so the invoice form opens with name, phone and address
        // filled.
        addAddress(userid);
        MyOrderActivity orders = myOrders();
        click(orders, "更多");
        popup("申请发票");
        OrderInvoiceActivity invoice = next(OrderInvoiceActivity.class);
        waitFor("form", () -> shown(invoice).contains("小明 | 13800001111 | 北京市 北京市 朝阳区 示例路1号"));
        assertTrue(shown(invoice), shown(invoice).contains("普通发票 | 增值税专用发票 | 发票抬头 | 个人 | 单位 | 发票内容 | 健身服务 | 体育用品 | 发票金额（元） | 3000"));
        click(invoice, "提交");
        // An empty invoice title is refused first.
        assertEquals("发票抬头信息不能为空 | ", lastTip());
        ((EditText) invoice.findViewById(R.id.edittext_name_invoice)).setText("示例科技有限公司");
        assertEquals(View.GONE, invoice.findViewById(R.id.edittext_taxpayerid_invoice).getVisibility()); // 个人: no taxpayer id
        // Choosing 单位 requires a taxpayer id, and submitting without one is refused.
        click(invoice, "单位");
        click(invoice, "提交");
        assertEquals("纳税人识别号不能为空 | ", lastTip());
        ((EditText) invoice.findViewById(R.id.edittext_taxpayerid_invoice)).setText("91110000000000000X");
        EditText price = invoice.findViewById(R.id.textView_price_invoice);
        price.setSelection(price.length());
        // The cursor is placed at the end and four deletes clear "3000" to an empty field.
        keys(price, KeyEvent.KEYCODE_DEL, KeyEvent.KEYCODE_DEL, KeyEvent.KEYCODE_DEL, KeyEvent.KEYCODE_DEL);
        click(invoice, "提交"); // an emptied amount is out of range: nothing is sent
        assertEquals("金额必须在1~3000元之间 | ", lastTip());
        // The refused submit leaves no invoice on the stored order.
        assertNull(server.store().order(orderid).get("invoice"));
        price.setSelection(price.length());
        // A delete on the already empty field, then 4 and 2, leaves "42".
        keys(price, KeyEvent.KEYCODE_DEL, KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_2); // typed over the cleared field
        click(invoice, "提交");
        waitFor("sent", invoice::isFinishing);
        assertEquals("发票申请已提交 | ", lastTip());
        // The form holds 42 and the read-only view later shows 42, while the store records the
        // price as "4200".
        assertEquals("4200", server.store().order(orderid).getAsJsonObject("invoice").get("price").getAsString());

        // The title bar's right control opens the invoice notice.
        invoice.findViewById(R.id.custom_title_bar_right_title).performClick();
        OrderInvoiceNoticeActivity notice = next(OrderInvoiceNoticeActivity.class);
        waitFor("notice", () -> texts(notice).contains("发票须知 | 请仔细阅读以下说明"));

        // the order's details now carry the invoice, shown read-only
        MyOrderActivity list = myOrders();
        ((android.widget.ListView) list.findViewById(R.id.orderlist_mine_order)).performItemClick(null, 0, 0);
        // The single order is at position 0. Its details show the invoice title, and tapping it
        // opens the invoice form read-only.
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        waitFor("details", () -> texts(detail).contains("示例科技有限公司"));
        click(detail, "示例科技有限公司");
        OrderInvoiceActivity readOnly = next(OrderInvoiceActivity.class);
        assertTrue(shown(readOnly), shown(readOnly).contains("普通发票 | 发票抬头 | 单位 | 发票内容 | 健身服务 | 示例科技有限公司 | 纳税人识别号：91110000000000000X | 发票金额（元） | 42 | 发票申请审核中"));
        // The read-only form hides its submit button.
        assertEquals(View.GONE, readOnly.findViewById(R.id.button_commit_invoice).getVisibility());
    }

    /**
     * Sends each key code as a down event followed by an up event, giving one full press per code
     * in the order given.
     */
    private static void keys(View view, int... codes) {
        for (int code : codes) {
            view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
            view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        }
    }
}

/*
 * Tests the store-activity flow. UIHelper opens a list of a given type, a row opens the detail,
 * its button opens the apply form, and the form then goes to payment, finishes with a result code,
 * or refuses with a toast. apply signs in, starts the list from `host`, and returns the apply
 * screen built from the intent the detail started. fill writes a name and mobile into one attendee
 * row, and a second row exists only after the add button is tapped. The last test fills every seat
 * through the app's own apply call before opening the detail screen.
 */
package cn.allenex.android.sports.ui.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.allenex.android.sports.AppTestBase;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.bean.goods.ActiveBean;
import cn.allenex.android.sports.bean.goods.ApplyPersonInfoBean;
import cn.allenex.android.sports.request.api.goods.ZumbaActivitiesApi;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.utils.GsonUtils;
import cn.allenex.android.sports.views.pulltorefresh.PullToRefreshListView;

/** G4: store activities — list (70020), detail (70021), apply (70022), pay (21009/70097; payment stays unpaid). */
public class StoreActivityTest extends AppTestBase {

    /**
     * Bare Activity passed to UIHelper.startActiveActivity as the context that starts the list.
     */
    private Activity host;

    /**
     * Gives the latest toast's joined texts, or "" when none was shown.
     */
    private String toast() {
        return ShadowToast.getLatestToast() == null ? "" : texts(ShadowToast.getLatestToast().getView());
    }

    /** The list of the given type as UIHelper.startActiveActivity opens it, a tap on the activity's row, then apply. */
    private ActiveApplyActivity apply(int type, String listed, String id) {
        // Every path through apply is signed in, so the apply and pay screens run for a signed-in
        // user.
        signIn("13800001111", "小明");
        host = Robolectric.buildActivity(Activity.class).setup().get();
        UIHelper.startActiveActivity(host, type);
        ActiveListActivity list = Robolectric.buildActivity(ActiveListActivity.class, nextStarted()).setup().get();
        waitFor("list", () -> texts(list).contains(listed));
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.recyclerview_zumbaactivies)).getRefreshableView();
        // The loop starts at position 1 and skips position 0. Each later row whose ActiveBean id
        // matches is clicked. If no row matches, nothing starts and opened is null.
        for (int p = 1; p < rows.getCount(); p++) {
            if (id.equals(((ActiveBean) rows.getItemAtPosition(p)).getId())) {
                rows.performItemClick(null, p, p);
            }
        }
        Intent opened = nextStarted();
        assertEquals(ActiveDetailActivity.class.getName(), opened.getComponent().getClassName());
        ActiveDetailActivity detail = Robolectric.buildActivity(ActiveDetailActivity.class, opened).setup().get();
        waitFor("detail", () -> texts(detail).contains("立即报名"));
        detail.findViewById(R.id.button_activedetail).performClick();
        // The one-element array lets the lambda keep the intent it polls for. nextStarted is
        // called on each check until an intent appears.
        Intent[] next = new Intent[1];
        waitFor("apply screen", () -> (next[0] = nextStarted()) != null);
        return Robolectric.buildActivity(ActiveApplyActivity.class, next[0]).setup().get();
    }

    /**
     * Sets the name and mobile fields of attendee row `row`, counted from 0, in the info
     * container.
     */
    private static void fill(ActiveApplyActivity apply, int row, String name, String mobile) {
        ViewGroup rows = apply.findViewById(R.id.ll_infocontainer_applytozumba);
        ((EditText) rows.getChildAt(row).findViewById(R.id.editText_name_applytozumba)).setText(name);
        ((EditText) rows.getChildAt(row).findViewById(R.id.editText_mobile_applytozumba)).setText(mobile);
    }

    @Test
    public void applyForTwoThenPayStaysUnpaid() {
        ActiveApplyActivity apply = apply(1, "尊巴派对", "301");
        // Adds a second attendee row. At 50 each, the total shown becomes 2 × 50 = 100.0.
        apply.findViewById(R.id.imageView_add_applytozumba).performClick();
        assertTrue(texts(apply).contains("2 | ¥50 | ¥100.0"));
        fill(apply, 0, "小明", "13800001111");
        fill(apply, 1, "小红", "13800002222");
        apply.findViewById(R.id.button_commit_applytozumba).performClick();
        Intent[] next = new Intent[1];
        waitFor("pay screen", () -> (next[0] = nextStarted()) != null);
        // The apply request sends every attendee in its datas field, checked here for one value
        // from each row.
        String datas = server.lastFields("70022").get("datas");
        assertTrue(datas, datas.contains("13800001111") && datas.contains("小红"));

        GoodsPayActivity pay = Robolectric.buildActivity(GoodsPayActivity.class, next[0]).setup().get();
        assertTrue(texts(pay).contains("我的订单 | 联系客服 | 合计：¥ | 100 | 数量： | 2"));
        pay.findViewById(R.id.textView_mobile_zumbaorderpay).performClick(); // C7: the number to call
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("400-000-0000 | "));
        // The pay-channel request must have been received before the second pay method is chosen
        // and pay is tapped. The server then records that method as weixin.
        waitFor("pay channels", () -> server.lastFields("21009") != null);
        ((android.widget.RadioButton) pay.findViewById(R.id.radioButton_paymethod2_zumbaorderpay)).setChecked(true);
        pay.findViewById(R.id.button_pay_zumbaorderpay).performClick();
        waitFor("pay request", () -> server.lastFields("70097") != null);
        idleFor(300);
        assertEquals("weixin", server.lastFields("70097").get("method"));
        String orderid = server.lastFields("70097").get("orderid");
        // The stored order keeps paid at 0, because the payment is never completed here.
        assertEquals(0, server.store().order(orderid).get("paid").getAsLong());
        // 61 is the result code a successful free apply sets in freeActivityEndsAtApplySuccess,
        // and the pay screen must not have set it.
        assertTrue(shadowOf(pay).getResultCode() != 61);
    }

    @Test
    public void freeActivityEndsAtApplySuccess() {
        // Type 2 lists the free activity 302, and only one attendee row is used.
        ActiveApplyActivity apply = apply(2, "尊巴教练培训", "302");
        // Validation runs before any request. An empty name and then a short mobile each give a
        // toast, and nothing reaches 70022.
        fill(apply, 0, "", "13800001111");
        apply.findViewById(R.id.button_commit_applytozumba).performClick();
        assertEquals("姓名不能为空 | ", toast());
        assertNull("nothing sent", server.lastFields("70022"));
        fill(apply, 0, "小明", "1380000");
        apply.findViewById(R.id.button_commit_applytozumba).performClick();
        assertEquals("手机格式不正确 | ", toast());

        fill(apply, 0, "小明", "13800001111");
        apply.findViewById(R.id.button_commit_applytozumba).performClick();
        // A free activity finishes the apply screen instead of starting payment, so the wait polls
        // isFinishing.
        waitFor("applied", () -> apply.isFinishing());
        assertEquals("报名成功 | ", toast());
        assertEquals(61, shadowOf(apply).getResultCode());
        assertNull("no payment", nextStarted());
    }

    @Test
    public void aFullActivityShowsWhyOnAGreyButton() {
        List<ApplyPersonInfoBean> people = new ArrayList<>();
        for (int i = 0; i < 10; i++) { // all ten seats of 302, taken through the app's own apply request
            ApplyPersonInfoBean person = new ApplyPersonInfoBean();
            person.setName("学员" + i);
            person.setMobile("1390000000" + i);
            people.add(person);
        }
        // Parameters for action 70022 on target 302, with the ten people as JSON content, sent as
        // a second user.
        RequestParams p = new RequestParams();
        p.setAction("70022");
        p.setSecretString("70022");
        p.setTargetId("302");
        p.setUser_id(signIn("13800002222", "小红"));
        p.setContent(GsonUtils.toJsonFromList(people));
        // done is set in the callback whatever ok is, so the wait ends on any answer. The full
        // state is then checked on the detail screen.
        boolean[] done = new boolean[1];
        ZumbaActivitiesApi.applyAttendActive(RuntimeEnvironment.getApplication(), p, (ok, code, msg, data) -> done[0] = true);
        waitFor("seats taken", () -> done[0]);

        // The first user, who holds no seat, now opens the detail.
        signIn("13800001111", "小明");
        // Opened directly by an intent with the id and title extras.
        ActiveDetailActivity detail = Robolectric.buildActivity(ActiveDetailActivity.class,
                new Intent().putExtra("id", "302").putExtra("title", "尊巴教练培训")).setup().get();
        waitFor("detail", () -> texts(detail).contains("名额已满"));
        TextView button = detail.findViewById(R.id.button_activedetail);
        assertEquals(View.VISIBLE, button.getVisibility());
        // A full activity greys the button text, but the button stays visible and can still be
        // tapped, and the tap explains the refusal in a toast.
        assertEquals(detail.getResources().getColor(R.color.bg_list_gray), button.getCurrentTextColor());
        button.performClick();
        waitFor("reason", () -> toast().equals("暂不能报名 | "));
        assertNull("no apply screen", nextStarted());
    }
}

/*
 * Drives the health centre and the measure screens it opens through Robolectric, against the test
 * server and store of OrderTestBase. openHealth builds the dashboard for a signed-in user. start
 * consumes the next started intent, checks its class and builds that screen from it, so each
 * navigation step is asserted. editing opens a measure screen through
 * UIHelper.startHealthActivity. Tests then read view texts, the latest toast and popup, and the
 * fields the server recorded under request codes such as 20079, 60043, 60045 and 60047.
 */
package cn.allenex.android.sports.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.HealthBean;
import cn.allenex.android.sports.request.api.HealthApi;
import cn.allenex.android.sports.ui.UIHelper;

/** G5: the health centre (20094) and what it opens — base data with wheel pickers, intake form, fitness test, posture, training records. */
public class HealthCentreTest extends OrderTestBase {

    /**
     * Set only by openHealth. Tests that go through editing leave it null.
     */
    private HealthActivity health;

    /**
     * Signs in only when no user is set yet, so a test that already signed in keeps its userid. It
     * then waits for the user's name on the dashboard, which means the health data has loaded.
     */
    private void openHealth() {
        if (userid == null) userid = signIn("13800001111", "小明");
        health = Robolectric.buildActivity(HealthActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HealthActivity.class)).setup().get();
        waitFor("dashboard", () -> texts(health).contains("小明"));
    }

    /**
     * Building the screen from the very intent that was started carries its extras along exactly
     * as the caller set them.
     */
    private <T extends Activity> T start(Class<T> screen) {
        Intent next = nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** A measure screen in its editing mode, opened as UIHelper.startHealthActivity does for one's own data. */
    private <T extends Activity> T editing(Class<T> screen) {
        // Signs in on every call, unlike openHealth, so two editing calls in one test both run as
        // the same account.
        userid = signIn("13800001111", "小明");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        UIHelper.startHealthActivity(caller, screen, caller.getClass().toString(), "");
        return start(screen);
    }

    /**
     * Gives "" instead of null when no toast has been shown, so equals and contains calls on the
     * result cannot throw. The texts() rendering explains the trailing " | " in the expected
     * toasts.
     */
    private static String toast() {
        return ShadowToast.getLatestToast() == null ? "" : texts(ShadowToast.getLatestToast().getView());
    }

    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * Depth-first search that checks the view itself, then its children in order, and returns the
     * first TextView whose whole text equals text. It returns null when nothing matches.
     */
    private static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    @Test
    public void baseDataFromWheelPickersUpdatesTheDashboard() {
        openHealth();
        // With no base data stored yet, the BMI line asks the user to complete it.
        assertTrue(texts(health).contains("BMI：请完善身体数据"));
        assertTrue("the entry can be tapped", health.findViewById(R.id.health_base_info_layout_container).getHeight() > 0);
        health.findViewById(R.id.health_base_info_layout_container).performClick();
        HealthBaseDataActivity base = start(HealthBaseDataActivity.class);
        // Waits until request 20078 has been recorded, then idles briefly so the loaded values are
        // in place before the tiles are tapped.
        waitFor("base data", () -> server.lastFields("20078") != null);
        idleFor(100);
        // A single tap on the sex tile selects 男, which reaches the server as sex "1".
        base.findViewById(R.id.rl_health_sex).performClick();
        // Each of these tiles opens a wheel popup. Confirming it at once takes the wheel's preset
        // value.
        for (int tile : new int[]{R.id.rl_health_height, R.id.rl_health_weight, R.id.rl_health_birthday}) {
            base.findViewById(tile).performClick();
            idleFor(100);
            popup().findViewById(R.id.tv_completed).performClick(); // the wheels' preset: 170cm, 60kg
        }
        assertTrue(texts(base).contains("男 | 身高 | 170cm | 体重 | 60kg"));
        base.findViewById(R.id.tv_save).performClick();
        waitFor("saved", base::isFinishing);
        Map<String, String> sent = server.lastFields("20079");
        // The three sent fields are joined with "|" so that a failure shows all of them together.
        assertEquals("170|60|1", sent.get("height") + "|" + sent.get("weight") + "|" + sent.get("sex"));
        // HealthBaseDataActivity finishes with result code 38, and that same code is fed to the
        // dashboard just below.
        assertEquals(38, shadowOf(base).getResultCode());

        // Robolectric does not pass results between separately built activities, so the dashboard
        // receives code 38 by hand and reloads.
        shadowOf(health).receiveResult(new Intent(health, HealthBaseDataActivity.class), 38, null);
        // 60 kg / (1.70 m × 1.70 m) = 60 / 2.89 ≈ 20.76, shown to one decimal as 20.8.
        waitFor("reloaded", () -> texts(health).contains("BMI：20.8"));

        health.findViewById(R.id.health_btn_personal).performClick();
        MeasureBodyHealth form = start(MeasureBodyHealth.class);
        // The personal form opened from the dashboard hides its commit button.
        assertEquals("read-only from the health centre", View.GONE, form.findViewById(R.id.button_commit_bodyhealth).getVisibility());
    }

    @Test
    public void couponIsClaimedOnce() {
        openHealth();
        ViewGroup coupons = health.findViewById(R.id.layout_coupon_ticket_inflater);
        // Taps the same coupon twice: the first round expects the claimed toast, the second the
        // already-claimed one. The toast is reset between rounds so the second wait cannot match
        // the first toast.
        for (String expected : new String[]{"领取成功，已放入您的账户 | ", "您已领取过该券 | "}) {
            coupons.getChildAt(0).performClick();
            dialogOk();
            waitFor("claimed", () -> server.lastFields("20123") != null && toast().equals(expected));
            ShadowToast.reset();
        }
        // The coupon id sent in the last 20123 request is q1.
        assertEquals("q1", server.lastFields("20123").get("cid"));
    }

    @Test
    public void intakeFormRefusesAMissingFieldThenSaves() {
        MeasureBodyHealth form = editing(MeasureBodyHealth.class);
        // The phone number appearing shows the form has been filled from the account.
        waitFor("form", () -> texts(form).contains("13800001111"));
        ((EditText) form.findViewById(R.id.editText_name_bodyhealth)).setText("");
        // Commit checks the required fields in a fixed order: name, then test time, then coach.
        // Each one is filled in turn to reach the next refusal toast.
        form.findViewById(R.id.button_commit_bodyhealth).performClick();
        assertEquals("姓名不能为空 | ", toast());
        ((EditText) form.findViewById(R.id.editText_name_bodyhealth)).setText("小明");
        form.findViewById(R.id.button_commit_bodyhealth).performClick();
        assertEquals("体测时间不能为空 | ", toast());
        ((EditText) form.findViewById(R.id.editText_hobby_bodyhealth)).setText("2026.12.17");
        form.findViewById(R.id.button_commit_bodyhealth).performClick();
        assertEquals("您的责任教练不能为空 | ", toast());
        // None of the refused commits sent request 60043.
        assertNull("nothing sent", server.lastFields("60043"));

        form.findViewById(R.id.imageView_coach_bodyhealth).performClick();
        // The coach popup's OK control is not shown, so picking a coach is a single grid-item tap.
        assertFalse("a tap picks the coach", popup().findViewById(R.id.textview_ok_popupwindow_bh).isShown());
        ((GridView) popup().findViewById(R.id.gridView_popwindow_bodymeasure)).performItemClick(null, 0, 0);
        form.findViewById(R.id.checkBox_agree_bodyhealth).performClick();
        form.findViewById(R.id.button_commit_bodyhealth).performClick();
        waitFor("saved", form::isFinishing);
        // Ticking the agreement box is sent as agreement "yes", and the picked coach as a
        // non-empty first_trainer.
        assertEquals("yes", server.lastFields("60043").get("agreement"));
        assertTrue(server.lastFields("60043").get("first_trainer").length() > 0);
    }

    @Test
    public void fitnessTestAndPostureNeedAValueThenSave() {
        MeasureTestRecordActivity test = editing(MeasureTestRecordActivity.class);
        waitFor("test table", () -> texts(test).contains("俯卧撑"));
        // An empty table is refused with a toast, and the screen stays open.
        test.findViewById(R.id.button_commit_testrecord).performClick();
        waitFor("refused", () -> toast().contains("请至少填写一项"));
        assertTrue(!test.isFinishing());
        // Writes 65 into the first editable cell of the table. That value must then appear among
        // the fields of request 60045.
        firstEditable(test.findViewById(R.id.ll_tables_testrecord)).setText("65");
        test.findViewById(R.id.button_commit_testrecord).performClick();
        waitFor("test saved", test::isFinishing);
        assertTrue(server.lastFields("60045").containsValue("65"));

        MeasurePostureActivity posture = editing(MeasurePostureActivity.class);
        waitFor("posture", () -> texts(posture).contains("高低肩"));
        // The option is found by its label text after a brief idle and tapped. The label itself is
        // what request 60047 carries.
        idleFor(100);
        withText(posture.getWindow().getDecorView(), "高低肩").performClick();
        posture.findViewById(R.id.button_commit_posture).performClick();
        waitFor("posture saved", posture::isFinishing);
        assertTrue(server.lastFields("60047").containsValue("高低肩"));
    }

    @Test
    public void aPostureChoiceTakenBackStaysReadable() {
        MeasurePostureActivity posture = editing(MeasurePostureActivity.class);
        waitFor("posture", () -> texts(posture).contains("高低肩"));
        idleFor(100);
        TextView first = (TextView) withText(posture.getWindow().getDecorView(), "高低肩");
        // After 高低肩 is tapped and then 圆肩, the 高低肩 label's text colour must differ from the white
        // colour resource.
        first.performClick();
        withText(posture.getWindow().getDecorView(), "圆肩").performClick();
        assertNotEquals("the dropped choice's label is not white on the white circle",
                posture.getResources().getColor(R.color.white), first.getCurrentTextColor());
    }

    @Test
    public void aStoredFirstOfJanuaryBirthdayIsWhatThePickerOpensOn() {
        userid = signIn("13800001111", "小明");
        // Stores the base data directly through HealthApi. The callback flips a one-element array
        // because the lambda cannot assign a local variable.
        HealthBean stored = new HealthBean();
        stored.sethHeight("170");
        stored.sethWeight("60");
        stored.sethSex("1");
        stored.sethBirthday("1990.1.1");
        boolean[] done = new boolean[1];
        HealthApi.setHealthUserInfo(stored, (ok, code, msg) -> done[0] = true);
        waitFor("stored", () -> done[0]);
        HealthBaseDataActivity base = Robolectric.buildActivity(HealthBaseDataActivity.class).setup().get();
        // The stored "1990.1.1" is displayed zero-padded as "1990.01.01".
        waitFor("base data", () -> texts(base).contains("1990.01.01"));
        base.findViewById(R.id.rl_health_birthday).performClick();
        idleFor(100);
        popup().findViewById(R.id.tv_completed).performClick(); // confirmed without scrolling
        // Confirming without scrolling must keep 1990.01.01, which shows the picker opened on the
        // stored day.
        assertTrue(texts(base), texts(base).contains("1990.01.01"));
    }

    /**
     * Same depth-first walk as withText, but returns the first EditText that is focusable in touch
     * mode, skipping non-editable ones. It returns null when there is none.
     */
    private static EditText firstEditable(View v) {
        if (v instanceof EditText && v.isFocusableInTouchMode()) return (EditText) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = firstEditable(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        return null;
    }

    @Test
    public void pastSessionsAreTrainingRecordsThatOpenTheirPlan() {
        // Books the paid course at 10:00, then moves the store clock 3 × 24 × 3600 × 1000 =
        // 259,200,000 ms (three days). The session is then in the past and lists as a training
        // record.
        book(order("1", true), "10:00");
        server.store().advance(3L * 24 * 3600 * 1000);
        openHealth();
        assertTrue(texts(health).contains("训练记录 | 私人教练课 | 上课时间："));
        health.findViewById(R.id.health_txt_record_more).performClick();
        HealthRecordListActivity records = start(HealthRecordListActivity.class);
        waitFor("records", () -> texts(records).contains("王教练"));
        ListView list = records.findViewById(R.id.mLvRecordList);
        list.performItemClick(null, 1, 1); // row 0 is the list's header
        TrainingCourseDetailsActivity plan = start(TrainingCourseDetailsActivity.class);
        waitFor("plan", () -> texts(plan).contains("深蹲"));
        // The plan opened from the records list is requested with scene "health".
        assertEquals("health", server.lastFields("60024").get("scene"));
        assertTrue(texts(plan).contains("王教练 | 60分钟"));
    }
}

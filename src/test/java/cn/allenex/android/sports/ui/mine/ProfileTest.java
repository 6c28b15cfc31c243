/*
 * Drives the mine tab's profile, avatar, mobile, feedback and about screens through Robolectric
 * and checks what each one sends to and stores on the test server. Most tests begin with mineTab,
 * which signs in and opens the mine tab on a new HomeActivity. profile and fromMineRow then go one
 * screen further, building the activity from the intent the tab started. Results are read in three
 * ways: the latest toast through tip, the server's store or last request fields, and the views
 * themselves. userid and home are set by mineTab and read later by the test that called it.
 */
package cn.allenex.android.sports.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonArray;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.allenex.android.sports.AppTestBase;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.ui.HomeActivity;
import cn.allenex.android.sports.utils.ImageUtils;

import com.android.green.a.b;

/** E1-E5: the mine tab's profile, avatar, mobile, feedback and about screens against the server. */
public class ProfileTest extends AppTestBase {

    /**
     * Key of the signed-in user's record in server.store(). mineTab sets it, or the test's own
     * signIn call does.
     */
    private String userid;
    /**
     * Kept so the avatar test can check, after the profile screen has uploaded, that the mine tab
     * of this same HomeActivity shows the new picture.
     */
    private HomeActivity home;

    private HomeActivity mineTab() {
        // Each call signs in as 13800001111 / 小明, so the later waits on "13800001111" and "小明"
        // depend on these two values.
        userid = signIn("13800001111", "小明");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((RadioButton) home.findViewById(R.id.home_rdo_mine)).performClick();
        // The name appears only once the mine tab has loaded the user, so rows and header taps
        // after this see filled data.
        waitFor("mine", () -> texts(home).contains("小明"));
        // Calls nextStarted until it returns null. Later nextStarted calls then see only screens
        // started by the test's own clicks, not any the home screen started while loading.
        while (nextStarted() != null) { }
        return home;
    }

    /** Mine tab header tap -> the profile screen, filled from 21003. */
    private EditUserInfoActivity profile() {
        ((View) mineTab().findViewById(R.id.minefragment_header_tv_name).getParent()).performClick();
        // The header tap is expected to start the profile screen; its intent is built into a real
        // activity here.
        Intent next = nextStarted();
        EditUserInfoActivity edit = Robolectric.buildActivity(EditUserInfoActivity.class, next).setup().get();
        // The phone field shows the signed-in mobile only after the profile request has answered,
        // so the form is filled before the test edits it.
        waitFor("profile", () -> "13800001111".contentEquals(((TextView) edit.findViewById(R.id.edit_user_info_txt_phone)).getText()));
        return edit;
    }

    /**
     * Clicks the row by its index in the list and builds whatever screen that click started. The
     * row must already be laid out once mineTab returns.
     */
    private <T extends Activity> T fromMineRow(String title, Class<T> screen) {
        ListView list = mineTab().findViewById(R.id.mine_refreshlistview);
        int row = rowOf(list, title);
        list.performItemClick(list.getChildAt(row), row, 0);
        return Robolectric.buildActivity(screen, nextStarted()).setup().get();
    }

    /**
     * Removes the " | " separators that texts puts between views, so a toast made of several views
     * compares as one string. It returns "" when no toast was shown.
     */
    private static String tip() {
        return ShadowToast.getLatestToast() == null ? "" : texts(ShadowToast.getLatestToast().getView()).replace(" | ", "");
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void editProfileSavesFields() {
        EditUserInfoActivity edit = profile();
        assertEquals("小明", ((EditText) edit.findViewById(R.id.edit_user_info_txt_name)).getText().toString());
        // Changes four fields (name, gender, email, job number). The assertion below reads all
        // four back from the server joined by "|".
        type(edit, R.id.edit_user_info_txt_name, "小红");
        ((RadioButton) edit.findViewById(R.id.edit_user_info_radio_woman)).performClick();
        type(edit, R.id.edit_user_info_txt_email, "xh@example.com");
        type(edit, R.id.edit_user_info_txt_job_number, "E007");
        edit.findViewById(R.id.edit_user_info_btn_commit).performClick();
        // The screen finishes only after the save succeeds, so the tip and the server record are
        // checked after this wait.
        waitFor("saved", edit::isFinishing);
        assertEquals("保存成功", tip());
        com.google.gson.JsonObject u = server.store().user(userid);
        assertEquals("小红|女|xh@example.com|E007", u.get("username").getAsString() + "|" + u.get("gender").getAsString()
                + "|" + u.get("email").getAsString() + "|" + u.get("employee_no").getAsString());
    }

    @Test
    public void onlyListedFieldsEditableAndNameRequired() {
        // A second user whose server record lists only "username" under can_edit, so every other
        // field should come up locked.
        userid = signIn("13800002222", "小李");
        JsonArray canEdit = new JsonArray();
        canEdit.add("username");
        server.store().user(userid).add("can_edit", canEdit);
        // Built without an intent, unlike profile(), to show that the screen loads the signed-in
        // user by itself.
        EditUserInfoActivity edit = Robolectric.buildActivity(EditUserInfoActivity.class).setup().get();
        waitFor("profile", () -> "13800002222".contentEquals(((TextView) edit.findViewById(R.id.edit_user_info_txt_phone)).getText()));
        assertTrue(edit.findViewById(R.id.edit_user_info_txt_name).isFocusable());
        assertFalse(edit.findViewById(R.id.edit_user_info_txt_email).isFocusable());
        assertEquals(View.GONE, edit.findViewById(R.id.edit_user_info_iv_company).getVisibility());
        // A height above zero means the name row's icon was laid out and shown, while the company
        // icon above is GONE.
        assertTrue(edit.findViewById(R.id.edit_user_info_iv_name).getHeight() > 0);
        edit.findViewById(R.id.edit_layout_mobile).performClick();
        // nextStarted returning null shows that the tap on the locked mobile row started no
        // screen.
        assertNull(nextStarted()); // mobile is locked
        ((RadioButton) edit.findViewById(R.id.edit_user_info_radio_woman)).performClick();
        assertEquals("男", edit.userInfoBean.getGender()); // gender is locked

        // Clears the one editable field. The empty name must be refused locally with a tip, and
        // server.lastFields("21004") staying null shows no save request went out.
        type(edit, R.id.edit_user_info_txt_name, "");
        edit.findViewById(R.id.edit_user_info_btn_commit).performClick();
        assertEquals("请输入真实姓名", tip());
        assertNull(server.lastFields("21004"));
    }

    @Test
    public void avatarFromAlbumIsUploadedAndShownOnMineTab() throws Exception {
        EditUserInfoActivity edit = profile();
        // Tapping the icon opens a popup; its pick-photo button should start an ACTION_PICK
        // intent.
        edit.findViewById(R.id.minefragment_header_iv_icon).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_pick_photo).performClick();
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        // A real 64x48 PNG in the cache dir, returned below as the album's result URI, so the app
        // has an actual image to read and upload.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload is done once the server's headpic contains "/static/upload/".
        waitFor("upload", () -> server.store().user(userid).get("headpic").getAsString().contains("/static/upload/"));
        String url = server.store().user(userid).get("headpic").getAsString();
        // b.a().a("headpic") returns the locally stored value for that key, or "". The wait ends
        // when the app has saved the new URL there too.
        waitFor("stored", () -> url.equals(b.a().a("headpic")));
        assertEquals("上传成功", tip());
        ImageView mineIcon = home.findViewById(R.id.minefragment_header_iv_icon);
        // The mine tab of the HomeActivity built by mineTab must have been asked to load the same
        // URL.
        assertEquals(url, glideModel(mineIcon));
    }

    @Test
    public void cameraPhotoIsUploadedAndEmptyPickRefused() throws Exception {
        EditUserInfoActivity edit = profile();
        // The permission is granted before the tap so the take-photo button goes on to start the
        // camera intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        edit.findViewById(R.id.minefragment_header).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_take_photo).performClick();
        Intent camera = nextStarted();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera result below carries no data, so the image is written to
        // ImageUtils.getCameraPath(edit), the path the app reads after capture.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", new File(ImageUtils.getCameraPath(edit)));
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor("upload", () -> server.store().user(userid).get("headpic").getAsString().contains("/static/upload/"));

        edit.findViewById(R.id.minefragment_header).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_pick_photo).performClick();
        // An empty result Intent has no data URI, which must be refused with a tip.
        shadowOf(edit).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent()); // the album gave no picture
        assertEquals("您尚未做任何操作，不允许提交", tip());
    }

    @Test
    public void changeMobileWithSmsCode() {
        EditUserInfoActivity edit = profile();
        edit.findViewById(R.id.edit_layout_mobile).performClick();
        Intent next = nextStarted();
        EditUserMobileActivity mobile = Robolectric.buildActivity(EditUserMobileActivity.class, next).setup().get();
        assertTrue(texts(mobile).contains("获取验证码"));
        type(mobile, R.id.edt_mobile, "13900009999");
        mobile.findViewById(R.id.tv_modify_phone_code).performClick();
        // The code must be stored on the server and the button no longer clickable, which shows
        // the countdown has started.
        waitFor("sms", () -> server.store().lastSmsCode("13900009999") != null
                && !mobile.findViewById(R.id.tv_modify_phone_code).isClickable()); // counting down
        // 000000 is sent as a wrong code. The assertion after the wait checks that the screen then
        // empties the mobile field, so the number has to be typed again.
        type(mobile, R.id.edt_code, "000000");
        mobile.findViewById(R.id.custom_title_bar_right_title).performClick();
        waitFor("wrong code", () -> tip().equals("验证码错误或已过期"));
        assertEquals("", ((EditText) mobile.findViewById(R.id.edt_mobile)).getText().toString());

        type(mobile, R.id.edt_mobile, "13900009999");
        mobile.findViewById(R.id.tv_modify_phone_code).performClick();
        waitFor("code sent", () -> !mobile.findViewById(R.id.tv_modify_phone_code).isClickable()); // counting down
        // The real code is read back from the server's store for that number.
        type(mobile, R.id.edt_code, server.store().lastSmsCode("13900009999"));
        mobile.findViewById(R.id.custom_title_bar_right_title).performClick();
        waitFor("changed", mobile::isFinishing);
        assertEquals("13900009999", server.store().user(userid).get("mobile").getAsString());
        // Passes the mobile screen's result to the profile screen by hand. The phone field must
        // then show the new number, compared with spaces removed.
        shadowOf(edit).receiveResult(next, shadowOf(mobile).getResultCode(), shadowOf(mobile).getResultIntent());
        assertEquals("13900009999", ((TextView) edit.findViewById(R.id.edit_user_info_txt_phone)).getText().toString().replace(" ", ""));
    }

    @Test
    public void feedbackFormFromServerRefusesBadContact() {
        FeedBackActivity feedback = fromMineRow("意见反馈", FeedBackActivity.class);
        // The hint comes from the server's form, so this wait shows the form has loaded.
        waitFor("form", () -> "请写下您的意见或建议".equals(String.valueOf(((EditText) feedback.findViewById(R.id.editText_advice_bfeedback)).getHint())));
        type(feedback, R.id.editText_advice_bfeedback, "希望增加游泳课");
        // "希望增加游泳课" is 7 characters, so the counter reads 7/200字.
        assertEquals("7/200字", ((TextView) feedback.findViewById(R.id.textView_words_bfeedback)).getText().toString());
        type(feedback, R.id.editText_mobile_bfeedback, "12345");
        feedback.findViewById(R.id.button_commit_bfeedback).performClick();
        // "12345" is neither a mobile number nor an email address, so it is refused before any
        // request. The email address given next is accepted, and the 90029 request carries both
        // fields.
        assertEquals("手机号或邮箱格式不正确", tip());
        type(feedback, R.id.editText_mobile_bfeedback, "me@example.com");
        feedback.findViewById(R.id.button_commit_bfeedback).performClick();
        waitFor("sent", feedback::isFinishing);
        assertEquals("希望增加游泳课|me@example.com", server.lastFields("90029").get("content") + "|" + server.lastFields("90029").get("contact"));
    }

    @Test
    public void disclaimerAndCurrentVersion() {
        // Both rows open ExceptionsActivity; each screen's text shows which content the row passed
        // to it.
        ExceptionsActivity disclaimer = fromMineRow("免责条款", ExceptionsActivity.class);
        assertTrue(texts(disclaimer).contains("免责条款：用户在使用本应用"));
        ExceptionsActivity version = fromMineRow("当前版本", ExceptionsActivity.class);
        assertTrue(texts(version).contains("柠檬运动 V3.5"));
        assertTrue(texts(version).contains("当前版本"));
    }

    @Test
    public void withoutAnOrderEachMineRowKeepsItsIcon() {
        // This user has no order, so once loaded the list drops the 我的订单 row but keeps 我的预约.
        ListView list = mineTab().findViewById(R.id.mine_refreshlistview);
        waitFor("order row dropped", () -> rowOf(list, "我的订单") < 0 && rowOf(list, "我的预约") >= 0);
        ImageView icon = list.getChildAt(rowOf(list, "我的预约")).findViewById(R.id.minefragment_item_iv_flag);
        // The 我的预约 row, now at a new position, must still carry its own mine_booking icon and not
        // the icon of the row that was removed.
        assertEquals(R.mipmap.mine_booking, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    /** What Glide was last asked to load into an image view. */
    static Object glideModel(ImageView view) throws Exception {
        // Glide keeps its request in the view's tag; the private "model" field is read through
        // reflection to get what was loaded.
        Object request = view.getTag();
        Field f = request.getClass().getDeclaredField("model");
        f.setAccessible(true);
        return f.get(request);
    }
}

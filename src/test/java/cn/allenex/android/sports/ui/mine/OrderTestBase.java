package cn.allenex.android.sports.ui.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.allenex.android.sports.AppTestBase;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.booking.SubmitBookingEntity;
import cn.allenex.android.sports.bean.order.SubmitOrderEntity;
import cn.allenex.android.sports.request.api.BookingApi;
import cn.allenex.android.sports.request.api.OrderApi;
import cn.allenex.android.sports.ui.HomeActivity;

/** Orders made through the app's own order request (20067), and the way to 我的订单 from the mine tab. */
public abstract class OrderTestBase extends AppTestBase {

    protected String userid;

    /** Signs in and orders product pid at its first price through 20067; paid = marked paid on the server. */
    protected String order(String pid, boolean paid) {
        if (userid == null) {
            userid = signIn("13800001111", "小明");
        }
        SubmitOrderEntity e = new SubmitOrderEntity();
        e.setUserid(userid);
        e.setPid(pid);
        e.setName("小明");
        e.setMobile("13800001111");
        e.setCount("1");
        e.setComefrom("android");
        final String[] id = new String[1];
        OrderApi.submitOrder(e, (ok, code, msg, data) -> id[0] = ok ? data.getString("orderid") : "fail " + msg);
        waitFor("order", () -> id[0] != null);
        if (paid) {
            server.store().markPaid(id[0]);
        }
        return id[0];
    }

    /** Home → mine tab → 我的订单, once its rows have arrived. */
    protected MyOrderActivity myOrders() {
        MyOrderActivity a = openFromMine("我的订单", MyOrderActivity.class);
        waitFor("my orders", () -> texts(a).contains("共1份"));
        return a;
    }

    /** Home → mine tab → the row titled title; returns the screen it opens. */
    protected <T extends Activity> T openFromMine(String title, Class<T> screen) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((RadioButton) home.findViewById(R.id.home_rdo_mine)).performClick();
        waitFor("mine rows", () -> rowOf(home.findViewById(R.id.mine_refreshlistview), title) >= 0);
        ListView list = home.findViewById(R.id.mine_refreshlistview);
        int row = rowOf(list, title);
        list.performItemClick(list.getChildAt(row), row, 0);
        return next(screen);
    }

    /** The first shown view under root that is a TextView with this text (or null). */
    protected static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** What the screen shows once laid out (lists and grids make their rows in layout). */
    protected static String shown(Activity a) {
        return shown(a.getWindow().getDecorView());
    }

    private static String shown(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return texts(root);
    }

    /** Clicks the first shown text under the activity's window. */
    protected static void click(Activity a, String text) {
        click(a.getWindow().getDecorView(), text);
    }

    private static void click(View root, String text) {
        shown(root);
        TextView v = find(root, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" in " + texts(root));
        }
        View target = v;
        while (!target.isClickable() && target.getParent() instanceof View) {
            if (target.getParent() instanceof AdapterView) { // a row or cell of a list / grid
                AdapterView<?> list = (AdapterView<?>) target.getParent();
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                idle();
                return;
            }
            target = (View) target.getParent(); // a touch goes to the nearest view that takes clicks
        }
        target.performClick();
        idle();
    }

    /** The text of the last tip (toast) shown. */
    protected static String lastTip() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) {
            return "";
        }
        return t.getView() != null ? texts(t.getView()) : ShadowToast.getTextOfLatestToast();
    }

    /** The intent of the screen next() built last (to deliver its result to the caller). */
    protected static Intent started;

    /** Builds the next screen the app started, which must be of class screen. */
    protected static <T extends Activity> T next(Class<T> screen) {
        Intent i = nextStarted();
        started = i;
        if (i == null || !screen.getName().equals(i.getComponent().getClassName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + ", started " + i);
        }
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    /** Books a session of a paid order through the app's booking request (20070, submit): gym 1, trainer 11, tomorrow at time. */
    protected void book(String orderid, String time) {
        SubmitBookingEntity e = new SubmitBookingEntity();
        e.setUserid(userid);
        e.setOrderid(orderid);
        e.setGymid("1");
        e.setTrainerid("11");
        e.setDate(java.time.LocalDate.now().plusDays(1).toString());
        e.setTime(time);
        final String[] msg = new String[1];
        BookingApi.getBookingData(2, e, (ok, code, m, data) -> msg[0] = ok ? "" : m);
        waitFor("booking", () -> msg[0] != null);
        if (!msg[0].isEmpty()) {
            throw new AssertionError(msg[0]);
        }
    }

    /** Clicks a text in the popup window shown last. */
    protected static void popup(String text) {
        PopupWindow p = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (p == null || !p.isShowing()) {
            throw new AssertionError("no popup for \"" + text + "\"");
        }
        click(p.getContentView(), text);
    }

    /** Texts of the popup window shown last. */
    protected static String popupTexts() {
        PopupWindow p = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p == null || !p.isShowing() ? "" : texts(p.getContentView());
    }

    /** Texts of the dialog shown last. */
    protected static String dialogTexts() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? "" : texts(d.getWindow().getDecorView());
    }

    /** Clicks the positive button of the dialog shown last. */
    protected static void dialogOk() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        idle();
    }
}

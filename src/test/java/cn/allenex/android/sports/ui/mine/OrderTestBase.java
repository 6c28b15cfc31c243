package cn.allenex.android.sports.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import org.robolectric.Robolectric;

import cn.allenex.android.sports.AppTestBase;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.KeyValueBean;
import cn.allenex.android.sports.bean.order.SubmitOrderEntity;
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

    /** Home → mine tab → the row titled title; returns the screen it opens. */
    protected <T extends Activity> T openFromMine(String title, Class<T> screen) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((RadioButton) home.findViewById(R.id.home_rdo_mine)).performClick();
        waitFor("mine rows", () -> rowOf(home.findViewById(R.id.mine_refreshlistview), title) >= 0);
        ListView list = home.findViewById(R.id.mine_refreshlistview);
        int row = rowOf(list, title);
        list.performItemClick(list.getChildAt(row), row, 0);
        Intent next = nextStarted();
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static int rowOf(ListView list, String title) {
        if (list == null) {
            return -1;
        }
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            if (v.getTag() instanceof KeyValueBean && title.equals(((KeyValueBean) v.getTag()).getTitle())) {
                return i;
            }
        }
        return -1;
    }
}

package cn.allenex.android.sports.ui.find;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import cn.allenex.android.sports.AppTestBase;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.views.pulltorefresh.PullToRefreshGridView;

public class ShopTest extends AppTestBase {

    @Test
    public void explore() {
        signIn("13800001111", "小明");
        GoodsListActivity l = Robolectric.buildActivity(GoodsListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class)).setup().get();
        waitFor("goods", () -> texts(l).contains("运动T恤"));
        System.out.println("L0: " + texts(l));
        GridView grid = ((PullToRefreshGridView) l.findViewById(R.id.goodslist_refreshgridview)).getRefreshableView();
        shadowOf(grid).populateItems();
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent di = nextStarted();
        System.out.println("L1: " + di + di.getExtras());
        GoodsDetailActivity d = Robolectric.buildActivity(GoodsDetailActivity.class, di).setup().get();
        waitFor("detail", () -> texts(d).contains("运动T恤"));
        System.out.println("D0: " + texts(d));
        d.findViewById(R.id.button_buynow_zumbastore).performClick();
        PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View pv = pw.getContentView();
        System.out.println("P0: " + pw.isShowing() + " " + texts(pv));
        ViewGroup row = (ViewGroup) ((ViewGroup) pv.findViewById(R.id.linearlayout_choose_container_popupwindow)).getChildAt(0);
        row.getChildAt(1).performClick();
        System.out.println("P1: " + texts(pv));
        pv.findViewById(R.id.button_commit_popupwindow).performClick();
        Intent ci = nextStarted();
        System.out.println("C: " + ci + ci.getExtras());
        GoodsOrderConfirmActivity c = Robolectric.buildActivity(GoodsOrderConfirmActivity.class, ci).setup().get();
        waitFor("confirm", () -> server.lastFields("70088") != null);
        idleFor(500);
        System.out.println("C0: " + texts(c));
    }
}

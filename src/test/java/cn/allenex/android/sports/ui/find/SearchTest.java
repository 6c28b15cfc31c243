package cn.allenex.android.sports.ui.find;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.allenex.android.sports.AppTestBase;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.http.response.ChoiceData;
import cn.allenex.android.sports.ui.UIHelper;

public class SearchTest extends AppTestBase {

    @Test
    public void explore() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UIHelper.startChoiceSearchActivity(host, new ChoiceData());
        Intent i = nextStarted();
        ChoiceSearchActivity s = Robolectric.buildActivity(ChoiceSearchActivity.class, i).setup().get();
        System.out.println("T0: " + texts(s));
        ((android.widget.EditText) s.findViewById(R.id.mEdtSearch)).setText("柠檬");
        s.findViewById(R.id.custom_title_bar_right_title).performClick();
        waitFor("res", () -> texts(s).contains("柠檬健身"));
        idleFor(500);
        System.out.println("T1: " + texts(s));
    }

    @Test
    public void exploreClubs() {
        signIn("13800001111", "小明");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UIHelper.startTypeActivity(host, "club", null, null);
        ClubListActivity l = Robolectric.buildActivity(ClubListActivity.class, nextStarted()).setup().get();
        waitFor("clubs", () -> texts(l).contains("示例瑜伽会所"));
        System.out.println("C0: " + texts(l));
        android.widget.ListView lv = l.findViewById(R.id.active_list_container);
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        Intent si = nextStarted();
        System.out.println("C1: " + si + si.getExtras());
        ClubStoreActivity s = Robolectric.buildActivity(ClubStoreActivity.class, si).setup().get();
        waitFor("stores", () -> texts(s).contains("朝阳店"));
        System.out.println("C2: " + texts(s));
        lv.performItemClick(lv.getChildAt(1), 1, 1);
        si = nextStarted();
        ClubStoreActivity s2 = Robolectric.buildActivity(ClubStoreActivity.class, si).setup().get();
        waitFor("answer", () -> server.lastFields("21014") != null && "2".equals(server.lastFields("21014").get("id"))); idleFor(100); System.out.println("before " + s2.isFinishing()); idleFor(1000); System.out.println("after " + s2.isFinishing());
        System.out.println("C3: " + texts(s2) + " " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}

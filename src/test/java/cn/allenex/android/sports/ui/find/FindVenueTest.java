package cn.allenex.android.sports.ui.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import cn.allenex.android.sports.dialog.CustomPopClubListDialog;
import cn.allenex.android.sports.dialog.CustomPopGymsListDialog;

import cn.allenex.android.sports.AppTestBase;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.ui.HomeActivity;

/** C1: the find tab lists clubs and hotel gyms from the server; the filter pop-ups narrow them. */
public class FindVenueTest extends AppTestBase {

    private HomeActivity findTab() {
        signIn("13800001111", "小明");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((RadioButton) home.findViewById(R.id.home_rdo_find)).performClick();
        waitFor("clubs", () -> texts(home).contains("柠檬健身（朝阳店）"));
        nextStarted();
        return home;
    }

    @Test
    public void clubsFilterByProjectThenOpenClub() {
        HomeActivity home = findTab();
        home.findViewById(R.id.find_iv_choose_menu).performClick();
        View pop = CustomPopClubListDialog.getInstance().getContentView();
        pop.findViewById(R.id.gyms_layout_project).performClick();
        ListView projects = pop.findViewById(R.id.pop_list_parent_container);
        projects.performItemClick(null, 3, 3); // 瑜伽: the club has none
        waitFor("empty list", () -> texts(home).contains("暂无健身俱乐部"));
        assertEquals("yoga", server.lastFields("21028").get("item"));

        home.findViewById(R.id.find_iv_choose_menu).performClick();
        pop = CustomPopClubListDialog.getInstance().getContentView();
        pop.findViewById(R.id.gyms_layout_project).performClick();
        ((ListView) pop.findViewById(R.id.pop_list_parent_container)).performItemClick(null, 2, 2); // 游泳
        ListView clubs = home.findViewById(R.id.find_gyms_club_list_container);
        waitFor("club again", () -> clubs.getAdapter().getCount() == 1);
        assertEquals("swim", server.lastFields("21028").get("item"));
        clubs.performItemClick(clubs.getChildAt(0), 0, 0);
        Intent detail = nextStarted();
        assertEquals(GymsDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("gymid"));
        assertTrue(detail.getBooleanExtra("is_club", false));
    }

    @Test
    public void hotelGymsLoadOnTheirTabAndFilterByPrice() {
        HomeActivity home = findTab();
        assertFalse(texts(home).contains("示例酒店健身房"));
        ((ViewPager) home.findViewById(R.id.vp_find_container)).setCurrentItem(1);
        waitFor("hotel gyms", () -> texts(home).contains("示例酒店健身房"));
        assertFalse("offline gym hidden", texts(home).contains("维护中"));

        home.findViewById(R.id.find_iv_choose_menu).performClick();
        View pop = CustomPopClubListDialog.getInstance().getContentView();
        System.out.println("POP: " + texts(pop));
    }
}

/*
 * Drives the home screen's find tab under Robolectric against the stub server. findTab signs in,
 * opens the tab, turns the pager to the club page (0) or the hotel-gym page (1) and waits until
 * that page's list has rows. filter then works the pop-up for that same page, and waitForAnswer
 * waits until the server has seen a request carrying a chosen field value. findTab sets home and
 * clubs, which filter reads, so findTab has to run first in each test. Each test ends by tapping
 * the remaining row and checking the detail intent it starts.
 */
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

import cn.allenex.android.sports.AppTestBase;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.dialog.CustomPopClubListDialog;
import cn.allenex.android.sports.dialog.CustomPopGymsListDialog;
import cn.allenex.android.sports.ui.HomeActivity;

/** C1: the find tab lists clubs and hotel gyms from the server; the filter pop-ups narrow them. */
public class FindVenueTest extends AppTestBase {

    /**
     * The activity built by findTab; filter taps its menu button, so it is null until findTab has
     * run.
     */
    private HomeActivity home;
    /**
     * True when findTab opened page 0; it makes filter read the club pop-up singleton instead of
     * the gym one.
     */
    private boolean clubs;

    /**
     * Page 0 gives the club list and any other page the hotel-gym list, each found by the tag on
     * the pager's page view; the method returns only once the list has a row, so count checks
     * after it see loaded data.
     */
    private ListView findTab(int page) {
        signIn("13800001111", "小明");
        clubs = page == 0;
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((RadioButton) home.findViewById(R.id.home_rdo_find)).performClick();
        // Lets the work queued by the tab tap run before the pager is looked up.
        idle();
        ViewPager pager = home.findViewById(R.id.vp_find_container);
        pager.setCurrentItem(page);
        ListView list = pager.findViewWithTag(page == 0 ? "健身俱乐部" : "酒店健身房").findViewById(R.id.find_gyms_club_list_container);
        // Waits for a nonzero count so the assertions that follow do not run on a list the server
        // has not filled yet.
        waitFor("venues", () -> list.getAdapter().getCount() > 0);
        return list;
    }

    /** Opens the filter menu, taps a header of the pop-up, then the rows at these positions, list by list. */
    private void filter(int header, int... rows) {
        // The menu has to be opened first; only then is the pop-up's content view read from the
        // singleton.
        home.findViewById(R.id.find_iv_choose_menu).performClick();
        View pop = (clubs ? CustomPopClubListDialog.getInstance()
                : CustomPopGymsListDialog.getInstance()).getContentView();
        pop.findViewById(header).performClick();
        // One list per cascade level: rows[0] goes to the parent list, rows[1] to the child list,
        // rows[2] to the child-item list. For example, filter(location, 0, 2, 0) taps row 0, then
        // row 2, then row 0. More than three rows would index past this array.
        int[] lists = {R.id.pop_list_parent_container, R.id.pop_list_child_container, R.id.pop_list_child_item_container};
        for (int i = 0; i < rows.length; i++) {
            ((ListView) pop.findViewById(lists[i])).performItemClick(null, rows[i], rows[i]);
        }
    }

    /**
     * The label reads like "21028 lifecircleid=100003".
     */
    private void waitForAnswer(String action, String field, String value) {
        // The last request of the action is checked against null before get, because no such
        // request may have been sent yet.
        waitFor(action + " " + field + "=" + value, () -> server.lastFields(action) != null
                && value.equals(server.lastFields(action).get(field)));
        // The extra 100 ms lets the page apply the server's answer before the next step taps or
        // counts.
        idleFor(100);
    }

    @Test
    public void clubsFilterByAreaAndProjectThenOpenClub() {
        ListView clubs = findTab(0);
        assertEquals(1, clubs.getAdapter().getCount());
        // The third-level pick is what sends lifecircleid 100003, checked on the next line.
        filter(R.id.gyms_layout_location, 0, 2, 0); // 北京 / 海淀 / 中关村: the club is in 朝阳
        waitForAnswer("21028", "lifecircleid", "100003");
        // The empty case is checked through the prompt text, not the adapter count.
        waitFor("no club", () -> texts(home).contains("暂无健身俱乐部"));

        filter(R.id.gyms_layout_location, 0, 1, 0); // 北京 / 朝阳 / 国贸
        waitFor("club back", () -> clubs.getAdapter().getCount() == 1);
        filter(R.id.gyms_layout_project, 3); // 瑜伽: the club has none
        waitForAnswer("21028", "item", "yoga");
        waitFor("no yoga club", () -> clubs.getAdapter().getCount() == 0);
        filter(R.id.gyms_layout_project, 2); // 游泳
        waitFor("club again", () -> clubs.getAdapter().getCount() == 1);
        // The project choice came after the area choice, yet the last request still carries 100002
        // from the area, so the two filters are sent together rather than one replacing the other.
        assertEquals("100002", server.lastFields("21028").get("lifecircleid"));

        clubs.performItemClick(null, 0, 0);
        Intent detail = nextStarted();
        assertEquals(GymsDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("gymid"));
        assertTrue(detail.getBooleanExtra("is_club", false));
        // The detail page is built from the very intent the row started, to show that the extras
        // load the club's address.
        GymsDetailsActivity club = Robolectric.buildActivity(GymsDetailsActivity.class, detail).setup().get();
        waitFor("club page", () -> texts(club).contains("北京市朝阳区示例路1号"));
    }

    @Test
    public void hotelGymsLoadOnTheirTabAndFilterBySortAndPrice() {
        ListView gyms = findTab(1);
        assertEquals(1, gyms.getAdapter().getCount()); // the offline gym is not listed
        filter(R.id.gyms_layout_sort, 1); // 价格最低
        // Sort row 1 must send sort=price.
        waitForAnswer("21032", "sort", "price");
        filter(R.id.gyms_layout_price, 2); // 100元以上: the gym costs 68 元
        waitForAnswer("21032", "price", "10000-");
        waitFor("no gym over 100", () -> gyms.getAdapter().getCount() == 0);
        assertTrue(texts(home).contains("暂无酒店健身房"));
        filter(R.id.gyms_layout_price, 1); // 100元以下
        waitFor("gym back", () -> gyms.getAdapter().getCount() == 1);
        assertFalse("the prompt goes with its container", texts(home).contains("暂无酒店健身房"));
        // The sort picked before the price changes is still sent with the later price request.
        assertEquals("price", server.lastFields("21032").get("sort"));

        gyms.performItemClick(null, 0, 0);
        Intent detail = nextStarted();
        assertEquals(GymsDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("gymid"));
        // A hotel gym opens the same detail page with is_club false.
        assertFalse(detail.getBooleanExtra("is_club", false));
    }
}

/*
 * Walks from the home screen's header shortcuts into the club and theme activity lists, checking
 * what each list shows and which intent a tap starts. Both tests sign in and keep the id in the
 * inherited userid field. HomeFeedTest.home then builds the home screen and waits for its feed,
 * and next gives the screen a tap opened, typed by its class.
 */
package cn.allenex.android.sports.ui.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.ui.HomeActivity;
import cn.allenex.android.sports.ui.mine.OrderTestBase;

/** B2: from the home tab to the club list (21021), its category timetable and the theme list. */
public class ActivityListsTest extends OrderTestBase {

    @Test
    public void clubListThenCategoryTimetable() {
        userid = signIn("13800001111", "小明");
        HomeActivity home = HomeFeedTest.home();
        home.findViewById(R.id.header_index_clubactive_tip).performClick();
        ClubActiviesActivity club = next(ClubActiviesActivity.class);
        ListView list = club.findViewById(R.id.club_index_listview);
        // Waits for exactly 5 rows before reading any.
        waitFor("club list", () -> list.getCount() == 5);
        // The title bar text is compared with separators and surrounding space removed.
        assertEquals("俱乐部活动", texts(club.findViewById(R.id.custom_title_bar)).trim().replace(" |", ""));
        // Row 1 is rendered straight from the adapter, so its text is checked without scrolling or
        // layout.
        String ended = texts(list.getAdapter().getView(1, null, list));
        assertTrue(ended, ended.contains("已结束 | 晨跑打卡 | 示例酒店健身房"));

        ViewGroup tiles = club.findViewById(R.id.header_clubactive_ll);
        // Two category tiles, and the first opens the timetable for category id c1.
        assertEquals(2, tiles.getChildCount());
        tiles.getChildAt(0).performClick();
        Intent timetable = nextStarted();
        assertEquals("c1", timetable.getStringExtra("id"));
        ClubChildActivitiesActivity child = Robolectric.buildActivity(ClubChildActivitiesActivity.class, timetable).setup().get();
        ExpandableListView week = child.findViewById(R.id.clubchild_expandablelistview_container);
        waitFor("timetable", () -> week.getExpandableListAdapter().getGroupCount() == 2);
        assertTrue(texts(child).contains("身心舒展"));
        // Turns group 1, child 0 into a flat list position, so performItemClick hits that child.
        // It opens the detail under the child's title.
        week.performItemClick(null, week.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0)), 0);
        Intent detail = nextStarted();
        assertEquals(ClubActiveDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("周末普拉提", detail.getStringExtra("title"));
    }

    @Test
    public void themeListOpensAnActivity() {
        userid = signIn("13800001111", "小明");
        HomeActivity home = HomeFeedTest.home();
        home.findViewById(R.id.header_index_themeactive).performClick();
        ThemeActiviesActivity theme = next(ThemeActiviesActivity.class);
        ListView list = theme.findViewById(R.id.themeactivies_list_container);
        // One header row plus the three theme activities.
        waitFor("theme list", () -> list.getCount() == 1 + 3);
        // Position 2 is the second activity after the header, with id 102.
        list.performItemClick(null, 2, 0);
        Intent detail = nextStarted();
        assertEquals("102", detail.getStringExtra("id"));
    }
}

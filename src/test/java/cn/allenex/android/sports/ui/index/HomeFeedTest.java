/*
 * Checks the home feed and provides helpers that other tests in this package reuse. home builds
 * HomeActivity and waits for the feed text. signUp calls the app's own sign-up request and waits
 * for its callback. feed finds the IndexFragment among the home's fragments, so a test can call
 * onRefresh directly. The test changes the user's enterprise in the server store and signs up, and
 * one refresh must then show both changes.
 */
package cn.allenex.android.sports.ui.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.fragment.IndexFragment;
import cn.allenex.android.sports.request.api.IndexFApi;
import cn.allenex.android.sports.ui.HomeActivity;
import cn.allenex.android.sports.ui.mine.MyBookingActivity;
import cn.allenex.android.sports.ui.mine.OrderTestBase;

/** B1: the home tab shows the feed from 21020 (title, carousel, recent bookings, clubs, themes); a pull reloads it. */
public class HomeFeedTest extends OrderTestBase {

    /** Signs up for an activity through the app's own request (21023). */
    public static void signUp(String activityId) {
        // The one-element array lets the callback set a flag that the wait reads. It is set on any
        // answer, success or not.
        final boolean[] done = new boolean[1];
        IndexFApi.ApplyToActive(activityId, (ok, code, msg, json) -> done[0] = true);
        waitFor("sign-up", () -> done[0]);
    }

    public static HomeActivity home() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The theme header text is the sign that the feed has loaded.
        waitFor("home feed", () -> texts(home).contains("本周主题活动"));
        return home;
    }

    /**
     * Returns the first IndexFragment in the home's support fragment manager, and fails the test
     * if there is none.
     */
    static IndexFragment feed(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof IndexFragment) {
                return (IndexFragment) f;
            }
        }
        throw new AssertionError("no IndexFragment");
    }

    @Test
    public void feedFromServerAndPullReloadsIt() {
        userid = signIn("13800001111", "小明");
        HomeActivity home = home();
        String shown = texts(home);
        assertTrue(shown, shown.contains("示例科技 · 员工健身") && shown.contains("瑜伽") && shown.contains("跑步"));
        // Before any sign-up the no-booking hint shows.
        assertEquals(View.VISIBLE, home.findViewById(R.id.header_index_nobooking).getVisibility());
        ViewGroup carousel = home.findViewById(R.id.header_index_autoscrollviewpager);
        ViewPager pages = (ViewPager) carousel.getChildAt(0);
        assertEquals("2 swiper pages, cycled from page 2 x 100", 200, pages.getCurrentItem());
        ListView list = home.findViewById(R.id.index_list_container);
        assertEquals("header + the theme's 3 upcoming activities", 4, list.getCount());

        // The enterprise id is changed only in the server's stored user, so the new company title
        // can appear only after a reload.
        server.store().user(userid).addProperty("enterpriseid", "2");
        signUp("101");
        // Calls the pull-to-refresh callback directly instead of simulating a drag.
        feed(home).onRefresh();
        ViewGroup recent = home.findViewById(R.id.header_index_layout_activitis);
        waitFor("recent booking", () -> recent.getChildCount() == 1);
        assertTrue(texts(recent), texts(recent).contains("午间瑜伽") && texts(recent).contains("已报名"));
        assertTrue(texts(home).contains("示例文化传媒 · 员工健身"));
        // The no-booking hint hides once a booking exists.
        assertEquals(View.GONE, home.findViewById(R.id.header_index_nobooking).getVisibility());
        recent.getChildAt(0).performClick();
        assertEquals(MyBookingActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}

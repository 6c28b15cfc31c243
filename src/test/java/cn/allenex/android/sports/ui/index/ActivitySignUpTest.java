/*
 * Opens activity details from rows of the home list and signs up, checking the detail screen, the
 * toast and the reloaded home page. openThemeItem clicks a home list row and waits for the detail
 * text. In these tests row 1 is the yoga session and row 2 is activity 102. In the full case other
 * users take places through HomeFeedTest.signUp while the detail is open, so the screen still
 * offers sign-up and the server refuses it.
 */
package cn.allenex.android.sports.ui.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.ui.HomeActivity;
import cn.allenex.android.sports.ui.mine.OrderTestBase;

/** B3: an activity's details (21022) and signing up for it (21023). */
public class ActivitySignUpTest extends OrderTestBase {

    private static ClubActiveDetailActivity openThemeItem(HomeActivity home, int row) {
        ((ListView) home.findViewById(R.id.index_list_container)).performItemClick(null, row, 0);
        ClubActiveDetailActivity detail = next(ClubActiveDetailActivity.class);
        waitFor("detail", () -> texts(detail).contains("活动介绍"));
        return detail;
    }

    @Test
    public void signUpShowsOnTheHomePage() {
        userid = signIn("13800001111", "小明");
        HomeActivity home = HomeFeedTest.home();
        ClubActiveDetailActivity detail = openThemeItem(home, 1);
        String shown = texts(detail);
        // Places read as taken over capacity, 0 of 10 before signing up.
        assertTrue(shown, shown.contains("午间瑜伽 | ") && shown.contains("报名中 | 已报名  | 0 | /10") && shown.contains("柠檬健身（朝阳店）"));

        click(detail, "立即报名");
        // A successful sign-up finishes the detail screen.
        waitFor("signed up", detail::isFinishing);
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        ViewGroup recent = home.findViewById(R.id.header_index_layout_activitis);
        // The home page reloads its recent bookings, which then hold one entry.
        waitFor("home reloads", () -> recent.getChildCount() == 1);
    }

    @Test
    public void fullActivityIsRefusedAndThenClosed() {
        // One other user signs up first, so 102 shows 1 of 2 places taken.
        signIn("13800002222", "甲");
        HomeFeedTest.signUp("102");
        userid = signIn("13800001111", "小明");
        HomeActivity home = HomeFeedTest.home();
        ClubActiveDetailActivity detail = openThemeItem(home, 2);
        assertTrue(texts(detail).contains("1 | /2"));

        signIn("13800003333", "乙");
        HomeFeedTest.signUp("102");      // the last place goes to someone else meanwhile
        // The open detail still shows one free place, so the refusal on the tap comes from the
        // server's answer and not from the screen.
        signIn("13800001111", "小明");
        click(detail, "立即报名");
        waitFor("refusal", () -> "该活动已满员".equals(ShadowToast.getTextOfLatestToast()));
        // A refusal keeps the detail screen open.
        assertFalse(detail.isFinishing());

        ClubActiveDetailActivity again = openThemeItem(home, 2);
        assertTrue(texts(again).contains("已满员 | 已报名  | 2 | /2"));
        // Reopened when full, the booking view has no click listener, so it cannot be tapped
        // again.
        assertFalse(again.findViewById(R.id.clubactive_detail_tv_booking).hasOnClickListeners());
    }
}

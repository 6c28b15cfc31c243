/*
 * Navigation helpers shared with other booking tests, plus two tests of the 我的预约 list and details.
 * myBookings opens the list from home's recent header and waits until shown reports the expected
 * count. details opens a row's details screen, and the tests then check its text and which
 * sections are visible.
 */
package cn.allenex.android.sports.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import org.junit.Test;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.ui.HomeActivity;
import cn.allenex.android.sports.ui.index.HomeFeedTest;

/** B4: my bookings (20068) from the home tab, and a booking's details with its check-in code. */
public class BookingListTest extends OrderTestBase {

    /** Home "recent" header → 我的预约, once it shows count rows (0 = the empty page). */
    static MyBookingActivity myBookings(HomeActivity home, int count) {
        // Tapping the header starts the list screen, and next builds it from the started intent.
        home.findViewById(R.id.header_index_recentactive_tip).performClick();
        MyBookingActivity mine = next(MyBookingActivity.class);
        waitFor("my bookings", () -> shown(mine) == count);
        return mine;
    }

    /** Rows shown, or 0 once the empty page is up, or -1 while loading. */
    static int shown(MyBookingActivity mine) {
        ListView list = mine.findViewById(R.id.mybooking_refreshlistview);
        // The empty page counts as 0 and an empty list as -1. A wait for 0 therefore only passes
        // once the empty page is up, not while rows are still loading.
        if (mine.findViewById(R.id.my_booking_no_layout_container).getVisibility() == View.VISIBLE) {
            return 0;
        }
        return list.getCount() > 0 ? list.getCount() : -1;
    }

    /**
     * performItemClick with a null view and id 0 still fires the list's item listener for that row
     * position.
     */
    static BookingDetailsActivity details(MyBookingActivity mine, int row) {
        ((ListView) mine.findViewById(R.id.mybooking_refreshlistview)).performItemClick(null, row, 0);
        return next(BookingDetailsActivity.class);
    }

    @Test
    public void signUpListedWithItsCheckInCode() {
        userid = signIn("13800001111", "小明");
        HomeFeedTest.signUp("101");
        MyBookingActivity mine = myBookings(HomeFeedTest.home(), 1);
        BookingDetailsActivity details = details(mine, 0);
        String shown = texts(details);
        // (?s) lets .* span line breaks; the check-in code must be exactly six digits between its
        // label and the hint.
        assertTrue(shown, shown.matches("(?s).*签到码 \\| \\d{6} \\| 到场后向工作人员出示签到码.*"));
        assertTrue(shown, shown.contains("适合初学者的午间放松瑜伽  (午间瑜伽)") && shown.contains("柠檬健身（朝阳店）"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.booking_details_btn_booking_cancel).getVisibility());
        // A sign-up has no trainer, so the coach section is GONE while cancelling stays possible.
        assertEquals(View.GONE, details.findViewById(R.id.booking_details_coach_layout_container).getVisibility());
    }

    @Test
    public void noBookingsShowsTheEmptyPage() {
        userid = signIn("13800001111", "小明");
        MyBookingActivity mine = myBookings(HomeFeedTest.home(), 0);
        // With no bookings, the list view itself is hidden, not just left empty.
        assertEquals(View.GONE, mine.findViewById(R.id.mybooking_refreshlistview).getVisibility());
    }
}

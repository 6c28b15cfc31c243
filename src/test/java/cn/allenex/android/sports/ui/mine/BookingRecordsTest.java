/*
 * Checks the records screen reached from the mine tab. After the signed-in user signs up for
 * activity 103, the list shows that one activity, and tapping it starts ClubActiveDetailActivity
 * with id 103. With no sign-up, the empty-page container shows instead of the list.
 */
package cn.allenex.android.sports.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.ui.index.ClubActiveDetailActivity;
import cn.allenex.android.sports.ui.index.HomeFeedTest;

/** B6: my activity records (21027) from the mine tab. */
public class BookingRecordsTest extends OrderTestBase {

    @Test
    public void recordsListMySignUps() {
        userid = signIn("13800001111", "小明");
        HomeFeedTest.signUp("103");
        MyRecordsActivity records = openFromMine("活动记录", MyRecordsActivity.class);
        ListView list = records.findViewById(R.id.myrecord_listview);
        // The list fills asynchronously, so the row is read only once exactly one entry has
        // arrived.
        waitFor("records", () -> list.getCount() == 1);
        String row = texts(list.getAdapter().getView(0, null, list));
        assertTrue(row, row.contains("周末普拉提") && row.contains("示例酒店健身房"));
        list.performItemClick(null, 0, 0);
        // nextStarted hands back the intent the list click launched, so its target and its id
        // extra can be checked without building the detail screen.
        Intent detail = nextStarted();
        assertEquals(ClubActiveDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("103", detail.getStringExtra("id"));
    }

    @Test
    public void noRecordsShowsTheEmptyPage() {
        userid = signIn("13800001111", "小明");
        MyRecordsActivity records = openFromMine("活动记录", MyRecordsActivity.class);
        // The test waits on the empty container first and only then checks the list. A screen that
        // showed both views, or neither, fails here.
        waitFor("empty page", () -> records.findViewById(R.id.myrecord_no_layout_container).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, records.findViewById(R.id.myrecord_listview).getVisibility());
    }
}

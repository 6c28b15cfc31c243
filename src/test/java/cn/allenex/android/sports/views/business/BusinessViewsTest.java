/*
 * Builds four enterprise views directly on a plain Robolectric Activity and checks each against
 * the data it was given. The group timetable comes from initView: a header row, then a time block
 * whose cells have set backgrounds and show a toast when tapped. The city popup is given two
 * cities; tapping the second reports index 1 and closes the popup. The hour/minute picker confirms
 * its first entries as indices 0 and 0, and the cancel-booking dialog shows its title and runs the
 * positive listener.
 */
package cn.allenex.android.sports.views.business;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.allenex.android.sports.AppTestBase;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.business.BCitysBean;
import cn.allenex.android.sports.utils.GsonUtils;

/**
 * The enterprise views show what they are given — the group timetable's colour flags and cell tips,
 * the city drop-down, the A-card hour/minute picker and the cancel-booking dialog.
 */
public class BusinessViewsTest extends AppTestBase {

    @Test
    public void timetableCityAndTimePickersAndCancelDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The content view serves as the anchor both popups need before they can be shown.
        View anchor = activity.findViewById(android.R.id.content);

        GroupTimeTable table = new GroupTimeTable(activity);
        table.initView();
        assertEquals(13, ((LinearLayout) table.getChildAt(0)).getChildCount()); // 7 days, 6 dividers
        // The second child is a time block: a label for the hour slot, then a row of one cell per
        // day.
        LinearLayout block = (LinearLayout) table.getChildAt(1);
        assertEquals("12:00-13:00", ((TextView) block.getChildAt(0)).getText().toString());
        LinearLayout row = (LinearLayout) block.getChildAt(1);
        // Expected background per day, Monday first: only cells 1 to 3 differ from yellow.
        int[] colours = {R.mipmap.bchild_yellow_tables, R.mipmap.bchild_green_tables, R.mipmap.bchild_blue_tables,
                R.mipmap.bchild_purple_tables, R.mipmap.bchild_yellow_tables, R.mipmap.bchild_yellow_tables, R.mipmap.bchild_yellow_tables};
        int[] shown = new int[row.getChildCount()];
        for (int i = 0; i < shown.length; i++) shown[i] = shadowOf(row.getChildAt(i).getBackground()).getCreatedFromResId();
        assertArrayEquals(colours, shown);
        // Tapping the third cell shows that cell's tip, made of course, count and trainer.
        row.getChildAt(2).performClick();
        assertEquals("HIIT-2-陈静", ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());

        BChooseCityPopupWindow cities = new BChooseCityPopupWindow(activity,
                GsonUtils.fromJsonList("[{\"title\":\"北京\"},{\"title\":\"上海\"}]", BCitysBean.class));
        // One-element arrays let the callback lambdas write results the test can read.
        int[] city = {-1};
        cities.setPostPositionCityCallBack(p -> city[0] = p);
        cities.showAsDropDown(anchor);
        ListView list = cities.getContentView().findViewById(R.id.lv_choose_city);
        // The second row is built straight from the adapter, so its text and click do not depend
        // on the list having been laid out.
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("上海", texts(second).replace(" | ", ""));
        // Clicking position 1 must report index 1, not the city name, and close the popup.
        list.performItemClick(second, 1, 0);
        assertEquals(1, city[0]);
        assertFalse(cities.isShowing());

        BEnterpriseACardPopupWindow picker = new BEnterpriseACardPopupWindow(activity, Arrays.asList("07", "08"), Arrays.asList("00", "30"));
        int[] picked = {-1, -1};
        picker.setmIntentData((h, m) -> {
            picked[0] = h;
            picked[1] = m;
        });
        picker.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        // "08 | " shows that the second hour is laid out in the picker's wheel as well as the
        // first.
        assertTrue(texts(picker.getContentView()).contains("08 | "));
        picker.getContentView().findViewById(R.id.mTvACardSure).performClick();
        // Confirming without scrolling gives the selected indices (0, 0) for "07" and "00", not
        // the strings.
        assertArrayEquals(new int[]{0, 0}, picked);
        assertFalse(picker.isShowing());

        boolean[] sure = {false};
        CustomIsCancelBookingDialog dialog = CustomIsCancelBookingDialog.createDialog(activity).setTitle("确定取消预约吗？")
                .setPositive(v -> sure[0] = true);
        dialog.show();
        assertTrue(texts(dialog.getWindow().getDecorView()).startsWith("确定取消预约吗？"));
        // The positive button runs the listener given to setPositive, which sets the flag.
        dialog.findViewById(R.id.mBtnSureIsBooking).performClick();
        assertTrue(sure[0]);
    }
}

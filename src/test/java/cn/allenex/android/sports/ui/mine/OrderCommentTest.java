/*
 * Rates and comments a finished session, with a photo, from the order list. It also shows that an
 * uncommented session blocks the next booking. finishedSession makes a paid course, books tomorrow
 * 10:00 and moves the store clock three days ahead. Photo picking is emulated by answering the
 * picker intent with a select_result list. Reopening the comment screen with the same intent then
 * shows the stored comment read-only.
 */
package cn.allenex.android.sports.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import cn.allenex.android.sports.R;

/** D5 rating and commenting a finished session, with a photo. */
public class OrderCommentTest extends OrderTestBase {

    /** A paid course whose one session (tomorrow 10:00) is over. */
    private String finishedSession() {
        // need_question is cleared so book goes straight to booking rather than the questionnaire.
        String orderid = order("1", true);
        server.store().user(userid).addProperty("need_question", false);
        book(orderid, "10:00");
        // 3 × 24 × 3600_000 = 259,200,000 ms moves the store clock three days, past the session's
        // end.
        server.store().advance(3 * 24 * 3600_000L);
        return orderid;
    }

    @Test
    public void rateAndCommentWithAPhoto() throws Exception {
        finishedSession();
        MyOrderActivity orders = myOrders();
        click(orders, "评价");
        OrderCommentActivity c = next(OrderCommentActivity.class);
        // started is the comment screen's intent, reused to deliver its result and later to reopen
        // the screen.
        Intent commentIntent = started;
        // The date is LocalDate's yyyy-MM-dd for tomorrow with the hyphens turned into dots,
        // followed by the 10:00-11:00 slot.
        waitFor("the session", () -> texts(c).contains("王教练 | " + java.time.LocalDate.now().plusDays(1).toString().replace('-', '.') + "  10:00-11:00"));

        // four stars, then 满意 with a reason, a suggestion and a photo from the picker
        ((ViewGroup) ((ViewGroup) c.findViewById(R.id.customCommentLinearLayout_total_ordercomment)).getChildAt(0)).getChildAt(4).performClick();
        idle();
        click(c, "满意");
        click(c, "专业");
        ((EditText) c.findViewById(R.id.editText_comment_ordercomment)).setText("教练很专业，讲解清楚");
        // Writes a real 40×30 PNG into the cache directory so the path handed back from the picker
        // points to a readable image.
        File photo = new File(c.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        GridView photos = c.findViewById(R.id.noscrollview_ordercomment);
        photos.performItemClick(null, 0, 0); // the add tile
        popup("从相册选择");
        Intent pick = shadowOf(c).getNextStartedActivity();
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(photo.getPath());
        // The picker's answer is RESULT_OK with the chosen paths under "select_result".
        shadowOf(c).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
        // Two tiles after one photo: the photo and the add tile.
        assertEquals(2, photos.getCount());
        photos.performItemClick(null, 1, 1); // the add tile again, then back out of the picker
        popup("从相册选择");
        // A cancelled picker adds nothing, so the count stays at 2.
        shadowOf(c).receiveResult(shadowOf(c).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertEquals("the photo and the add tile", 2, photos.getAdapter().getCount());

        click(c, "提交评价");
        waitFor("commented", c::isFinishing);
        assertEquals("评价成功，感谢您的反馈 | ", lastTip());
        // The comment screen finishes with result 66. Delivered to the list, it reloads without
        // the 评价 action.
        assertEquals(66, shadowOf(c).getResultCode());
        shadowOf(orders).receiveResult(commentIntent, 66, null);
        waitFor("list again", () -> !texts(orders).contains("评价"));

        // opened again the comment reads as it was given
        OrderCommentActivity again = Robolectric.buildActivity(OrderCommentActivity.class, commentIntent).setup().get();
        // Opened again with the same intent, the screen shows the stored text and the chosen
        // options.
        waitFor("comment", () -> texts(again).contains("教练很专业，讲解清楚"));
        assertTrue(shown(again), shown(again).contains("满意 | 不满意 | 哪些方面让您满意？ | 专业 | "));
        // Only the stored photo remains in read-only mode, with no add tile.
        assertEquals(1, ((GridView) again.findViewById(R.id.noscrollview_ordercomment)).getCount());
        assertEquals(View.GONE, again.findViewById(R.id.button_commit_ordercomment).getVisibility());
    }

    @Test
    public void anUncommentedSessionBlocksTheNextBooking() {
        finishedSession();
        MyOrderActivity orders = myOrders();
        // Trying to book again while a finished session has no comment brings up a prompt. Its OK
        // opens the comment screen.
        click(orders, "继续预约");
        waitFor("prompt", () -> dialogTexts().contains("请先评价"));
        dialogOk(); // 去评论
        OrderCommentActivity c = next(OrderCommentActivity.class);
        waitFor("the session", () -> texts(c).contains("王教练"));
        assertFalse(c.isFinishing());
    }
}

/*
 * Fetches the hot tags from the server through RetrofitManager, starts ChoiceSearchActivity with
 * them as UIHelper.startChoiceSearchActivity does and drives its search box, result tabs and
 * history list. search types a word and taps the title bar's right title, shown reads a view's
 * visibility, and history reads the records adapter. open sets the screen field those helpers use,
 * so it has to run first. Clearing the history is checked on a fresh activity, so it has to
 * outlast the one it was done in.
 */
package cn.allenex.android.sports.ui.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.allenex.android.sports.AppTestBase;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.http.ResponseCallback;
import cn.allenex.android.sports.http.RetrofitManager;
import cn.allenex.android.sports.http.request.PageReqBean;
import cn.allenex.android.sports.http.response.ChoiceData;
import cn.allenex.android.sports.ui.UIHelper;

/** G1: search gyms and products by hot tag or keyword; recent searches are kept, filtered and cleared. */
public class SearchTest extends AppTestBase {

    /**
     * The search activity built by open; null until then.
     */
    private ChoiceSearchActivity screen;

    /** Opened as UIHelper.startChoiceSearchActivity does, with the hot tags the server gives (21012). */
    private ChoiceSearchActivity open() {
        // A one-element array lets the anonymous callback hand the result back to this method.
        final ChoiceData[] choice = new ChoiceData[1];
        PageReqBean req = new PageReqBean();
        req.setActionid("21012");
        RetrofitManager.getInstance().getCommonService().requestChoiceData(req, new ResponseCallback<ChoiceData>() {
            @Override public void onStart() { }
            // Only success fills the slot; on failure it stays null and the hot-tag wait below
            // does not complete.
            @Override public void onSuccess(int code, String msg, ChoiceData data) { choice[0] = data; }
            @Override public void onFailure(Throwable ex) { }
            @Override public void onComplete() { }
        });
        waitFor("hot tags", () -> choice[0] != null);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UIHelper.startChoiceSearchActivity(host, choice[0]);
        screen = Robolectric.buildActivity(ChoiceSearchActivity.class, nextStarted()).setup().get();
        return screen;
    }

    private void search(String word) {
        ((EditText) screen.findViewById(R.id.mEdtSearch)).setText(word);
        screen.findViewById(R.id.custom_title_bar_right_title).performClick();
    }

    private boolean shown(int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private String history() {
        // A hidden records container reads as "", the same as an empty list.
        if (!shown(R.id.home_search_records_layout_container)) return "";
        ListView records = screen.findViewById(R.id.home_search_list_records_container);
        StringBuilder sb = new StringBuilder();
        // Items 私教 and 瑜伽 give "私教 | 瑜伽 | ", each followed by the separator.
        for (int i = 0; i < records.getAdapter().getCount(); i++) sb.append(records.getAdapter().getItem(i)).append(" | ");
        return sb.toString();
    }

    @Test
    public void hotTagFindsGymsAndProductsThatOpenTheirDetails() {
        open();
        ViewGroup tags = screen.findViewById(R.id.home_search_hot_vg_container);
        // texts joins the tag buttons with " | ", in the order the server sent them.
        assertEquals("健身 | 游泳 | 瑜伽 | 私教 | ", texts(tags));
        tags.getChildAt(0).findViewById(R.id.mBtnHotSearch).performClick();
        waitFor("results", () -> texts(screen).contains("示例酒店健身房"));
        // A tapped hot tag is sent under action 20102 with tag=1 and the tag's word as content.
        assertEquals("1", server.lastFields("20102").get("tag"));
        assertEquals("健身", server.lastFields("20102").get("content"));
        // The gym whose text reads 维护中 is not among the results.
        assertFalse("offline gym not found", texts(screen).contains("维护中"));

        ViewGroup results = screen.findViewById(R.id.home_search_result_show_container);
        results.getChildAt(0).performClick();
        Intent gym = nextStarted();
        assertEquals(GymsDetailsActivity.class.getName(), gym.getComponent().getClassName());
        assertEquals("1", gym.getStringExtra("gymid"));

        ((ViewGroup) screen.findViewById(R.id.home_search_result_top_title_container)).getChildAt(2).performClick();
        // Choosing the third tab of the result header shows only products, and one matches.
        assertEquals("one product matches", 1, results.getChildCount());
        results.getChildAt(0).performClick();
        Intent product = nextStarted();
        assertEquals(ProductDetailsActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("2", product.getStringExtra("pid"));
        ((EditText) screen.findViewById(R.id.mEdtSearch)).setText("");
        // The tag search was recorded as a search word, seen once the box is emptied.
        assertEquals("tag kept as a recent search", "健身 | ", history());
    }

    @Test
    public void searchesAreKeptNewestFirstFilteredAndCleared() {
        open();
        search("瑜伽");
        // A word with no match shows the no-content layout in place of the results.
        waitFor("no result", () -> shown(R.id.home_search_no_content_layout_container));
        assertFalse(shown(R.id.home_search_result_layout_container));

        search("私教");
        waitFor("product only", () -> shown(R.id.home_search_result_layout_container));
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.home_search_result_show_container)).getChildCount());
        search("私教");
        search(" ");
        // The blank search sends nothing, so the last request still holds 私教.
        assertEquals("blank is not searched", "私教", server.lastFields("20102").get("content"));

        ((EditText) screen.findViewById(R.id.mEdtSearch)).setText("");
        // Newest first, and 私教, searched twice, appears once.
        assertEquals("私教 | 瑜伽 | ", history());
        ((EditText) screen.findViewById(R.id.mEdtSearch)).setText("瑜");
        // Typing 瑜 narrows the records to the ones containing it.
        assertEquals("瑜伽 | ", history());
        ListView records = screen.findViewById(R.id.home_search_list_records_container);
        records.performItemClick(null, 0, 0);
        // Tapping a record sends a search for that word again.
        waitFor("searched again", () -> "瑜伽".equals(server.lastFields("20102").get("content")));

        screen.findViewById(R.id.home_search_tv_clear_history).performClick();
        assertEquals("", history());
        // Built with no intent at all, it shows whether the cleared history came back.
        ChoiceSearchActivity again = Robolectric.buildActivity(ChoiceSearchActivity.class).setup().get();
        assertFalse("cleared for good", again.findViewById(R.id.home_search_records_layout_container).getVisibility() == View.VISIBLE);
    }
}

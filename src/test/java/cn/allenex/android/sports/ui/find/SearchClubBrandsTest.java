/*
 * Starts the club brand list through UIHelper.startTypeActivity with type "club" from a bare host
 * activity, taps a brand row and builds the store page from the intent that tap starts.
 * storesOfBrand returns that store page for the chosen row. One test checks a brand with stores,
 * which stays open; the other a brand without stores, whose page shows a notice toast and finishes
 * after a delay.
 */
package cn.allenex.android.sports.ui.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.allenex.android.sports.AppTestBase;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.ui.UIHelper;

/** G2: club brands (21013) and each brand's stores (21014); a brand without a store says so and closes. */
public class SearchClubBrandsTest extends AppTestBase {

    private ClubStoreActivity storesOfBrand(int row) {
        signIn("13800001111", "小明");
        // A plain activity only serves as the context to start from; nextStarted then picks up the
        // brand list intent.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UIHelper.startTypeActivity(host, "club", null, null);
        ClubListActivity brands = Robolectric.buildActivity(ClubListActivity.class, nextStarted()).setup().get();
        waitFor("brands", () -> texts(brands).contains("示例瑜伽会所"));
        assertTrue(texts(brands).startsWith("合作俱乐部"));
        ListView list = brands.findViewById(R.id.active_list_container);
        // The row's own view is passed along with its position and id.
        list.performItemClick(list.getChildAt(row), row, row);
        Intent stores = nextStarted();
        assertEquals(ClubStoreActivity.class.getName(), stores.getComponent().getClassName());
        return Robolectric.buildActivity(ClubStoreActivity.class, stores).setup().get();
    }

    @Test
    public void brandListsItsStores() {
        ClubStoreActivity stores = storesOfBrand(0);
        waitFor("stores", () -> texts(stores).contains("柠檬健身（朝阳店）"));
        // Brand row 0 asks for its stores under action 21014 with id 1.
        assertEquals("1", server.lastFields("21014").get("id"));
        assertTrue(texts(stores).startsWith("柠檬健身俱乐部"));
        assertFalse("no load-more footer on the last page", texts(stores).contains("加载"));
        // After 1.5 s a brand that has stores has still not closed its page.
        idleFor(1500);
        assertFalse(stores.isFinishing());
    }

    @Test
    public void brandWithoutStoreShowsNoticeAndCloses() {
        ClubStoreActivity stores = storesOfBrand(1);
        waitFor("notice", () -> ShadowToast.getLatestToast() != null);
        assertEquals("场馆维护中", texts(ShadowToast.getLatestToast().getView()).replace(" | ", ""));
        // The page is not finishing right after the toast, only once another 1000 ms have passed.
        assertFalse(stores.isFinishing());
        idleFor(1000);
        assertTrue(stores.isFinishing());
    }
}

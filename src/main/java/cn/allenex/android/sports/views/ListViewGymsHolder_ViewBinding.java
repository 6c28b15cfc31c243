/*
 * Assigns and clears ListViewGymsHolder's four bound views: the constructor looks up each id in
 * source and sets the matching field, and unbind sets them back to null. unbind works once, since
 * it clears target and a second call throws.
 */
package cn.allenex.android.sports.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.views.refresh.SwipeRefreshLayout;

public class ListViewGymsHolder_ViewBinding<T extends ListViewGymsHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ListViewGymsHolder_ViewBinding(T target, View source) {
        this.target = target;

        // ButterKnife throws IllegalStateException naming the quoted field when the id is absent
        // from source or the view is of another type.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.find_gyms_club_list_container, "field 'mListView'", ListView.class);
        target.mNoGymsLayout = Utils.findRequiredViewAsType(source, R.id.gyms_layout_lemon_booking_default_container, "field 'mNoGymsLayout'", RelativeLayout.class);
        target.vTxtPrompt = Utils.findRequiredViewAsType(source, R.id.lemon_recommend_txt_prompt, "field 'vTxtPrompt'", TextView.class);
        target.vRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'vRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mListView = null;
        target.mNoGymsLayout = null;
        target.vTxtPrompt = null;
        target.vRefreshLayout = null;

        this.target = null;
    }
}

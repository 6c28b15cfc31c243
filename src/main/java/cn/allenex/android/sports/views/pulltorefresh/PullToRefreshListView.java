/*
 * Puts a ListView inside PullToRefreshBase. createRefreshableView builds the list with one empty
 * header. The readiness checks pass the list to the base class's top and bottom helpers, and
 * setAdapter and setOnItemClickListener forward to the inner list.
 */
package cn.allenex.android.sports.views.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 可下拉刷新 / 上拉加载的 ListView。
 * 内部 ListView 固定带一个不可点的空 header（刷新提示的位置），所以条目的 position 从 1 开始，
 * 调用方取数据时用 position - 1（见 ActiveListActivity）。
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView listView = new ListView(context);
        FrameLayout header = new FrameLayout(context);
        header.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        // Passing false for isSelectable keeps the header from being clicked or selected, but it
        // still takes adapter position 0, which moves every item down by one.
        listView.addHeaderView(header, null, false);
        // No divider is drawn under the empty header.
        listView.setHeaderDividersEnabled(false);
        return listView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        return isAbsListViewAtTop(getRefreshableView());
    }

    @Override
    protected boolean isReadyForPullEnd() {
        return isAbsListViewAtBottom(getRefreshableView());
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }
}

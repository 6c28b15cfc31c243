/*
 * Puts a plain GridView inside PullToRefreshBase. The base asks createRefreshableView for the
 * inner view and asks the two readiness checks whether a pull may start at the top or at the
 * bottom. Both checks pass the grid to the base class's AbsListView helpers.
 */
package cn.allenex.android.sports.views.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * 可下拉刷新 / 上拉加载的 GridView。列数、间距、适配器都设在 getRefreshableView() 返回的 GridView 上。
 */
public class PullToRefreshGridView extends PullToRefreshBase<GridView> {

    public PullToRefreshGridView(Context context) {
        super(context);
    }

    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected GridView createRefreshableView(Context context, AttributeSet attrs) {
        // attrs is not passed on, so XML attributes stay on the outer view.
        return new GridView(context);
    }

    @Override
    protected boolean isReadyForPullStart() {
        return isAbsListViewAtTop(getRefreshableView());
    }

    @Override
    protected boolean isReadyForPullEnd() {
        return isAbsListViewAtBottom(getRefreshableView());
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }
}

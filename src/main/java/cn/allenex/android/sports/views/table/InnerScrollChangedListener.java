/*
 * Callback for horizontal scroll changes of an InnerHScrollView, with new and old offsets.
 */
package cn.allenex.android.sports.views.table;

public interface InnerScrollChangedListener {
    void onScrollChanged(InnerHScrollView v, int l, int t, int oldl, int oldt);
}

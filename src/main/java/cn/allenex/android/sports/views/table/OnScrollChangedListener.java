/*
 * Callback for horizontal scroll changes of an HScrollView, with new and old offsets.
 */
package cn.allenex.android.sports.views.table;

public interface OnScrollChangedListener {
    void onScrollChanged(HScrollView v, int l, int t, int oldl, int oldt);
}

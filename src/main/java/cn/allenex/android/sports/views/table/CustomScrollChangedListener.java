/*
 * Callback that receives the new and the previous left and top scroll offsets.
 */
package cn.allenex.android.sports.views.table;

public interface CustomScrollChangedListener {
	public void onScrollChanged(int l, int t, int oldl, int oldt);
}

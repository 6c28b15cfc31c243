package cn.allenex.android.sports.views.pulltorefresh.internal;

import android.view.View;

/**
 * This interface is the contract which should be implemented so that PullToRefreshBase can
 * dynamically call certain methods on the wrapped view.
 */
public interface EmptyViewMethodAccessor {

	/**
	 * Should call the View's setEmptyView method, with the 'status' View
	 * 
	 * @param emptyView - View to set as Empty View
	 */
	public void setEmptyView(View emptyView);

	/**
	 * Should call the View's setEmptyView method, with the 'status' View. But
	 * should also call PullToRefreshBase's setEmptyView() method.
	 * 
	 * @param emptyView - View to set as Empty View
	 */
	public void setEmptyViewInternal(View emptyView);
	
}

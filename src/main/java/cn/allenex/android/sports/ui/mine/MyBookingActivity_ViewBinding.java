/*
 * Binds MyBookingActivity to its layout. The constructor looks up the list and the empty-state
 * container from source and stores them in the activity's fields. It also attaches debounced click
 * listeners to two title bar views, both of which forward to onViewClicked. Those two views are
 * kept in fields so that unbind can detach their listeners.
 */
package cn.allenex.android.sports.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.views.MyNoScrollListView;

public class MyBookingActivity_ViewBinding<T extends MyBookingActivity> implements Unbinder {
	protected T target;

	private View view2131558410;

	private View view2131558417;

	@UiThread
	public MyBookingActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// Each lookup fails at bind time if the view is absent from the layout, so these ids must
		// stay in activity_mine_my_booking.
		target.listView = Utils.findRequiredViewAsType(source, R.id.mybooking_refreshlistview, "field 'listView'", MyNoScrollListView.class);
		target.mNoBookingLayoutContainer = Utils.findRequiredViewAsType(source, R.id.my_booking_no_layout_container, "field 'mNoBookingLayoutContainer'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.custom_title_bar_left_icon, "method 'onViewClicked'");
		view2131558410 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.custom_title_bar_right_title, "method 'onViewClicked'");
		view2131558417 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// target is nulled last, so it also acts as the "still bound" flag, and a second unbind
		// throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.listView = null;
		target.mNoBookingLayoutContainer = null;

		view2131558410.setOnClickListener(null);
		view2131558410 = null;
		view2131558417.setOnClickListener(null);
		view2131558417 = null;

		this.target = null;
	}
}

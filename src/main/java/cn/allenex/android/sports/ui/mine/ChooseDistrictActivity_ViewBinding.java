/*
 * Connects the district activity's three list fields to views in a source hierarchy, and routes
 * clicks on the title-bar icon to OnClickView. The constructor does the lookup; unbind clears the
 * fields, detaches the listener and drops the target.
 */
package cn.allenex.android.sports.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;

public class ChooseDistrictActivity_ViewBinding<T extends ChooseDistrictActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the icon's click listener.
     */
    private View view2131558410;

    @UiThread
    public ChooseDistrictActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.recyclerView_p = Utils.findRequiredViewAsType(source, R.id.recyclerview_province_choose, "field 'recyclerView_p'", RecyclerView.class);
        target.recyclerView_c = Utils.findRequiredViewAsType(source, R.id.recyclerview_city_choose, "field 'recyclerView_c'", RecyclerView.class);
        target.recyclerView_county = Utils.findRequiredViewAsType(source, R.id.recyclerview_county_choose, "field 'recyclerView_county'", RecyclerView.class);
        View view;
        // The icon has no field; it is looked up only to attach the debounced click handler.
        view = Utils.findRequiredView(source, R.id.custom_title_bar_left_icon, "method 'OnClickView'");
        view2131558410 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickView(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.recyclerView_p = null;
        target.recyclerView_c = null;
        target.recyclerView_county = null;

        // The listener holds the target, so it is removed before the reference is dropped to
        // release the activity.
        view2131558410.setOnClickListener(null);
        view2131558410 = null;

        this.target = null;
    }
}

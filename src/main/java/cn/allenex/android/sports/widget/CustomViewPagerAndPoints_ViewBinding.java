/*
 * Binds and clears the two views of CustomViewPagerAndPoints. The constructor looks up both ids
 * under source and stores them in the target's fields, and unbind nulls the fields and drops the
 * target.
 */
package cn.allenex.android.sports.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;

/**
 * ButterKnife.bind(View) makes the view both target and source, so this looks the two children up
 * inside the inflated view_viewpager_point_zumbastore content.
 */
public class CustomViewPagerAndPoints_ViewBinding<T extends CustomViewPagerAndPoints> implements Unbinder {
    protected T target;

    @UiThread
    public CustomViewPagerAndPoints_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or has another type, and names the
        // field in the message.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_goodsdetail, "field 'viewPager'", ViewPager.class);
        target.ll_container = Utils.findRequiredViewAsType(source, R.id.linearlayout_pointcontainer_goodsdetail, "field 'll_container'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.viewPager = null;
        target.ll_container = null;

        this.target = null;
    }
}

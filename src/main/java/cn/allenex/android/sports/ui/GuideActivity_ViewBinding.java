/*
 * Binds GuideActivity's ViewPager field from the root view and clears it on unbind. The lookup
 * fails at once if the view is missing or is not a ViewPager. unbind nulls the field and the
 * target, and calling it twice throws IllegalStateException.
 */
package cn.allenex.android.sports.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;

public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
    protected T target;

    @UiThread
    public GuideActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mVpContainer = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'mVpContainer'", ViewPager.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mVpContainer = null;

        this.target = null;
    }
}

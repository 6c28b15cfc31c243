/*
 * Binds WelcomeActivity's logo ImageView from the root view and clears it on unbind. The lookup
 * fails at once if the view is missing or of another type. unbind nulls the field and the target,
 * and a second call throws IllegalStateException.
 */
package cn.allenex.android.sports.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;

public class WelcomeActivity_ViewBinding<T extends WelcomeActivity> implements Unbinder {
    protected T target;

    @UiThread
    public WelcomeActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.vIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'vIvLogo'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.vIvLogo = null;

        this.target = null;
    }
}

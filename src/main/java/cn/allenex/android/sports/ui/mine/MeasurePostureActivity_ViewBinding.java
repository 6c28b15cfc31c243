/*
 * Generated ButterKnife binding for MeasurePostureActivity that routes debounced clicks on the
 * title bar's left icon to the target's OnClickView. unbind removes that listener and clears the
 * target, and a second unbind throws.
 */
package cn.allenex.android.sports.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;

public class MeasurePostureActivity_ViewBinding<T extends MeasurePostureActivity>
        implements Unbinder {
    protected T target;
    private View customTitleBarLeftIconView;

    @UiThread
    public MeasurePostureActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws, using the quoted description, when the layout has no such view.
        view = Utils.findRequiredView(source, R.id.custom_title_bar_left_icon, "method 'OnClickView'");
        customTitleBarLeftIconView = view;
        // DebouncingOnClickListener ignores repeated clicks delivered in quick succession.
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        customTitleBarLeftIconView.setOnClickListener(null);
        customTitleBarLeftIconView = null;

        this.target = null;
    }
}

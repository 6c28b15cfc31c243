/*
 * Generated ButterKnife binding for MeasureBodyHealth: the constructor stores the title bar in the
 * target's vTitleBar field and routes debounced clicks on the title bar's left icon to the
 * target's OnClickView. unbind reverses both steps and must run only once after construction.
 */
package cn.allenex.android.sports.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.widget.TitleBarLayout;

public class MeasureBodyHealth_ViewBinding<T extends MeasureBodyHealth>
        implements Unbinder {
    protected T target;
    private View customTitleBarLeftIconView;

    @UiThread
    public MeasureBodyHealth_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, using the quoted description, when the view is missing or
        // is not a TitleBarLayout.
        target.vTitleBar = Utils.findRequiredViewAsType(source, R.id.custom_title_bar, "field 'vTitleBar'", TitleBarLayout.class);
        view = Utils.findRequiredView(source, R.id.custom_title_bar_left_icon, "method 'OnClickView'");
        customTitleBarLeftIconView = view;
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
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.vTitleBar = null;

        customTitleBarLeftIconView.setOnClickListener(null);
        customTitleBarLeftIconView = null;

        this.target = null;
    }
}

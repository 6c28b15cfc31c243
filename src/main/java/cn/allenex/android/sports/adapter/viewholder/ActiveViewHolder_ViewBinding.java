/*
 * Assigns an ActiveViewHolder's background image and title fields from the row view, and clears
 * them again on unbind. Each lookup fails with IllegalStateException if the id is missing or the
 * view is not of the expected widget class. Unbind may be called once; a second call throws
 * because the holder reference is already null.
 */
package cn.allenex.android.sports.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;

public class ActiveViewHolder_ViewBinding<T extends ActiveViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public ActiveViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.iv_background = Utils.findRequiredViewAsType(source, R.id.imageView_background_zumbaactive, "field 'iv_background'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.textView_title_zumbaactive, "field 'tv_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_background = null;
        target.tv_title = null;

        this.target = null;
    }
}

/*
 * Binds the fragment's list and title bar fields to views with matching ids in the source view and
 * clears them in unbind. findRequiredViewAsType throws if either view is missing or of another
 * type, and a second unbind throws because the target is already cleared.
 */
package cn.allenex.android.sports.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.widget.TitleBarLayout;

public class IndexFragment_ViewBinding<T extends IndexFragment> implements Unbinder {
  protected T target;

  @UiThread
  public IndexFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.vListContainer = Utils.findRequiredViewAsType(source, R.id.index_list_container, "field 'vListContainer'", ListView.class);
    target.vTitleBar = Utils.findRequiredViewAsType(source, R.id.custom_title_bar, "field 'vTitleBar'", TitleBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Target is nulled at the end, so calling unbind twice reaches this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vListContainer = null;
    target.vTitleBar = null;

    this.target = null;
  }
}

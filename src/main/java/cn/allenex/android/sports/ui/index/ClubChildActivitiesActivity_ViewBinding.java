/*
 * Binds the activity's list and title bar fields to views found by id inside the given root view,
 * and clears them again on unbind. The constructor must run before those fields are used, and
 * findRequiredViewAsType receives each field's name for its error when a view is missing or has
 * the wrong type. A second unbind throws because target is already null.
 */
package cn.allenex.android.sports.ui.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.widget.TitleBarLayout;

public class ClubChildActivitiesActivity_ViewBinding<T extends ClubChildActivitiesActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ClubChildActivitiesActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.clubchild_expandablelistview_container, "field 'expandableListView'", ExpandableListView.class);
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.custom_title_bar, "field 'titleBarLayout'", TitleBarLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.expandableListView = null;
    target.titleBarLayout = null;

    this.target = null;
  }
}

/*
 * Binds MyRecordsActivity's title bar, record list and empty-state container from the layout by
 * id. unbind nulls those fields so the activity stops referencing the views, and it throws if
 * called a second time.
 */
package cn.allenex.android.sports.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.widget.TitleBarLayout;

public class MyRecordsActivity_ViewBinding<T extends MyRecordsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyRecordsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, so the
    // layout must hold all three views with these types.
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.custom_title_bar, "field 'titleBarLayout'", TitleBarLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.myrecord_listview, "field 'listView'", ListView.class);
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.myrecord_no_layout_container, "field 'emptyText'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: it is nulled at the end of unbind, so a repeat call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBarLayout = null;
    target.listView = null;
    target.emptyText = null;

    this.target = null;
  }
}

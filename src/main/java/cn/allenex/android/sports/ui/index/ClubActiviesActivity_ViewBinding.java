/*
 * Binds ClubActiviesActivity's four annotated views from source by id and clears them in unbind.
 * headerTitle and the adapter are not handled here. A missing id or wrong view class makes
 * findRequiredViewAsType throw.
 */
package cn.allenex.android.sports.ui.index;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.widget.TitleBarLayout;

public class ClubActiviesActivity_ViewBinding<T extends ClubActiviesActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ClubActiviesActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.llContent = Utils.findRequiredViewAsType(source, R.id.clubactivities_llcontent, "field 'llContent'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.club_index_listview, "field 'listView'", ListView.class);
    // llClubType is looked up in the activity's view tree, not in the header that initHeaderView
    // inflates later.
    target.llClubType = Utils.findRequiredViewAsType(source, R.id.header_clubactive_ll, "field 'llClubType'", LinearLayout.class);
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.custom_title_bar, "field 'titleBarLayout'", TitleBarLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llContent = null;
    target.listView = null;
    target.llClubType = null;
    target.titleBarLayout = null;

    this.target = null;
  }
}

/*
 * Binds FindFragment's annotated view fields to views found in the inflated layout and wires the
 * menu icon's clicks to OnClickView, following Butter Knife's binder pattern. The constructor
 * looks up every required view from source. unbind must then be called once to drop those
 * references and the click listener.
 */
package cn.allenex.android.sports.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.widget.PagerSlidingTabStrip;

public class FindFragment_ViewBinding<T extends FindFragment> implements Unbinder {
  protected T target;

  private View chooseMenuView;

  @UiThread
  public FindFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The findRequired lookups throw if the id is absent from source, so a layout lacking any of
    // these ids fails here.
    target.mVpFindContainer = Utils.findRequiredViewAsType(source, R.id.vp_find_container, "field 'mVpFindContainer'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.find_iv_choose_menu, "field 'vIvChooseMenu' and method 'OnClickView'");
    target.vIvChooseMenu = Utils.castView(view, R.id.find_iv_choose_menu, "field 'vIvChooseMenu'", ImageView.class);
    // Kept separately so unbind can still detach the listener after the target's field has been
    // nulled.
    chooseMenuView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClickView(clicked);
      }
    });
    target.vPagerTabStrip = Utils.findRequiredViewAsType(source, R.id.find_list_pager_tab_strip, "field 'vPagerTabStrip'", PagerSlidingTabStrip.class);
    target.vTabStripLayout = Utils.findRequiredViewAsType(source, R.id.find_pager_tab_strip_layout, "field 'vTabStripLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVpFindContainer = null;
    target.vIvChooseMenu = null;
    target.vPagerTabStrip = null;
    target.vTabStripLayout = null;

    chooseMenuView.setOnClickListener(null);
    chooseMenuView = null;

    this.target = null;
  }
}

/*
 * Binds each view field of the index header holder to the view with the matching id under a given
 * source view, and later clears those fields. The constructor looks up every id through
 * findRequiredViewAsType, which fails with an exception naming the field if a view is missing or
 * has the wrong type. unbind nulls every field it set and then drops the target, so it can succeed
 * only once per binding.
 */
package cn.allenex.android.sports.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.views.autopager.AdViewPagerLayout;

public class IndexFragment$HeaderViewHolder_ViewBinding<T extends IndexFragment.HeaderViewHolder> implements Unbinder {
  /**
   * Kept only so unbind can reach the holder; it is null after a successful unbind.
   */
  protected T target;

  @UiThread
  public IndexFragment$HeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the id is absent or the view is
    // not a LinearLayout.
    target.llRecent = Utils.findRequiredViewAsType(source, R.id.header_index_recentactive, "field 'llRecent'", LinearLayout.class);
    target.rlRecentTitle = Utils.findRequiredViewAsType(source, R.id.header_index_recentactive_tip, "field 'rlRecentTitle'", RelativeLayout.class);
    target.tvRecentTitle = Utils.findRequiredViewAsType(source, R.id.header_index_tv_recentactive, "field 'tvRecentTitle'", TextView.class);
    target.llRecentContent = Utils.findRequiredViewAsType(source, R.id.header_index_layout_activitis, "field 'llRecentContent'", LinearLayout.class);
    target.llClub = Utils.findRequiredViewAsType(source, R.id.header_index_clubactive, "field 'llClub'", LinearLayout.class);
    target.tvClubTitle = Utils.findRequiredViewAsType(source, R.id.header_index_tv_clubactive, "field 'tvClubTitle'", TextView.class);
    target.llClubTitle = Utils.findRequiredViewAsType(source, R.id.header_index_clubactive_tip, "field 'llClubTitle'", RelativeLayout.class);
    target.hScrollViewClubContent = Utils.findRequiredViewAsType(source, R.id.header_index_clubactive_hscorllview, "field 'hScrollViewClubContent'", HorizontalScrollView.class);
    target.hsvLLClubContent = Utils.findRequiredViewAsType(source, R.id.header_index_clubactive_ll, "field 'hsvLLClubContent'", LinearLayout.class);
    target.llThemeTitle = Utils.findRequiredViewAsType(source, R.id.header_index_themeactive, "field 'llThemeTitle'", RelativeLayout.class);
    target.autoScrollViewPager = Utils.findRequiredViewAsType(source, R.id.header_index_autoscrollviewpager, "field 'autoScrollViewPager'", AdViewPagerLayout.class);
    target.tvThemeTitle = Utils.findRequiredViewAsType(source, R.id.header_index_tv_themeactive, "field 'tvThemeTitle'", TextView.class);
    target.llNoBooking = Utils.findRequiredViewAsType(source, R.id.header_index_nobooking, "field 'llNoBooking'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is reset here, so the holder stops referencing the
    // header's views.
    target.llRecent = null;
    target.rlRecentTitle = null;
    target.tvRecentTitle = null;
    target.llRecentContent = null;
    target.llClub = null;
    target.tvClubTitle = null;
    target.llClubTitle = null;
    target.hScrollViewClubContent = null;
    target.hsvLLClubContent = null;
    target.llThemeTitle = null;
    target.autoScrollViewPager = null;
    target.tvThemeTitle = null;
    target.llNoBooking = null;

    // Clearing the stored target is what makes a repeated unbind hit the exception above.
    this.target = null;
  }
}

/*
 * Connects the search screen's layout to ChoiceSearchActivity by copying eighteen views from the
 * inflated hierarchy into the activity's fields, and later releases them. Every lookup is a
 * required one, so a missing id or a view of the wrong class makes construction fail instead of
 * leaving a null field. unbind() may be called only once. It nulls each of the same eighteen
 * fields and then drops the target.
 */
package cn.allenex.android.sports.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.views.MyNoScrollListView;
import cn.allenex.android.sports.views.MyViewGroup;

/**
 * The type bound lets a subclass of the activity use this binding too, and the target is held only
 * from construction until unbind().
 */
public class ChoiceSearchActivity_ViewBinding<T extends ChoiceSearchActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind(), which is how a repeated unbind() call is detected.
   */
  protected T target;

  @UiThread
  public ChoiceSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The search text view and back icon are found through the shared custom_title_bar ids rather
    // than search-specific ones, so the search layout has to include that title bar or this lookup
    // fails.
    target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.mEdtSearch, "field 'mEdtSearch'", EditText.class);
    target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.custom_title_bar_right_title, "field 'mTvSearch'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.custom_title_bar_left_icon, "field 'mIvBack'", ImageView.class);
    // The class argument checks that the found view is of the given type, including the app's own
    // MyViewGroup and MyNoScrollListView, before it is assigned.
    target.mHotVgContainer = Utils.findRequiredViewAsType(source, R.id.home_search_hot_vg_container, "field 'mHotVgContainer'", MyViewGroup.class);
    target.mListRecordsContainer = Utils.findRequiredViewAsType(source, R.id.home_search_list_records_container, "field 'mListRecordsContainer'", MyNoScrollListView.class);
    target.mRecordsLayoutContainer = Utils.findRequiredViewAsType(source, R.id.home_search_records_layout_container, "field 'mRecordsLayoutContainer'", LinearLayout.class);
    target.mRecordsTvTips = Utils.findRequiredViewAsType(source, R.id.home_search_records_tv_tips, "field 'mRecordsTvTips'", TextView.class);
    target.mTvClearHistory = Utils.findRequiredViewAsType(source, R.id.home_search_tv_clear_history, "field 'mTvClearHistory'", TextView.class);
    target.mResultTopTitleContainer = Utils.findRequiredViewAsType(source, R.id.home_search_result_top_title_container, "field 'mResultTopTitleContainer'", LinearLayout.class);
    target.mResultTopLayoutContainer = Utils.findRequiredViewAsType(source, R.id.home_search_result_top_layout_container, "field 'mResultTopLayoutContainer'", LinearLayout.class);
    target.mNoContentLayoutContainer = Utils.findRequiredViewAsType(source, R.id.home_search_no_content_layout_container, "field 'mNoContentLayoutContainer'", LinearLayout.class);
    target.mResultLayoutParentContainer = Utils.findRequiredViewAsType(source, R.id.home_search_result_layout_container, "field 'mResultLayoutParentContainer'", LinearLayout.class);
    target.mRecommendListContainer = Utils.findRequiredViewAsType(source, R.id.home_search_recommend_list_container, "field 'mRecommendListContainer'", MyNoScrollListView.class);
    target.mNoContentTvTips = Utils.findRequiredViewAsType(source, R.id.home_search_no_content_tv_tips, "field 'mNoContentTvTips'", TextView.class);
    target.mSearchResultChildNoContentContainer = Utils.findRequiredViewAsType(source, R.id.home_search_result_child_no_content_container, "field 'mSearchResultChildNoContentContainer'", LinearLayout.class);
    target.mHotTvTips = Utils.findRequiredViewAsType(source, R.id.home_search_hot_tv_tips, "field 'mHotTvTips'", TextView.class);
    target.mNoContentRecommendTipsContainer = Utils.findRequiredViewAsType(source, R.id.home_search_no_content_recommend_tips_container, "field 'mNoContentRecommendTipsContainer'", LinearLayout.class);
    target.mResultShowContainer = Utils.findRequiredViewAsType(source, R.id.home_search_result_show_container, "field 'mResultShowContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Second and later calls throw here because target was cleared by the first call, instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared in the same order they were bound, so the activity keeps no view
    // references once the layout is released.
    target.mEdtSearch = null;
    target.mTvSearch = null;
    target.mIvBack = null;
    target.mHotVgContainer = null;
    target.mListRecordsContainer = null;
    target.mRecordsLayoutContainer = null;
    target.mRecordsTvTips = null;
    target.mTvClearHistory = null;
    target.mResultTopTitleContainer = null;
    target.mResultTopLayoutContainer = null;
    target.mNoContentLayoutContainer = null;
    target.mResultLayoutParentContainer = null;
    target.mRecommendListContainer = null;
    target.mNoContentTvTips = null;
    target.mSearchResultChildNoContentContainer = null;
    target.mHotTvTips = null;
    target.mNoContentRecommendTipsContainer = null;
    target.mResultShowContainer = null;

    // Cleared last so that the null check above rejects any later unbind() call.
    this.target = null;
  }
}

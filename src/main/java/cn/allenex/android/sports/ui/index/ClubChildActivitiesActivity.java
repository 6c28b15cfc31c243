/*
 * Shows one activity category as a grouped list: a header with an auto-scrolling picture pager, a
 * subtitle and a description, then expandable week groups whose children are activities. initView
 * reads the "title" and "id" extras, connects adapter1 to activiesOfWeekList and attaches the
 * header. requestData loads the category for that id, parses it into categoryModel and hands off
 * to setData, which fills the header, title bar, list and pager. Pull-to-refresh reruns
 * requestData, and tapping a child opens its detail screen with that activity's id and title.
 */
package cn.allenex.android.sports.ui.index;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.adapter.IndexClubChildAdapter1;
import cn.allenex.android.sports.beans.ActiveBean;
import cn.allenex.android.sports.beans.ActiviesCategoryModel;
import cn.allenex.android.sports.beans.ActiviesOfWeekBean;
import cn.allenex.android.sports.beans.HomeCarouselBean;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.request.KJSONObject;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.request.api.IndexFApi;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.utils.GsonUtils;
import cn.allenex.android.sports.utils.ToastUtil;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.views.autopager.AdViewPagerLayout;
import cn.allenex.android.sports.views.autopager.BasePagerItem;
import cn.allenex.android.sports.views.autopager.IndexPagerItem;
import cn.allenex.android.sports.views.refresh.SwipeRefreshLayout;
import cn.allenex.android.sports.widget.TitleBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近的活动中二级联动activity
 */
public class ClubChildActivitiesActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.clubchild_expandablelistview_container)
    ExpandableListView expandableListView;
    @BindView(R.id.custom_title_bar)
    TitleBarLayout titleBarLayout;

    AdViewPagerLayout headerAutoScrollViewPager;
    TextView headerTvTitle, headerTvIntro;
    View headerViewLine;

    View headerView;

    /**
     * Category id from the "id" extra; requestData sends nothing while it is null or empty.
     */
    String catId;
    String title;
    /**
     * Set from each successful response, and null if parsing yields null; setData does nothing
     * while it is null.
     */
    ActiviesCategoryModel categoryModel;
    /**
     * Backing list shared with adapter1; setData refills it in place rather than replacing it, so
     * the adapter keeps seeing the same list.
     */
    List<ActiviesOfWeekBean> activiesOfWeekList = new ArrayList<>();
    IndexClubChildAdapter1 adapter1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index_club_child_activities);

        // A request is sent only if catId is already set at this point; with no id this returns
        // without loading anything.
        requestData();
    }

    @Override
    public void initView() {
        title = getIntent().getExtras().getString("title");
        catId = getIntent().getExtras().getString("id");

        adapter1 = new IndexClubChildAdapter1(this, activiesOfWeekList);
        expandableListView.setAdapter(adapter1);

        vRefreshLayout.setOnRefreshListener(this);
        // Shows the refresh spinner from the start; onDone turns it off whether the load succeeded
        // or failed.
        vRefreshLayout.setRefreshing(true);

        // ExpandableListView中添加HeadView
        headerView = initHeader();
        // initHeader must run before any setData call, because setData writes to the header views
        // it looks up and they are null until then.
        expandableListView.addHeaderView(headerView);
    }

    /**
     * 请求数据
     */
    public void requestData() {
        // A null or empty catId skips the request, so no loading dialog is shown and the refresh
        // spinner is left as it is.
        if (!TextUtils.isEmpty(catId)) {
            final CustomLoadingDialog dialog = new CustomLoadingDialog(ClubChildActivitiesActivity.this);
            dialog.show();
            IndexFApi.loadRecentActivities(catId, new KJSONObjectDelegate() {
                @Override
                public void onDone(boolean isSuccess, int httpCode, String errorMsg, KJSONObject json) {
                    // Dismiss and stop refreshing before branching, so neither stays on screen
                    // after a failure.
                    dialog.dismiss();
                    vRefreshLayout.setRefreshing(false);
                    if (isSuccess && json != null) {
                        categoryModel = GsonUtils.fromJsontoBean(json.toString(), ActiviesCategoryModel.class);
                        setData();
                    } else {
                        // On failure the earlier data stays on screen and only errorMsg is shown.
                        ToastUtil.showShort(ClubChildActivitiesActivity.this, errorMsg);
                    }
                }
            });
        }
    }

    /**
     * Fills the header, title bar, list and pager from categoryModel; each optional text hides its
     * view when empty, so no blank row is left.
     */
    public void setData() {
        if (categoryModel != null) {
            // header
            if (TextUtils.isEmpty(categoryModel.getSub_title())) {
                headerTvTitle.setVisibility(View.GONE);
            } else {
                headerTvTitle.setText(categoryModel.getSub_title());
                headerTvTitle.setVisibility(View.VISIBLE);
            }
            if (TextUtils.isEmpty(categoryModel.getDesc())) {
                headerTvIntro.setVisibility(View.GONE);
            } else {
                headerTvIntro.setText(categoryModel.getDesc());
                headerTvIntro.setVisibility(View.VISIBLE);
            }
            // The divider shows when at least one of the two texts is present; for example, an
            // empty subtitle with a description set keeps it visible, and it hides only when both
            // are empty.
            if (!TextUtils.isEmpty(categoryModel.getSub_title()) || !TextUtils.isEmpty(categoryModel.getDesc())) {
                headerViewLine.setVisibility(View.VISIBLE);
            } else {
                headerViewLine.setVisibility(View.GONE);
            }

            // An empty server title keeps whatever the title bar already shows.
            if (!TextUtils.isEmpty(categoryModel.getTitle())) {
                titleBarLayout.getCenterTitleView().setText(categoryModel.getTitle());
            }

            // A null week list leaves the old groups in place, while an empty one clears them.
            if (categoryModel.getWeek() != null) {
                activiesOfWeekList.clear();
                activiesOfWeekList.addAll(categoryModel.getWeek());
                adapter1.notifyDataSetChanged();
            }
            // Runs after the adapter is notified, so each group index exists; with three weeks,
            // groups 0, 1 and 2 are expanded.
            for (int i = 0; i < activiesOfWeekList.size(); i++) {
                // 默认全部打开
                expandableListView.expandGroup(i);
            }

            // ExpandableListView设置一级条目无效的点击事件
            expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
                    // Returning true consumes the group tap, so the expanded groups cannot be
                    // collapsed by the user.
                    return true;
                }
            });

            // Built even when swiper is null, in which case the pager is given an empty list.
            List<BasePagerItem> pagerItems = new ArrayList<>();
            if (categoryModel.getSwiper() != null) {
                for (HomeCarouselBean carouselBean : categoryModel.getSwiper()) {
                    pagerItems.add(new IndexPagerItem(carouselBean));
                }
            }
            headerAutoScrollViewPager.setRecycling();
            headerAutoScrollViewPager.setAutoScroll(true);
            headerAutoScrollViewPager.setAutoScrollTime(2000);
            headerAutoScrollViewPager.setIndicatorRes(R.drawable.auto_scroll_indicator_selector);
            headerAutoScrollViewPager.setIndicatorGravity(Gravity.CENTER);
            // Runs on every setData, so each refresh replaces the pager's items with the newly
            // loaded ones.
            headerAutoScrollViewPager.notifyAdapter(pagerItems);
        }
    }

    @Override
    public void initEvent() {
        titleBarLayout.getLeftIconView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        vRefreshLayout.setOnRefreshListener(this);

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Positions index activiesOfWeekList directly; they line up with the adapter
                // because the adapter holds that same list.
                ActiveBean activeBean =  activiesOfWeekList.get(groupPosition).getList().get(childPosition);
                Bundle bundle = new Bundle();
                bundle.putString("id", activeBean.getId());
                bundle.putString("title", activeBean.getTitle());
                UIHelper.startActivity(ClubChildActivitiesActivity.this, ClubActiveDetailActivity.class, bundle);
                // Passes the tapped activity's id and title under the "id" and "title" keys;
                // returning true marks the click as handled.
                return true;
            }
        });
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onRefresh() {
        // A refresh repeats the full load, including showing a new loading dialog.
        requestData();
    }

    /**
     * 初始化header
     */
    public View initHeader() {
        // Inflated with no parent, so it can be added as a list header rather than placed in the
        // activity layout.
        View headerView = View.inflate(this, R.layout.view_clubactivies_child_header, null);
        headerAutoScrollViewPager = ButterKnife.findById(headerView, R.id.header_index_autoscrollviewpager);
        // 设置autoScrollViewPager的高度
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) headerAutoScrollViewPager.getLayoutParams();
        int[] screenSize = Utility.initScreenSize(this);
        // The height is half of the first value from initScreenSize; a value of 1080 gives a pager
        // 540 pixels tall.
        params.height = screenSize[0] / 2; // 2:1
        headerAutoScrollViewPager.setLayoutParams(params);

        headerTvTitle = ButterKnife.findById(headerView, R.id.header_index_title);
        headerTvIntro = ButterKnife.findById(headerView, R.id.header_index_intro);
        headerViewLine = ButterKnife.findById(headerView, R.id.header_index_line);
        return headerView;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check covers the case where the header pager has not been built yet.
        if (headerAutoScrollViewPager != null) {
            headerAutoScrollViewPager.setAutoScroll(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (headerAutoScrollViewPager != null) {
            // Stops auto-scroll while the screen is not visible; onResume turns it back on.
            headerAutoScrollViewPager.setAutoScroll(false);
        }
    }
}

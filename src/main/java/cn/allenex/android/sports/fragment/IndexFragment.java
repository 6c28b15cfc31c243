/*
 * Shows the home screen: a list of theme activities with a header holding a carousel, a
 * recent-bookings area, a club-activity strip and a theme title. initData wires the adapter to
 * themeActiveList and calls requestData, whose network callback parses the response into
 * indexModel and calls setData. setData refreshes the title bar, replaces the list contents, adds
 * the header once and fills it through setHeaderData. The same reload runs on pull-to-refresh and
 * on booking cancel or success notifications. Clicks on the header sections and list rows open
 * detail screens using values read from indexModel.
 */
package cn.allenex.android.sports.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.allenex.android.sports.BaseFragment;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.adapter.IndexAdapter;
import cn.allenex.android.sports.beans.ActiveBean;
import cn.allenex.android.sports.beans.HomeCarouselBean;
import cn.allenex.android.sports.beans.IndexModel;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.observer.KNotificationCenter;
import cn.allenex.android.sports.observer.KNotificationObserver;
import cn.allenex.android.sports.request.KJSONObject;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.request.api.IndexFApi;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.ui.index.ClubActiveDetailActivity;
import cn.allenex.android.sports.ui.index.ClubActiviesActivity;
import cn.allenex.android.sports.ui.index.ThemeActiviesActivity;
import cn.allenex.android.sports.ui.mine.MyBookingActivity;
import cn.allenex.android.sports.utils.GsonUtils;
import cn.allenex.android.sports.utils.NetworkUtil;
import cn.allenex.android.sports.utils.ToastUtil;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.views.autopager.AdViewPagerLayout;
import cn.allenex.android.sports.views.autopager.BasePagerItem;
import cn.allenex.android.sports.views.autopager.IndexPagerItem;
import cn.allenex.android.sports.views.index.IndexChildViewUtils;
import cn.allenex.android.sports.views.refresh.SwipeRefreshLayout;
import cn.allenex.android.sports.widget.ImageGlideUtil;
import cn.allenex.android.sports.widget.TitleBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as click listener for header sections, observer for booking notifications and listener for
 * pull-to-refresh, each leading back to requestData or a screen change.
 */
public class IndexFragment extends BaseFragment implements View.OnClickListener ,KNotificationObserver,SwipeRefreshLayout.OnRefreshListener{

    /**
     * Assigned by IndexFragment_ViewBinding from the inflated fragment layout.
     */
    @BindView(R.id.index_list_container)
    ListView vListContainer;
    @BindView(R.id.custom_title_bar)
    TitleBarLayout vTitleBar;
    //活动列表适配器
    private IndexAdapter mAdapter;
    //主页数据模型
    private IndexModel indexModel;
    //头部视图
    private View headerView;
    //头部视图的ViewHolder
    private HeaderViewHolder headerViewHolder;
    //主页主体内容区展示的主题活动列表
    private List<ActiveBean> themeActiveList = new ArrayList<>();





    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_index,container,false);
    }

    /**
     * The adapter must be set before requestData, because the response callback calls setData,
     * which calls notifyDataSetChanged on mAdapter. The observers added here are removed in
     * onDestroy.
     */
    @Override
    protected void initData() {
        //注册主页观察者，预约取消或成功时，刷新界面
        KNotificationCenter.defaultCenter().addObserver(UIHelper.NOTIFICATION_BOOK_CANCEL,this);
        KNotificationCenter.defaultCenter().addObserver(UIHelper.NOTIFICATION_BOOK_SUCCESS,this);
        //设置图标
        vTitleBar.getLeftIconView().setImageResource(R.mipmap.logo_personal);
        //设置活动列表适配器
        mAdapter=new IndexAdapter(themeActiveList);
        vListContainer.setAdapter(mAdapter);
        requestData();
    }

    /**
     * 初始化头部视图,首次从网络取得数据后才显示
     */
    public View initHeader(){
        // Built only once, from setData, after the first successful response; later refreshes
        // reuse the same header and holder.
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_index_header, null);
        headerViewHolder = new HeaderViewHolder(headerView);
        // Carousel height is half of the first value from Utility.initScreenSize; for example 1080
        // gives a height of 540.
        LinearLayout.LayoutParams params= new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utility.initScreenSize(getActivity())[0]/2);
        headerViewHolder.autoScrollViewPager.setLayoutParams(params);
        headerViewHolder.autoScrollViewPager.setAutoScrollTime(3000);//设置自动轮播时间间隔
        headerViewHolder.autoScrollViewPager.setAutoScroll(true);
        headerViewHolder.autoScrollViewPager.setRecycling();// 设置是否使用循环机制
        headerViewHolder.autoScrollViewPager.setIndicatorRes(R.drawable.auto_scroll_indicator_selector);// 设置底部指示器图片资源
        headerViewHolder.autoScrollViewPager.setIndicatorGravity(Gravity.CENTER);// 设置底部指示器的对齐方式
        return  headerView;
    }

    /**
     * 用网络加载主页中的活动信息
     */
    public void requestData(){
        // Only warns; the loading dialog and request below still go ahead while offline.
        if(! NetworkUtil.isNetworkConnected(getActivity())){
            ToastUtil.showShort(getActivity(),"网络断开，请检查网络配置");
        }
        // Final so the anonymous callback can dismiss it.
        final CustomLoadingDialog dialog=new CustomLoadingDialog(getActivity());
        dialog.show();
        IndexFApi.loadActivities(new KJSONObjectDelegate() {
            @Override
            public void onDone(boolean isHttpOK, int errorCode, String msg, KJSONObject json) {
                // The dialog and the refresh spinner are cleared before the result is checked, so
                // a failed request also stops both.
                dialog.dismiss();
                vRefreshLayout.setRefreshing(false);
                // On failure or an empty body, indexModel keeps its previous value and the screen
                // is not redrawn.
                if(isHttpOK && null!=json){
                    indexModel= GsonUtils.fromJsontoBean(json.toString(),IndexModel.class);
                    setData();
                }
            }
        });
    }

    /**
     * 列表数据设置
     */
    public void setData(){
        if(null!=indexModel){
            if(null!=indexModel.getInfo()){
                vTitleBar.getCenterTitleView().setText(indexModel.getInfo().getTitle());
                ImageGlideUtil.getInstance().load(vTitleBar.getLeftIconView(),indexModel.getInfo().getLogo(),R.mipmap.app_logo);
            }
            if(null!=indexModel.getTheme_act()){
                // Clearing and refilling the same list instance the adapter holds lets
                // notifyDataSetChanged show the new rows without a new adapter.
                themeActiveList.clear();
                themeActiveList.addAll(indexModel.getTheme_act().getList());
                mAdapter.notifyDataSetChanged();
            }
            // Guards against stacking another header on every refresh, since setData runs after
            // each successful request.
            if(vListContainer.getHeaderViewsCount()==0){
                vListContainer.addHeaderView(initHeader());
            }
            if(null!=headerView){
                setHeaderData();
            }
        }
    }

    /**
     * 头部轮播图及active列表的数据设置
     */
    public void setHeaderData(){
        //设置轮播图
        List<BasePagerItem> list = new ArrayList<BasePagerItem>();
        // If the response has no carousel data, an empty list is passed, which replaces any
        // previous pages.
        if(null!=indexModel.getSwiper()){
            for (HomeCarouselBean bean:indexModel.getSwiper()){
                list.add(new IndexPagerItem(bean));
            }
        }
        headerViewHolder.autoScrollViewPager.notifyAdapter(list);
        //设置最近预约活动区
        if(null==indexModel.getRecent() || null== indexModel.getRecent().getList() ||0==indexModel.getRecent().getList().size()){
            headerViewHolder.llRecentContent.setVisibility(View.GONE);
            headerViewHolder.llNoBooking.setVisibility(View.VISIBLE);
            AppConfig.setShadow(getActivity(),headerViewHolder.llNoBooking);
            headerViewHolder.llNoBooking.setOnClickListener(this);
        }else{
            headerViewHolder.llNoBooking.setVisibility(View.GONE);
            headerViewHolder.tvRecentTitle.setText(indexModel.getRecent().getTitle());
            headerViewHolder.llRecentContent.setVisibility(View.VISIBLE);
            // Old rows are removed first so repeated refreshes do not append duplicates.
            headerViewHolder.llRecentContent.removeAllViews();
            IndexChildViewUtils.createBookingActivies(headerViewHolder.llRecentContent,indexModel.getRecent().getList());
        }
        //设置俱乐部活动
        if(null==indexModel.getCat_list() || null== indexModel.getCat_list().getList() ||0==indexModel.getCat_list().getList().size()){
            // Only the inner strip is hidden; llClub keeps whatever visibility it had.
            headerViewHolder.hsvLLClubContent.setVisibility(View.GONE);
        }else {
            headerViewHolder.tvClubTitle.setText(indexModel.getCat_list().getTitle());
            headerViewHolder.llClub.setVisibility(View.VISIBLE);
            headerViewHolder.hsvLLClubContent.setVisibility(View.VISIBLE);
            headerViewHolder.hsvLLClubContent.removeAllViews();
            IndexChildViewUtils.createClubActivesNew(headerViewHolder.hsvLLClubContent,indexModel.getCat_list().getList());
        }
        //设置不同主题的活动列表
        if(null!=indexModel.getTheme_act()){
            headerViewHolder.tvThemeTitle.setText(indexModel.getTheme_act().getTitle());
        }
        // Listeners are set on every call; setting the same listener again just replaces it.
        headerViewHolder.rlRecentTitle.setOnClickListener(this);
        headerViewHolder.llClubTitle.setOnClickListener(this);
        headerViewHolder.llThemeTitle.setOnClickListener(this);
    }

    /**
     * Stops the carousel timer while the fragment is not visible; the null check covers the time
     * before the first successful load creates the header.
     */
    @Override
    public void onStop() {
        super.onStop();
        if(null!=headerViewHolder){
            headerViewHolder.autoScrollViewPager.setAutoScroll(false);
        }
    }

    /**
     * Restarts carousel scrolling once the fragment is visible again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(null!=headerViewHolder){
            headerViewHolder.autoScrollViewPager.setAutoScroll(true);
        }
    }

    @Override
    public void onDestroy() {
        // Undoes both registrations made in initData.
        super.onDestroy();
        KNotificationCenter.defaultCenter().removeObserver(this);
    }

    @Override
    protected void initEvent() {
        vRefreshLayout.setOnRefreshListener(this);
        // Row positions count the header as position 0, so list index is position minus 1; for
        // example position 3 reads element 2 of the theme list, which setData copied into
        // themeActiveList.
        vListContainer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //位置0为头部视图
                if (position < 1) {
                    return;
                }
                ActiveBean bean = indexModel.getTheme_act().getList().get(position - 1);
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getId());
                bundle.putString("title", bean.getTitle());
                UIHelper.startActivity(getActivity(), ClubActiveDetailActivity.class, bundle);
            }
        });
    }


    @Override
    public void onRefresh() {
        requestData();
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onClick(View view) {
        // One bundle serves every case; the recent-bookings case starts its screen without extras.
        Bundle bundle = new Bundle();
        switch (view.getId()){
            case R.id.header_index_clubactive_tip:
            case R.id.header_index_nobooking:
                // The no-booking placeholder shares this branch, so with no recent bookings the
                // user is sent to the club activities list, using the club section's id and title.
                if (null != indexModel && null != indexModel.getCat_list()) {
                    bundle.putString("id", indexModel.getCat_list().getId());
                    bundle.putString("title", indexModel.getCat_list().getTitle());
                    UIHelper.startActivity(getActivity(), ClubActiviesActivity.class,bundle);
                }
                break;
            case R.id.header_index_recentactive_tip:
                if (null != indexModel && indexModel.getRecent() != null) {
                    UIHelper.startActivity(getActivity(), MyBookingActivity.class, null);
                }
                break;
            case R.id.header_index_themeactive:
                if (null != indexModel && null != indexModel.getTheme_act()) {
                    bundle.putString("id",indexModel.getTheme_act().getId());
                    bundle.putString("title",indexModel.getTheme_act().getTitle());
                    UIHelper.startActivity(getActivity(), ThemeActiviesActivity.class,bundle);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 监听预约相关的通知
     */
    @Override
    public void onReceiveNotification(String name, Object object) {
        // Any other notification name is ignored.
        if(UIHelper.NOTIFICATION_BOOK_CANCEL.equals(name) || UIHelper.NOTIFICATION_BOOK_SUCCESS.equals(name)){
            requestData();
        }
    }


    /**
     * Holds the header's views; its fields are filled by
     * IndexFragment$HeaderViewHolder_ViewBinding through the ButterKnife.bind call in the
     * constructor.
     */
    class HeaderViewHolder{
        @BindView(R.id.header_index_recentactive)
        LinearLayout llRecent;
        @BindView(R.id.header_index_recentactive_tip)
        RelativeLayout rlRecentTitle;
        @BindView(R.id.header_index_tv_recentactive)
        TextView tvRecentTitle;
        @BindView(R.id.header_index_layout_activitis)
        LinearLayout llRecentContent;
        @BindView(R.id.header_index_clubactive)
        LinearLayout llClub;
        @BindView(R.id.header_index_tv_clubactive)
        TextView tvClubTitle;
        @BindView(R.id.header_index_clubactive_tip)
        RelativeLayout llClubTitle;
        @BindView(R.id.header_index_clubactive_hscorllview)
        HorizontalScrollView hScrollViewClubContent;
        @BindView(R.id.header_index_clubactive_ll)
        LinearLayout hsvLLClubContent;
        @BindView(R.id.header_index_themeactive)
        RelativeLayout llThemeTitle;
        @BindView(R.id.header_index_autoscrollviewpager)
        AdViewPagerLayout autoScrollViewPager;
        @BindView(R.id.header_index_tv_themeactive)
        TextView tvThemeTitle;
        @BindView(R.id.header_index_nobooking)
        LinearLayout llNoBooking;
        public HeaderViewHolder(View view){
            ButterKnife.bind(HeaderViewHolder.this,view);
        }
    }
}

/*
 * Shows two swipeable pages of gym listings, both inflated from the same layout, each backed by a
 * ListViewGymsHolder kept at the same index in mPagerViewHolders as its view in mPagerViews.
 * initData builds both pages, attaches them to the ViewPager and tab strip, and loads only the
 * first page. initEvent tracks the selected page in mCurrentHolder and club_gyms_tag, and loads a
 * page on selection when its holder's isAutoRefresh flag is set. The menu icon opens a filter
 * popup for the current page, and each choice made there goes back to that page's holder through
 * handleChooseEvent.
 */
package cn.allenex.android.sports.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.allenex.android.sports.BaseFragment;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.adapter.FindViewPagerAdapter;
import cn.allenex.android.sports.dialog.CustomPopClubListDialog;
import cn.allenex.android.sports.dialog.CustomPopGymsListDialog;
import cn.allenex.android.sports.views.ListViewGymsHolder;
import cn.allenex.android.sports.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class FindFragment extends BaseFragment{

    @BindView(R.id.vp_find_container)
    ViewPager mVpFindContainer;
    @BindView(R.id.find_iv_choose_menu)
    ImageView vIvChooseMenu;
    @BindView(R.id.find_list_pager_tab_strip)
    PagerSlidingTabStrip vPagerTabStrip;
    @BindView(R.id.find_pager_tab_strip_layout)
    LinearLayout vTabStripLayout;

    private CustomPopClubListDialog.Builder mCustomClubDialog;
    private CustomPopGymsListDialog.Builder mCustomGymsDialog;

    /**
     * ClUB_TAG and STAR_HOTEL_TAG also serve as indices into mPagerViewHolders, so they must match
     * the order in which initData adds the pages.
     */
    private static final int ClUB_TAG=0;
    private static final int STAR_HOTEL_TAG=1;
    /**
     * Decides which popup the menu icon opens; only onPageSelected changes it, so it starts on the
     * club page.
     */
    private int  club_gyms_tag=ClUB_TAG;

    private List<View> mPagerViews=new ArrayList<>();
    private List<ListViewGymsHolder> mPagerViewHolders=new ArrayList<>();

    /**
     * Set to the first page in initData and replaced on every page selection.
     */
    private ListViewGymsHolder mCurrentHolder=null;

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater,@Nullable ViewGroup container,@Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_find,container,false);
    }

    @Override
    protected void initData() {
        // The two pages differ only in their view tag and the key string passed to their holder.
        View clubView=View.inflate(getActivity(),R.layout.layout_fragment_find_gyms_club,null);
        clubView.setTag("健身俱乐部");
        mPagerViews.add(clubView);
        ListViewGymsHolder clubHolder=new ListViewGymsHolder(clubView,"club_list");
        mPagerViewHolders.add(clubHolder);

        View hotelView=View.inflate(getActivity(),R.layout.layout_fragment_find_gyms_club,null);
        hotelView.setTag("酒店健身房");
        mPagerViews.add(hotelView);
        ListViewGymsHolder hotelHolder=new ListViewGymsHolder(hotelView,"gyms_list");
        mPagerViewHolders.add(hotelHolder);

        //设置适配器
        mVpFindContainer.setAdapter(new FindViewPagerAdapter(mPagerViews));
        vPagerTabStrip.setViewPager(mVpFindContainer);

        // Only the first page loads here; the second loads when it is first selected, provided its
        // isAutoRefresh is true at that moment.
        mCurrentHolder=mPagerViewHolders.get(0);
        mCurrentHolder.loadData();

        // Clearing the flag stops onPageSelected from loading this page again when the user swipes
        // back to it.
        mCurrentHolder.isAutoRefresh=false;

    }

    @Override
    protected void initEvent() {
        //标签页切换时
        vPagerTabStrip.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                // Any position other than 0 maps to the hotel tag; with two pages that is position
                // 1.
                club_gyms_tag=position==0?ClUB_TAG:STAR_HOTEL_TAG;
                //获取当前页的Holder
                mCurrentHolder=mPagerViewHolders.get(position);

                //是否需要自动刷新
                if(mCurrentHolder.isAutoRefresh){
                    mCurrentHolder.loadData();
                    //重置刷新的标志
                    mCurrentHolder.isAutoRefresh=false;
                }
            }
        });
    }

   /**
    * 显示popupwindow 选择器
    *
    */

    public void showPopStarHotel() {
        // Always takes the hotel holder by index rather than mCurrentHolder, so the chosen filters
        // apply to that list.
        final ListViewGymsHolder mGymsHolder = mPagerViewHolders.get(STAR_HOTEL_TAG);

        // Each builder is created on first use and then reused, so repeated opens share one
        // instance.
        if (mCustomGymsDialog == null) {
            mCustomGymsDialog = new CustomPopGymsListDialog.Builder(getActivity());
        }
        // The popup is anchored to the tab strip row and filled with the holder's district, sort
        // and price lists; each pick comes back as a key/value pair for the holder.
        mCustomGymsDialog.showGymsListPopShow(vTabStripLayout,
                mGymsHolder.getLifecirclesList(),
                mGymsHolder.getListSort(), mGymsHolder.getListPrice(),
                new CustomPopGymsListDialog.ItemValueCallBack() {
                    @Override
                    public void itemValue(String key,
                                            String value) {
                        mGymsHolder.handleChooseEvent(key,value);
                    }
                });
    }

    public void showPopClub() {
        final ListViewGymsHolder mClubHolder = mPagerViewHolders.get(ClUB_TAG);

        if (mCustomClubDialog == null) {
            mCustomClubDialog = new CustomPopClubListDialog.Builder(getActivity());
        }
        // The club popup takes the district list and the item list, and its callback hands
        // district and distance to the same handleChooseEvent that the hotel popup uses.
        mCustomClubDialog.showClubListPopShow(vTabStripLayout,
                mClubHolder.getLifecirclesList(),
                mClubHolder.getItemList(), new CustomPopClubListDialog.ItemValueCallBack() {
                    @Override
                    public void itemValue(String district,
                                          String distance) {
                        //处理事件
                        mClubHolder.handleChooseEvent(district,distance);
                    }
                });
    }

    @OnClick({R.id.find_iv_choose_menu})
    public void OnClickView(View view){
        switch (view.getId()){
            case R.id.find_iv_choose_menu:
                // There is no default case, so a tag other than the two constants opens nothing.
                switch (club_gyms_tag){
                    //俱乐部
                    case  ClUB_TAG:
                        showPopClub();
                        break;
                        //酒店健身房
                    case  STAR_HOTEL_TAG:
                        showPopStarHotel();
                        break;
                }
                break;

        }
    }


}

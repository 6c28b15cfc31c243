/*
 * Loads and shows either a hotel-gym list or a club list in a pull-to-refresh ListView, chosen by
 * the listType string given to the constructor. The constructor binds the views and attaches the
 * adapter and row-click handling for that type. loadData, onRefresh and handleChooseEvent then all
 * end in requestGymsListInfo or requestClubListInfo. Both requests fill one shared PageReqBean, so
 * filters set earlier stay on later requests. Their success callbacks refill the bound lists in
 * place, switch between the list and the empty-state layout, and pass the response to regroupData,
 * whose life-circle list callers read through the getters.
 */
package cn.allenex.android.sports.views;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.adapter.StarHotelListAdapter;
import cn.allenex.android.sports.bean.GymBean;
import cn.allenex.android.sports.bean.hotel.BookBean;
import cn.allenex.android.sports.bean.hotel.MenuBean;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.http.ResponseCallback;
import cn.allenex.android.sports.http.RetrofitManager;
import cn.allenex.android.sports.http.api.ServiceAction;
import cn.allenex.android.sports.http.api.impl.CommonApiImpl;
import cn.allenex.android.sports.http.request.PageReqBean;
import cn.allenex.android.sports.http.response.FindData;
import cn.allenex.android.sports.http.response.LifeCirclesData;
import cn.allenex.android.sports.http.response.OptionData;
import cn.allenex.android.sports.listener.HomeGymsItemClickListener;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.ui.find.GymsDetailsActivity;
import cn.allenex.android.sports.utils.GsonUtils;
import cn.allenex.android.sports.utils.LoginUtils;
import cn.allenex.android.sports.views.refresh.SwipeRefreshLayout;

import com.android.green.a.b;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered as the refresh layout's listener in the constructor, so a pull gesture calls
 * onRefresh.
 */
public class ListViewGymsHolder implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.find_gyms_club_list_container)
    ListView mListView;

    // 如果附近没有数据
    @BindView(R.id.gyms_layout_lemon_booking_default_container)
    RelativeLayout mNoGymsLayout;
    @BindView(R.id.lemon_recommend_txt_prompt)
    TextView vTxtPrompt;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout vRefreshLayout;

    private BookBean mBooking = new BookBean();

    private List<GymBean> mListGyms = new ArrayList<>();

    private View mContentView;
    private StarHotelListAdapter mAdapter;

    private String listType;
    public boolean isAutoRefresh = true;
    private boolean isRefresh = false;
    private List<LifeCirclesData> mLifecirclesList = new ArrayList<>();
    private List<LifeCirclesData> mItemList = new ArrayList<>();
    private List<MenuBean> mDatas = new ArrayList<>();

    /**
     * One request object is reused by every call: each request overwrites the action id, user,
     * life circle and location, while sort, price, item and ver stay as last set.
     */
    private PageReqBean mPageRequest = new PageReqBean();

    private List<GymBean> mClubList = new ArrayList<>();
    private CommonApiImpl mCommonApi = RetrofitManager.getInstance().getCommonService();
    /**
     * Copied into the request's life-circle id on every request; handleChooseEvent and
     * setLifeCircleId change it.
     */
    private String mLifeCircleId = "100001";

    /**
     * Filled from the first and second option groups of a gyms response and read through
     * getListSort and getListPrice.
     */
    private List<OptionData> mListSort = new ArrayList<>();
    private List<OptionData> mListPrice = new ArrayList<>();

    private CustomLoadingDialog vLoadingDialog;

    public ListViewGymsHolder(View view, String listType) {
        vLoadingDialog = new CustomLoadingDialog(view.getContext());
        mContentView = view;
        this.listType = listType;

        // Fills the @BindView fields from view; vRefreshLayout and mListView are used just below,
        // so this call has to come first.
        UIHelper.bindButterKnife(this, view);

        vRefreshLayout.setOnRefreshListener(this);

        // Any listType other than these two leaves both adapters null and sets no row-click
        // listener.
        switch (listType) {
            case "gyms_list":
                mGymListAdapter = new StarHotelListAdapter(getContentView().getContext(), mListGyms);
                mListView.setAdapter(mGymListAdapter);
                // The context is cast to Activity, so a view built from a non-Activity context
                // throws ClassCastException here.
                mListView.setOnItemClickListener(new HomeGymsItemClickListener((Activity) getContentView().getContext(), mListGyms, 1));
                break;
            case "club_list":
                // 俱乐部
                mAdapter = new StarHotelListAdapter(getContentView().getContext(), mClubList);
                mListView.setAdapter(mAdapter);
                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle bundle = new Bundle();
                        // mAdapter was built on this same mClubList instance, so the clicked
                        // position indexes the row that was shown.
                        bundle.putString("gymid", mClubList.get(position).getGymid());
                        bundle.putBoolean("is_club", true);
                        UIHelper.startActivity(getContentView().getContext(), GymsDetailsActivity.class, bundle);
                    }
                });
                break;
        }
    }

    /**
     * The dialog is skipped on a pull refresh. onRefresh sets isRefresh to true, and loadData
     * sets it back after the check.
     */
    public void loadData() {
        if (!isRefresh)
            vLoadingDialog.show();
        isRefresh = false;
        // Same two listType values as the constructor; any other value sends no request.
        switch (listType) {
            case "gyms_list":
                requestGymsListInfo();
                break;
            case "club_list":
                requestClubListInfo();
                break;
        }
    }


    /**
     * Applies one filter choice to the shared request and reloads at once with the loading dialog,
     * whatever isRefresh holds. Example: handleChooseEvent("sort", s) stores s as the sort, shows
     * the dialog and calls requestGymsListInfo, which sends s along with the fields it refills
     * itself.
     */
    public void handleChooseEvent(String type, String str) {
        switch (type) {
            case "nearby":
                // Also kept in mLifeCircleId because both request methods copy that field into the
                // request, which would otherwise overwrite the id set on the next line.
                mLifeCircleId = str;
                mPageRequest.setLifecircleid(str);
                break;
            case "sort":
                mPageRequest.setSort(str);
                break;
            case "price":
                mPageRequest.setPrice(str);
                break;
            case "project":
                mPageRequest.setItem(str);
                break;
            case "lifecicle":
                mLifeCircleId = str;
                mPageRequest.setLifecircleid(str);
                break;
        }
        vLoadingDialog.show();
        // Only "project" and "lifecicle" reload clubs; every other type, including one that no
        // case matched, reloads gyms.
        if (type.equals("project") || type.equals("lifecicle")) {
            requestClubListInfo();
        } else {
            requestGymsListInfo();
        }
    }

    public void requestGymsListInfo() {
        // Resets to the list view before each request, so an earlier empty-state prompt stays
        // hidden until the response decides again.
        vRefreshLayout.setVisibility(View.VISIBLE);
        mNoGymsLayout.setVisibility(View.GONE);
        mPageRequest.setActionid("21032");
        mPageRequest.setUserid(LoginUtils.sharedLogin().getUserId());
        mPageRequest.setLifecircleid(mLifeCircleId);
        mPageRequest.setLat(String.valueOf(AppConfig.LAT));
        mPageRequest.setLng(String.valueOf(AppConfig.LNG));

        // The value read under "data_gyms_version" is sent only when non-empty; otherwise setVer
        // is skipped and the request keeps whatever ver an earlier call left on it.
        String ver = b.a().a("data_gyms_version");
        if (!TextUtils.isEmpty(ver))
            mPageRequest.setVer(ver);
        mCommonApi.requestFindGymsData(mPageRequest, new ResponseCallback<FindData>() {
            @Override
            public void onSuccess(int code, String msg, FindData data) {
                // A code other than RESPONSE_SUCCESS_CODE, or null data, leaves the rows, layouts
                // and option lists as they were.
                if (code == ServiceAction.RESPONSE_SUCCESS_CODE) {
                    if (data != null) {
                        // Saves the response's new_ver under the key read before the request, so
                        // the next gyms request sends it.
                        b.a().a("data_gyms_version", data.getNew_ver());
                        // Cleared and refilled in place because the adapter and click listener
                        // were handed this list instance in the constructor.
                        mListGyms.clear();
                        if (data.getGyms() != null) {
                            mListGyms.addAll(data.getGyms());
                            mGymListAdapter.notifyDataSetChanged();
                            // A present but empty gyms list shows the same empty-state prompt as a
                            // missing one.
                            if (data.getGyms().size() > 0) {
                                vRefreshLayout.setVisibility(View.VISIBLE);
                                mNoGymsLayout.setVisibility(View.GONE);
                            } else {
                                showNoGymsLayout("暂无酒店健身房");
                            }
                        } else {
                            showNoGymsLayout("暂无酒店健身房");
                            mGymListAdapter.notifyDataSetChanged();
                        }
                        // Group 0 supplies the sort options and group 1 the price options; with
                        // only one group the price list keeps its previous entries, and with no
                        // groups both lists stay unchanged.
                        if (data.getOption() != null && data.getOption().size() > 0) {
                            mListSort.clear();
                            mListSort.addAll(data.getOption().get(0).getList());
                            if (data.getOption().size() > 1) {
                                mListPrice.clear();
                                mListPrice.addAll(data.getOption().get(1).getList());
                            }
                        }
                        regroupData(data);
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // Empties the rows while the list layout stays visible from the reset at the
                // start, so a failure shows an empty list rather than the prompt.
                mListGyms.clear();
                mGymListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onComplete() {
                // Stops the pull indicator and closes the dialog opened by loadData or
                // handleChooseEvent.
                vRefreshLayout.setRefreshing(false);
                vLoadingDialog.dismiss();
            }
        });
    }

    public void showNoGymsLayout(String msg) {
        vRefreshLayout.setVisibility(View.GONE);
        mNoGymsLayout.setVisibility(View.VISIBLE);
        vTxtPrompt.setText(msg);
    }

    /**
     * Set only in the "gyms_list" case of the constructor; requestGymsListInfo's callbacks notify
     * it.
     */
    private StarHotelListAdapter mGymListAdapter;

    /**
     * Mirrors requestGymsListInfo with the club action id and version key, and also copies the
     * response's items into mItemList.
     */
    public void requestClubListInfo() {
        vRefreshLayout.setVisibility(View.VISIBLE);
        mNoGymsLayout.setVisibility(View.GONE);
        mPageRequest.setActionid("21028");
        mPageRequest.setUserid(LoginUtils.sharedLogin().getUserId());
        mPageRequest.setLifecircleid(mLifeCircleId);
        mPageRequest.setLat(String.valueOf(AppConfig.LAT));
        mPageRequest.setLng(String.valueOf(AppConfig.LNG));

        String ver = b.a().a("data_club_version");
        if (!TextUtils.isEmpty(ver))
            mPageRequest.setVer(ver);

        mCommonApi.requestFindClubData(mPageRequest, new ResponseCallback<FindData>() {
            @Override
            public void onSuccess(int code, String msg, FindData data) {
                if (code == ServiceAction.RESPONSE_SUCCESS_CODE) {
                    if (data != null) {
                        b.a().a("data_club_version", data.getNew_ver());
                        // Unlike the sort and price lists, the item list is emptied on every
                        // successful response and stays empty when the response has no items.
                        mItemList.clear();
                        if (data.getItem() != null)
                            mItemList.addAll(data.getItem());
                        mClubList.clear();
                        if (data.getGyms() != null) {
                            mClubList.addAll(data.getGyms());
                            mAdapter.notifyDataSetChanged();
                            if (data.getGyms().size() > 0) {
                                vRefreshLayout.setVisibility(View.VISIBLE);
                                mNoGymsLayout.setVisibility(View.GONE);
                            } else {
                                showNoGymsLayout("暂无健身俱乐部");
                            }
                        } else {
                            showNoGymsLayout("暂无健身俱乐部");
                            mAdapter.notifyDataSetChanged();
                        }
                        regroupData(data);
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                mClubList.clear();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onComplete() {
                vRefreshLayout.setRefreshing(false);
                vLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Builds mLifecirclesList from the response and the JSON kept under "lifecircles", then
     * applies the response's add-on and hide rules to it.
     */
    private void regroupData(FindData data) {
        // A missing or empty life-circle list in the response keeps the previous entries at this
        // step.
        if (data.getLifecircles() != null && data.getLifecircles().size() > 0) {
            mLifecirclesList.clear();
            mLifecirclesList.addAll(data.getLifecircles());
        }

        // 存储商圈列表
        if (b.a().d("lifecircles")) {
            if (data.isHas_change()) {
                String lifecircleBeanJson = GsonUtils.toJsonFromList(data.getLifecircles());
                b.a().a("lifecircles", lifecircleBeanJson);
            } else {
                String lifecicleJson = b.a().a("lifecircles");
                mLifecirclesList.clear();
                mLifecirclesList.addAll(GsonUtils.fromJsonList(lifecicleJson, LifeCirclesData.class));
            }
        } else {
            String lifecircleBeanJson = GsonUtils.toJsonFromList(data.getLifecircles());
            b.a().a("lifecircles", lifecircleBeanJson);
        }

        // Hide rules are applied only when an add-on is present. Each entry whose value equals the
        // add-on key gets the add-on data at the front of its child list.
        if (data.getLifecircles_addon() != null) {
            for (int i = 0; i < mLifecirclesList.size(); i++) {
                if (data.getLifecircles_addon().getKey().equals(mLifecirclesList.get(i).getValue())) {
                    mLifecirclesList.get(i).getChild().add(0, data.getLifecircles_addon().getAdd_data());
                }
                if (data.getHide_lifecircle() != null && data.getHide_lifecircle().size() > 0) {
                    for (String key : data.getHide_lifecircle()) {
                        if (mLifecirclesList.get(i).getValue().equals(key)) {
                            // Stepping i back makes the entry that shifted into slot i the next
                            // one examined. Example: with [A, B, C] and B hidden, B is removed at
                            // i = 1, i drops to 0, the loop raises it to 1 and C is checked; break
                            // ends the key scan because the slot now holds a different entry.
                            mLifecirclesList.remove(i);
                            i--;
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        loadData();
    }

    @Override
    public void onLoading() {

    }

    public List<MenuBean> getDatas() {
        return mDatas;
    }

    public View getContentView() {
        return mContentView;
    }

    public BookBean getBooking() {
        return mBooking;
    }

    /**
     * Returns the live list, which regroupData only clears and refills, so a held reference sees
     * later updates.
     */
    public List<LifeCirclesData> getLifecirclesList() {
        return mLifecirclesList;
    }

    public List<LifeCirclesData> getItemList() {
        return mItemList;
    }

    /**
     * Takes effect on the next request, which copies this id into the shared request; nothing is
     * reloaded here.
     */
    public void setLifeCircleId(String lifeCircleId) {
        mLifeCircleId = lifeCircleId;
    }

    public List<OptionData> getListSort() {
        return mListSort;
    }

    public List<OptionData> getListPrice() {
        return mListPrice;
    }
}

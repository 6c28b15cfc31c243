/*
 * Shows the paged stores of one club, identified by the "id" extra of the starting intent.
 * initView() builds the page request once, including that id, and requestClubStoreData() sends it
 * with the current page token. The callback clears or appends mDataList, which the adapter shares.
 * An empty response is handled in two ways. A load-more page with no rows only turns load-more
 * off, while an empty first page shows a tip and closes the screen one second later. onRefresh()
 * clears the token to reload from the first page, and onLoading() fetches the next one.
 */
package cn.allenex.android.sports.ui.find;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.adapter.ClubStoreListAdapter;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.http.ResponseCallback;
import cn.allenex.android.sports.http.RetrofitManager;
import cn.allenex.android.sports.http.api.ServiceAction;
import cn.allenex.android.sports.http.api.impl.CommonApiImpl;
import cn.allenex.android.sports.http.request.PageReqBean;
import cn.allenex.android.sports.http.response.ClubData;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.utils.LoginUtils;
import cn.allenex.android.sports.widget.Prompt;
import cn.allenex.android.sports.widget.TitleBarLayout;

import java.util.ArrayList;
import java.util.List;

public class ClubStoreActivity extends BaseActivity {
    @BindView(R.id.custom_title_bar)
    TitleBarLayout vTitleBar;
    @BindView(R.id.club_store_list_container)
    ListView vListContainer;
    private ClubStoreListAdapter mAdapter;
    private CustomLoadingDialog vLoadingDialog;

    /**
     * The same list object the adapter was built with, so every change is made in place.
     */
    private List<ClubData.ClubEntity> mDataList = new ArrayList<>();
    /**
     * Read from the intent in initView() and sent unchanged with every page request.
     */
    private String mClubId;
    /**
     * Page token from the last response that had rows. When it is null or empty, the next request
     * is for the first page.
     */
    private String mNextPage;
    private CommonApiImpl mCommonApi = RetrofitManager.getInstance().getCommonService();
    private PageReqBean mPageBean = new PageReqBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_club_store_list);
    }

    @Override
    public void initView() {
        vLoadingDialog = new CustomLoadingDialog(this);
        mAdapter = new ClubStoreListAdapter(mDataList);
        vListContainer.setAdapter(mAdapter);

        mClubId = getIntent().getStringExtra("id");
        // Unlike the club list request, this one also carries the club id, and it uses a different
        // fixed action id.
        mPageBean.setActionid("21014");
        mPageBean.setUserid(LoginUtils.sharedLogin().getUserId());
        mPageBean.setId(mClubId);
        mPageBean.setEnpid(LoginUtils.sharedLogin().getEnterpriseId());
        mPageBean.setLifecircleid(AppConfig.LIFECIRCLEID + "");
        requestClubStoreData();
    }

    public void requestClubStoreData() {
        // An empty token becomes null, so both request the first page.
        String nextPage = !TextUtils.isEmpty(mNextPage) ? mNextPage : null;
        mPageBean.setPage(nextPage);
        mCommonApi.requestClubStoreList(mPageBean, new ResponseCallback<ClubData>() {
            @Override
            public void onStart() {
                vLoadingDialog.show();
            }

            @Override
            public void onSuccess(int code, String msg, ClubData data) {
                if (code == ServiceAction.RESPONSE_SUCCESS_CODE && data != null) {
                    UIHelper.setCenterTitleText(vTitleBar, data.getPageTitle());
                    // Tests the token this request used. When it is null, after onRefresh() or on
                    // the first load, old rows are cleared before new ones are added.
                    if (TextUtils.isEmpty(mNextPage)) {
                        mDataList.clear();
                    }
                    if (data.getList() != null && data.getList().size() > 0) {
                        mDataList.addAll(data.getList());
                        mAdapter.notifyDataSetChanged();
                        // The token is updated only when rows arrive. A response with no rows
                        // leaves the previous token in place.
                        mNextPage = data.getNextPage();
                        if (!TextUtils.isEmpty(mNextPage)) {
                            vRefreshLayout.setLoading(true);
                            vRefreshLayout.setLoadingEnable(true);
                        } else {
                            vRefreshLayout.setLoading(false);
                            vRefreshLayout.setLoadingEnable(false);
                        }
                    } else if (!TextUtils.isEmpty(mNextPage)) {
                        vRefreshLayout.setLoading(false);
                        vRefreshLayout.setLoadingEnable(false);
                    } else {
                        Prompt.showTips(ClubStoreActivity.this, "场馆维护中");
                        mHandler.postDelayed(new Runnable() {
                            public void run() {
                                finish();
                            }
                        }, 1000);
                    }
                }
            }

            @Override
            public void onFailure(Throwable error) {
                Prompt.showTips(ClubStoreActivity.this, "网络异常，请稍后重试");
            }

            @Override
            public void onComplete() {
                // Stops the pull-to-refresh spinner and dismisses the dialog opened in onStart().
                vRefreshLayout.setRefreshing(false);
                vLoadingDialog.dismiss();
            }
        });
    }

    @Override
    public void initEvent() {
        vListContainer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });
    }

    @OnClick(R.id.custom_title_bar_left_icon)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.custom_title_bar_left_icon:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Cleared first so that the response replaces the list rather than extending it.
        mNextPage = null;
        requestClubStoreData();
    }

    @Override
    protected void onLoading() {
        // Sends the stored token, so the next page's rows are appended.
        requestClubStoreData();
    }
}

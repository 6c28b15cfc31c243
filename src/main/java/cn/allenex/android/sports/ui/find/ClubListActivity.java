/*
 * Shows a paged list of clubs and opens a club's store list when a row is tapped. initView() fills
 * the request bean once with a fixed action id and the user, enterprise and circle ids, then
 * requestClubData() sends it with the current page token. The callback replaces or extends
 * mDataList, which the adapter shares, and then stores the next token. onRefresh() clears the
 * token so that the next response replaces the list, while onLoading() keeps the token so that the
 * response is appended.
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
import cn.allenex.android.sports.adapter.ActiveListAdapter;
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

public class ClubListActivity extends BaseActivity{

    @BindView(R.id.custom_title_bar)
    TitleBarLayout vTitleBar;
    @BindView(R.id.active_list_container)
    ListView vListContainer;

    private CustomLoadingDialog vLoadingDialog;
    private ActiveListAdapter mAdapter;

    /**
     * The same list object the adapter was built with. It is cleared and appended in place and
     * never replaced, so notifyDataSetChanged() sees the changes.
     */
    private List<ClubData.ClubEntity> mDataList = new ArrayList<>();
    /**
     * Page token taken from the last response. When it is null or empty, the next request fetches
     * the first page and its result replaces the list.
     */
    private String mNextPage;
    private CommonApiImpl mCommonApi = RetrofitManager.getInstance().getCommonService();
    /**
     * Built once in initView() and reused; only its page field changes between requests.
     */
    private PageReqBean mPageReqBean = new PageReqBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_club_list);
    }

    @Override
    public void initView() {
        vLoadingDialog = new CustomLoadingDialog(this);
        mAdapter = new ActiveListAdapter(mDataList);
        // vRefreshLayout is not declared in this class. Load-more starts enabled here and is
        // switched off once a response carries no next page.
        vRefreshLayout.setLoadingEnable(true);
        vListContainer.setAdapter(mAdapter);

        mPageReqBean.setActionid("21013");
        mPageReqBean.setUserid(LoginUtils.sharedLogin().getUserId());
        mPageReqBean.setEnpid(LoginUtils.sharedLogin().getEnterpriseId());
        mPageReqBean.setLifecircleid(AppConfig.LIFECIRCLEID + "");
        requestClubData();
    }

    public void requestClubData() {
        // An empty token is sent as null, so an empty string and null both request the first page.
        String nextPageNO = !TextUtils.isEmpty(mNextPage) ? mNextPage : null;
        mPageReqBean.setPage(nextPageNO);
        mCommonApi.requestClubList(mPageReqBean, new ResponseCallback<ClubData>() {
            @Override public void onStart() {
                vLoadingDialog.show();
            }

            @Override public void onSuccess(int code, String msg, ClubData data) {
                if(code == ServiceAction.RESPONSE_SUCCESS_CODE && data!=null){
                    UIHelper.setCenterTitleText(vTitleBar, data.getPageTitle());
                    // Tests the token this request was sent with. After onRefresh() or on the
                    // first load it is null, so old rows are cleared; during load-more it is set,
                    // so rows are appended.
                    if(TextUtils.isEmpty(mNextPage)){
                        mDataList.clear();
                    }
                    if(data.getList()!=null&&data.getList().size()>0){
                        mDataList.addAll(data.getList());
                        mAdapter.notifyDataSetChanged();
                    }
                    // Example: a first response with next page "2" stores "2" and leaves load-more
                    // on, so the request from onLoading() sends page "2"; a later response with no
                    // next page turns load-more off.
                    mNextPage = data.getNextPage();
                    if (!TextUtils.isEmpty(mNextPage)) {
                        vRefreshLayout.setLoading(true);
                        vRefreshLayout.setLoadingEnable(true);
                    } else {
                        vRefreshLayout.setLoading(false);
                        vRefreshLayout.setLoadingEnable(false);
                    }
                }
            }

            @Override public void onFailure(Throwable error) {
                Prompt.showTips(ClubListActivity.this, "网络异常，请稍后重试");
            }

            // Stops the pull-to-refresh spinner and dismisses the dialog opened in onStart().
            @Override public void onComplete() {
                vRefreshLayout.setRefreshing(false);
                vLoadingDialog.dismiss();
            }
        });
    }

    @Override
    public void initEvent() {
        vListContainer.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle = new Bundle();
                // Position i indexes mDataList directly, which matches the rows because the
                // adapter uses the same list. The id goes under key "id", the extra
                // ClubStoreActivity reads.
                bundle.putString("id", mDataList.get(i).getId());
                UIHelper.startActivity(ClubListActivity.this, ClubStoreActivity.class, bundle);
            }
        });
    }

    @OnClick({ R.id.custom_title_bar_left_icon })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.custom_title_bar_left_icon:
                finish();
                break;
        }
    }



    @Override
    public void onRefresh() {
        // Reset before the request so that the response handler treats it as a first page and
        // clears the list.
        mNextPage = null;
        requestClubData();
    }

    @Override
    protected void onLoading() {
        // Keeps mNextPage, so the request asks for the following page and the rows are appended.
        requestClubData();
    }
}

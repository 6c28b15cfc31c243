/*
 * Shows the user's activity records in a list with pull-to-refresh. onCreate calls requestData,
 * which shows a loading dialog and asks ActiveRecordApi for the records. The callback refills
 * activeList, notifies the adapter and uses showList to switch between the list and the
 * empty-state container. The adapter from initView holds the same activeList instance, so new data
 * must change that list in place. Tapping a row opens ClubActiveDetailActivity with that record's
 * id and title.
 */
package cn.allenex.android.sports.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.adapter.MyActiveRecordAdapter;
import cn.allenex.android.sports.beans.ActiveBean;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.request.KJSONObject;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.request.api.ActiveRecordApi;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.ui.index.ClubActiveDetailActivity;
import cn.allenex.android.sports.utils.GsonUtils;
import cn.allenex.android.sports.utils.LogUtil;
import cn.allenex.android.sports.utils.ToastUtil;
import cn.allenex.android.sports.views.refresh.SwipeRefreshLayout;
import cn.allenex.android.sports.widget.TitleBarLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class MyRecordsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.custom_title_bar)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.myrecord_listview)
    ListView listView;
    @BindView(R.id.myrecord_no_layout_container)
    LinearLayout emptyText;
    MyActiveRecordAdapter adapter;
    /**
     * Shared with the adapter, so it is cleared and refilled rather than reassigned; a new list
     * object would leave the adapter showing the old rows.
     */
    private List<ActiveBean> activeList = new ArrayList<ActiveBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_records);
        requestData();
    }

    @Override
    public void initView() {
        adapter = new MyActiveRecordAdapter(this,activeList);
        listView.setAdapter(adapter);
    }

    @Override
    public void initEvent() {
        // vRefreshLayout comes from BaseActivity; a pull gesture calls onRefresh, which simply
        // reruns requestData.
        vRefreshLayout.setOnRefreshListener(this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The row position is used directly as an index into activeList, so rows must stay
                // in the same order as activeList.
                ActiveBean bean = activeList.get(i);
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getId());
                bundle.putString("title", bean.getTitle());
                UIHelper.startActivity(MyRecordsActivity.this, ClubActiveDetailActivity.class, bundle);
            }
        });
        titleBarLayout.getLeftIconView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void requestData(){
        // Each request creates its own dialog, and the callback captures it so that exact instance
        // is dismissed.
        final CustomLoadingDialog mLoadingDialog = new CustomLoadingDialog(this);
        mLoadingDialog.show();

        ActiveRecordApi.getActiveRecords(new KJSONObjectDelegate(){
            @Override
            public void onDone(boolean success, int statusCode, String statusMsg, KJSONObject response) {
                // The dialog and the refresh spinner are both stopped before any branch, so they
                // end on every outcome, success or failure.
                mLoadingDialog.dismiss();
                vRefreshLayout.setRefreshing(false);
                if (success && response != null) {
                    List<ActiveBean> list  = null;
                    try {
                        // If the response has no "list" key, or reading it throws, list stays
                        // null, and the check below treats that the same as an empty result.
                        list  = response.has("list") ? GsonUtils.fromJsonList(response.getArray("list").toString(), ActiveBean.class) : null;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    LogUtil.e("list:"+list);
                    // Only a non-empty result replaces the rows. An empty or null result shows the
                    // empty container, but activeList keeps whatever it held before.
                    if (list != null && list.size() > 0) {
                        activeList.clear();
                        activeList.addAll(list);
                        adapter.notifyDataSetChanged();
                        showList(true);
                    } else {
                        showList(false);
                    }
                } else {
                    // On failure the empty container is shown and the server's statusMsg is shown
                    // as a toast.
                    showList(false);

                    ToastUtil.showShort(MyRecordsActivity.this, statusMsg);
                }
            }
        });
    }
    /**
     * true shows the list and hides the empty container; false does the reverse, so exactly one of
     * the two is visible.
     */
    private void showList(boolean b){
        if(b){
            listView.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
        }else{
            listView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        requestData();
    }

    @Override
    public void onLoading() {

    }
}

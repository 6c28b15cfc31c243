/*
 * Shows a flat list of activities for one theme, loaded by the "id" extra, with the "title" extra
 * in the title bar until the response supplies its own title. initView builds the adapter on
 * activeBeanList and puts a 10 dp transparent spacer above the list. requestData fetches the
 * activities, refills that list in place and notifies the adapter. Pull-to-refresh repeats the
 * load, and tapping a row opens its detail screen.
 */
package cn.allenex.android.sports.ui.index;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.adapter.IndexAdapter;
import cn.allenex.android.sports.beans.ActiveBean;
import cn.allenex.android.sports.beans.RecentActiviesModel;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.request.KJSONObject;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.request.api.IndexFApi;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.utils.DensityUtil;
import cn.allenex.android.sports.utils.GsonUtils;
import cn.allenex.android.sports.utils.ToastUtil;
import cn.allenex.android.sports.views.refresh.SwipeRefreshLayout;
import cn.allenex.android.sports.widget.TitleBarLayout;

import java.util.ArrayList;
import java.util.List;

public class ThemeActiviesActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.themeactivies_list_container)
    ListView listView;
    @BindView(R.id.custom_title_bar)
    TitleBarLayout titleBarLayout;
    private String catId;
    RecentActiviesModel activiesModel;
    /**
     * Shared with adapter and refilled in place on each load, so the adapter keeps the same list.
     */
    List<ActiveBean> activeBeanList = new ArrayList<>();
    IndexAdapter adapter;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index_theme_activies);

        // Loads only if catId is already set at this point; otherwise it returns without sending a
        // request.
        requestData();
    }

    @Override
    public void initView() {
        catId = getIntent().getExtras().getString("id");
        title = getIntent().getExtras().getString("title");
        titleBarLayout.getCenterTitleView().setText(title);
        adapter = new IndexAdapter(activeBeanList);

        // A 10 dp transparent spacer added as the list header leaves a gap above the first row; it
        // takes list position 0, which the click handler skips.
        View ghostView = new View(this);
        ghostView.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(ThemeActiviesActivity.this, 10)));
        ghostView.setBackgroundColor(getResources().getColor(R.color.transparent));
        listView.addHeaderView(ghostView);
        listView.setAdapter(adapter);
    }

    /**
     * 请求数据
     */
    public void requestData() {
        if (!TextUtils.isEmpty(catId)) {
            final CustomLoadingDialog dialog = new CustomLoadingDialog(ThemeActiviesActivity.this);
            dialog.show();
            IndexFApi.loadRecentActivities(catId, new KJSONObjectDelegate() {
                @Override
                public void onDone(boolean isSuccess, int httpCode, String errorMsg, KJSONObject json) {
                    // Both are cleared before branching, so neither stays visible after a failed
                    // load.
                    dialog.dismiss();
                    vRefreshLayout.setRefreshing(false);
                    if (isSuccess && json != null) {
                        activiesModel = GsonUtils.fromJsontoBean(json.toString(), RecentActiviesModel.class);
                        // If parsing yields null, the current rows and title stay as they are.
                        if (activiesModel != null) {
                            if (!TextUtils.isEmpty(activiesModel.getTitle())) {
                                titleBarLayout.getCenterTitleView().setText(activiesModel.getTitle());
                            }
                            // A null list keeps the old rows, while an empty list clears them.
                            if (activiesModel.getList() != null) {
                                activeBeanList.clear();
                                activeBeanList.addAll(activiesModel.getList());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        ToastUtil.showShort(ThemeActiviesActivity.this, errorMsg);
                    }
                }
            });
        }
    }

    @Override
    public void initEvent() {
        vRefreshLayout.setOnRefreshListener(this);
        titleBarLayout.getLeftIconView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the spacer header, so data rows start at 1; a tap on position 3
                // maps to activeBeanList index 2.
                if (position != 0) {
                    ActiveBean activeBean = activeBeanList.get(position - 1);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", activeBean.getId());
                    bundle.putString("title", activeBean.getTitle());
                    UIHelper.startActivity(ThemeActiviesActivity.this, ClubActiveDetailActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // A refresh repeats the whole load, including a new loading dialog.
        requestData();
    }

    @Override
    public void onLoading() {

    }
}

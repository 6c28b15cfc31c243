/*
 * Lists the activities of one category. initData reads the category id and title from the intent,
 * requestData loads recent activities for that id, and setData fills a header, a category strip
 * and activeBeanList. Tapping a row opens ClubActiveDetailActivity with that row's id and title.
 * The adapter is created in initView over activeBeanList, and setData changes that same list in
 * place before calling notifyDataSetChanged, so replacing the list object would detach it from the
 * adapter.
 */
package cn.allenex.android.sports.ui.index;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.adapter.IndexClubAdapter;
import cn.allenex.android.sports.beans.ActiveBean;
import cn.allenex.android.sports.beans.RecentActiviesModel;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.request.KJSONObject;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.request.api.IndexFApi;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.utils.GsonUtils;
import cn.allenex.android.sports.views.index.IndexChildViewUtils;
import cn.allenex.android.sports.widget.TitleBarLayout;

import java.util.ArrayList;
import java.util.List;

public class ClubActiviesActivity extends BaseActivity {
    @BindView(R.id.custom_title_bar)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.clubactivities_llcontent)
    LinearLayout llContent;
    @BindView(R.id.club_index_listview)
    ListView listView;
    IndexClubAdapter adapter;
    @BindView(R.id.header_clubactive_ll)
    LinearLayout llClubType;
    /**
     * Title view inside the inflated list header. It is not bound by annotation and is only set
     * once initHeaderView has run.
     */
    TextView headerTitle;
    RecentActiviesModel recentActiviesModel;
    /**
     * Both default to empty strings and are overwritten from the intent extras in initData.
     */
    String categoryId = "";
    String title = "";
    /**
     * Shared with the adapter, and cleared and refilled by setData.
     */
    List<ActiveBean> activeBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index_club_activies);
        initData();
    }

    @Override
    public void initView() {
        adapter = new IndexClubAdapter(this, activeBeanList);
        listView.setAdapter(adapter);
    }

    /**
     * Builds the header from its own layout and stores its title view in headerTitle. setData
     * calls this before writing to headerTitle.
     */
    public View initHeaderView() {
        View view = View.inflate(this, R.layout.view_club_header_index, null);
        headerTitle = ButterKnife.findById(view, R.id.header_index_tv_themeactive);
        return view;
    }

    public void initData() {
        categoryId = getIntent().getExtras().getString("id");
        title = getIntent().getExtras().getString("title");
        // The intent title shows while loading. setData replaces it with the server title when
        // that is non-empty.
        if (!TextUtils.isEmpty(title)) titleBarLayout.getCenterTitleView().setText(title);
        requestData();
    }

    public void requestData() {
        // With an empty category id nothing is requested, and llContent keeps its layout
        // visibility.
        if (!TextUtils.isEmpty(categoryId)) {
            final CustomLoadingDialog dialog = new CustomLoadingDialog(this);
            dialog.show();
            IndexFApi.loadRecentActivities(categoryId, new KJSONObjectDelegate() {
                @Override
                public void onDone(boolean success, int statusCode, String msg, KJSONObject jsonObject) {
                    dialog.dismiss();
                    if (success && jsonObject != null) {
                        recentActiviesModel = (RecentActiviesModel) GsonUtils.fromJsontoBean(jsonObject.toString(), RecentActiviesModel.class);
                        setData();
                    }
                }
            });
        }
    }

    public void setData() {
        if (recentActiviesModel != null) {
            llContent.setVisibility(View.VISIBLE);
            // A header is added on each setData call. The item click handler relies on exactly one
            // header sitting at position 0.
            listView.addHeaderView(initHeaderView());
            if (!TextUtils.isEmpty(recentActiviesModel.getTitle())) {
                titleBarLayout.getCenterTitleView().setText(recentActiviesModel.getTitle());
                headerTitle.setText(recentActiviesModel.getTitle());
            }
            // The category strip is built by IndexChildViewUtils only when cat_list has items.
            // Otherwise it is hidden.
            if (recentActiviesModel.getCat_list() != null && recentActiviesModel.getCat_list().size() > 0) {
                IndexChildViewUtils.createClubActivesNew(llClubType, recentActiviesModel.getCat_list());
                llClubType.setVisibility(View.VISIBLE);
            } else llClubType.setVisibility(View.GONE);
            // A missing or empty list leaves the previous items in place rather than clearing
            // them.
            if (recentActiviesModel.getList() != null && recentActiviesModel.getList().size() > 0) {
                activeBeanList.clear();
                activeBeanList.addAll(recentActiviesModel.getList());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void initEvent() {
        titleBarLayout.getLeftIconView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // position 0 is the list header
                if (position == 0) return;
                // Shift by one for the header: tapping position 3 reads activeBeanList index 2.
                ActiveBean activeBean = activeBeanList.get(position - 1);
                Bundle bundle = new Bundle();
                // These are the extras ClubActiveDetailActivity.initView reads.
                bundle.putString("id", activeBean.getId());
                bundle.putString("title", activeBean.getTitle());
                UIHelper.startActivity(ClubActiviesActivity.this, ClubActiveDetailActivity.class, bundle);
            }
        });
    }
}

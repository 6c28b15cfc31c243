/*
 * Lists store goods in a two-column pull-to-refresh grid, fetched from the server page by page,
 * and opens an item in GoodsDetailActivity when it is tapped. The shared list field backs the
 * adapter. loadData appends each page to it, a pull-down clears it and reloads from the first
 * page, and a pull-up asks for the page named by storeModel's nextid. After every response the
 * grid's refresh mode is reset to match whether another page exists.
 */
package cn.allenex.android.sports.ui.find;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.adapter.GoodsListAdapter;
import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.bean.goods.ZumbaGoodsBean;
import cn.allenex.android.sports.bean.goods.ZumbaStoreModel;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.request.KJSONObject;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.request.api.goods.ZumbaStoreGoodsApi;
import cn.allenex.android.sports.utils.DensityUtil;
import cn.allenex.android.sports.utils.GsonUtils;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.views.pulltorefresh.PullToRefreshBase;
import cn.allenex.android.sports.views.pulltorefresh.PullToRefreshGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表界面
 */
public class GoodsListActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener2 {
    @BindView(R.id.goodslist_refreshgridview)
    PullToRefreshGridView refreshGridView;
    /**
     * The inner GridView taken from refreshGridView in initView, where its column count and
     * spacing are set.
     */
    GridView gridView;
    private CustomLoadingDialog vLoadingDialog;

    private GoodsListAdapter adapterNew;
    /**
     * Holds the latest page's response; its nextid is the code for the next page and is empty when
     * no page follows.
     */
    private ZumbaStoreModel storeModel = new ZumbaStoreModel();
    private List<ZumbaGoodsBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zumbastore_goods_list);
    }

    @Override
    public void initView() {
        vLoadingDialog = new CustomLoadingDialog(this);
        gridView = refreshGridView.getRefreshableView();
        gridView.setNumColumns(2);
        //去除GridView点击背景
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        //gridView之间横向和纵向间距
        gridView.setHorizontalSpacing(DensityUtil.dp2px(this, 4.0F));
        gridView.setVerticalSpacing(DensityUtil.dp2px(this, 4.0F));
        // Only pull-down is enabled until a response reports a following page.
        refreshGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshGridView.setOnRefreshListener(this);
        // setData must run before loadData, because the load callback calls notifyDataSetChanged
        // on the adapter that setData creates.
        setData();
        loadData("");
    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.custom_title_bar_left_icon})
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.custom_title_bar_left_icon:
                finish();
                break;
        }
    }

    //请求数据
    public void loadData(String code) {
        vLoadingDialog.show();
        RequestParams requestParams = new RequestParams();
        requestParams.setAction("70083");
        requestParams.setSecretString("70083");
        // An empty code asks for the first page; otherwise the code is the nextid from the
        // previous response.
        requestParams.setCode(code);//  下一页编码
        ZumbaStoreGoodsApi.getGoodsCategoryList(requestParams, this, new KJSONObjectDelegate() {
            @Override
            public void onDone(boolean isSuccess, int errorCode, String errorMsg, KJSONObject dataObject) {
                vLoadingDialog.dismiss();
                // The loading dialog and the refresh indicator end in every case; a null
                // dataObject leaves the list unchanged and shows no message.
                refreshGridView.onRefreshComplete();
                if (dataObject != null) {
                    storeModel = (ZumbaStoreModel) GsonUtils.fromJsontoBean(dataObject.toString(), ZumbaStoreModel.class);
                    // Pages are appended, so the list keeps growing; only onPullDownToRefresh
                    // clears it.
                    list.addAll(storeModel.getItemlist());
                    adapterNew.notifyDataSetChanged();
                    // The mode is reset to pull-down first, then switched to pull-up when nextid
                    // is non-empty. For example, a page with nextid "p2" allows pulling up, and
                    // the last page, with no nextid, brings pull-down back.
                    refreshGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    if (storeModel != null && Utility.isNotNullOrEmpty(storeModel.getNextid())) {
                        refreshGridView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                    }
                }
            }
        });
    }

    public void setData() {
        adapterNew = new GoodsListAdapter(this, list);
        gridView.setAdapter(adapterNew);
        // The position indexes straight into list, and the tapped entry's name and id go to the
        // detail screen as the goodsName and goodsID extras.
        refreshGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(GoodsListActivity.this, GoodsDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("goodsName", list.get(position).getZh_name());
                bundle.putString("goodsID", list.get(position).getId());
                intent.putExtras(bundle);
                // Request code 10 is matched in onActivityResult below.
                startActivityForResult(intent, 10);
            }
        });
    }

    /**
     * 下拉刷新
     *
     * @param refreshView
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Clearing before the reload keeps pages from being appended twice; the grid stays empty
        // until the first page arrives.
        list.clear();
        adapterNew.notifyDataSetChanged();
        loadData("");
    }

    /**
     * 上拉加载
     *
     * @param refreshView
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // No request is made when the last response gave no next page.
        if (storeModel != null && Utility.isNotNullOrEmpty(storeModel.getNextid())) {
            loadData(storeModel.getNextid());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 61 from the detail screen closes this list as well.
        if (10 == requestCode && 61 == resultCode) {
            finish();
        }
    }
}

/*
 * Shows one store item and lets the user add it to the cart or buy it. loadData fetches the
 * details using the goodsID extra, and setData fills the image pagers, grid, web page, price texts
 * and option popup from the parsed GoodsDetailModel. Taps on the add-to-cart button, the buy-now
 * button and the option row all go through onClick, which leads to addToCart, goToOrderConfirm or
 * the popup. goodsDetailModel and selectedNum are shared state: the popup callback rewrites the
 * model's option lists and the count, and the cart and order paths then read them. Both of those
 * paths first require a login through isLogin, and a failed cart request reloads the details.
 */
package cn.allenex.android.sports.ui.find;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.adapter.GoodsDetail0GridAdapter;
import cn.allenex.android.sports.adapter.GoodsViewPagerAdapter;
import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.bean.goods.DetailAttrValueBean;
import cn.allenex.android.sports.bean.goods.DetailAttrValuesBean;
import cn.allenex.android.sports.bean.goods.GoodsDetailModel;
import cn.allenex.android.sports.bean.goods.ShoppingCartParamBean;
import cn.allenex.android.sports.bean.goods.SkuBean;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.interfaces.GoodsChooseSizeCallBack;
import cn.allenex.android.sports.interfaces.GoodsItemClickInterface;
import cn.allenex.android.sports.request.KJSONObject;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.request.api.ShoppingCartApi;
import cn.allenex.android.sports.request.api.goods.ZumbaStoreGoodsApi;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.ui.mine.RegisterVerifyActivity;
import cn.allenex.android.sports.utils.GsonUtils;
import cn.allenex.android.sports.utils.LoginUtils;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.views.MyNoScrollGridView;
import cn.allenex.android.sports.widget.ChooseSizePopupWindow;
import cn.allenex.android.sports.widget.CustomViewPagerAndPoints;
import cn.allenex.android.sports.widget.Prompt;
import cn.allenex.android.sports.widget.TitleBarLayout;

import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情界面
 */
public class GoodsDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.customviewpager)
    CustomViewPagerAndPoints sViewPager;
    @BindView(R.id.customviewpager_bigimg_goodsdetail)
    CustomViewPagerAndPoints bViewPager;
    @BindView(R.id.gridview_zumbagoodsdetail)
    MyNoScrollGridView gridView;
    @BindView(R.id.webview_goodsdetail)
    WebView webView;
    @BindView(R.id.rl_choose_size_goodsdetail)
    RelativeLayout rl_choosesize;
    @BindView(R.id.button_addtocart_zumbastore)
    Button btn_add;
    @BindView(R.id.button_buynow_zumbastore)
    Button btn_buy;
    @BindView(R.id.textView_title_goodsdetail)
    TextView tv_name;
    @BindView(R.id.textView_unit_goodsdetail)
    TextView tv_unit;
    @BindView(R.id.textView_price_goodsdetail)
    TextView tv_price;
    @BindView(R.id.textview_showprice_gooddetail)
    TextView tv_showPrice;
    @BindView(R.id.textView_freight_goodsdetail)
    TextView tv_freight;
    @BindView(R.id.textView_choosesize_goodsdetail)
    TextView tv_choosesize;
    @BindView(R.id.custom_title_bar)
    TitleBarLayout vTitleBar;
    @BindView(R.id.rl_goodsdetail)
    RelativeLayout rl_goodsdetail;
    /**
     * Image URLs shared by both pagers. setData clears and refills this list each time it runs, so
     * a reload does not append the same images twice.
     */
    List<String> list = new ArrayList<>();
    private CustomLoadingDialog vLoadingDialog;
    /**
     * Starts empty and is replaced by the parsed response in loadData; the popup callback then
     * writes the user's attribute and sku choices back into it.
     */
    private GoodsDetailModel goodsDetailModel = new GoodsDetailModel();
    private String goodsName = "";
    private String goodsID = "";
    /**
     * Built in setData only after the details arrive, and built again after each reload.
     */
    private ChooseSizePopupWindow popupWindow;
    //已选商品数量
    private int selectedNum = 1;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zumbastore_goods_detail);
    }
    
    @Override
    public void initView() {
        // Created before loadData runs below, because loadData shows it at once and its callback
        // dismisses it.
        vLoadingDialog = new CustomLoadingDialog(this);
        //获取传过来的数据
        Bundle bundle = getIntent().getExtras();
        // Either extra may be absent: a missing goodsName falls back to the default title, and a
        // missing goodsID makes loadData send no item id.
        if (bundle != null) {
            goodsName = bundle.getString("goodsName");
            goodsID = bundle.getString("goodsID");
        }
        if (Utility.isNotNullOrEmpty(goodsName)) {
            UIHelper.setCenterTitleText(vTitleBar, goodsName);
        } else {
            UIHelper.setCenterTitleText(vTitleBar, "示例商城");
        }
        
        // Fresh RelativeLayout params replace whatever the layout file gave the small pager: full
        // width, and a height taken from the first entry of Utility.initScreenSize.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, Utility.initScreenSize
                (this)[0]);
        sViewPager.setLayoutParams(layoutParams);
        // Listeners are attached before loading starts; their handlers read goodsDetailModel and
        // popupWindow, which setData fills only after the response.
        setListener();
        loadData();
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
    
    /**
     * 加载数据
     */
    public void loadData() {
        // Shown here and dismissed first thing in the callback, on success and failure alike.
        vLoadingDialog.show();
        RequestParams requestParams = new RequestParams();
        requestParams.setAction("70084");
        requestParams.setSecretString("70084");
        // The item id goes into the course-id slot of the shared request params and is left out
        // when empty.
        if (Utility.isNotNullOrEmpty(goodsID)) {
            requestParams.setCourseId(goodsID);
        }
        ZumbaStoreGoodsApi.getGoodsDetail(requestParams, this, new KJSONObjectDelegate() {
            @Override
            public void onDone(boolean isSuccess, int errorCode, String errorMsg, KJSONObject dataObject) {
                vLoadingDialog.dismiss();
                // A null dataObject counts as failure: the error text is shown and the screen
                // closes, since there is nothing to display.
                if (dataObject != null) {
                    goodsDetailModel = (GoodsDetailModel) GsonUtils.fromJsontoBean(dataObject.toString(), GoodsDetailModel.class);
                    setData();
                } else {
                    Prompt.showTips(GoodsDetailActivity.this, errorMsg);
                    finish();
                }
            }
        });
    }
    
    /**
     * 将数据放到pager和gridview中
     */
    public void setData() {
        //设置webview
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(goodsDetailModel.getLink_url());
        //设置GridView数据
        if (goodsDetailModel.getAdd_list() != null) {
            // When add_list is null, no new adapter is set, so after a reload the grid keeps any
            // earlier one.
            GoodsDetail0GridAdapter gridAdapter = new GoodsDetail0GridAdapter(this, goodsDetailModel.getAdd_list());
            gridView.setAdapter(gridAdapter);
        }
        //viewPager数据
        list.clear();
        if (goodsDetailModel.getImgs() != null) {
            list.addAll(goodsDetailModel.getImgs());
        }
        // The small pager shows images inline and the big pager full size; both are handed the
        // same list object, so positions match between them.
        sViewPager.setBigImage(false);
        sViewPager.setDataToViewPager(list);
        bViewPager.setBigImage(true);
        bViewPager.setDataToViewPager(list);
        //给viewpager设置监听器
        GoodsViewPagerAdapter adapter = (GoodsViewPagerAdapter) sViewPager.viewPager.getAdapter();
        if (adapter != null) {
            adapter.setOnItemClickListener(new GoodsItemClickInterface() {
                @Override
                public void setOnItemClickListener(View view, int position) {

                    // Tapping a small image opens the big pager at the same index; for example,
                    // the third thumbnail opens big image 2.
                    bViewPager.viewPager.setCurrentItem(position);
                    bViewPager.setVisibility(View.VISIBLE);
                }
            });
        }

        //大图点击的监听事件
        GoodsViewPagerAdapter bigAdapter = (GoodsViewPagerAdapter) bViewPager.viewPager.getAdapter();
        if (bigAdapter != null) {
            bigAdapter.setOnItemClickListener(new GoodsItemClickInterface() {
                @Override
                public void setOnItemClickListener(View view, int position) {
                    // Any tap on a big image hides the overlay again, leaving the small pager
                    // visible.
                    bViewPager.setVisibility(View.GONE);
                }
            });

        }

        tv_name.setText(goodsDetailModel.getItemName());
        tv_unit.setText(goodsDetailModel.getUnit());
        tv_price.setText(goodsDetailModel.getPrice());
        tv_freight.setText(goodsDetailModel.getExpress_price());
        // The original price is shown struck through only when show_price is non-empty. INVISIBLE
        // rather than GONE keeps its space in the layout.
        if (Utility.isNotNullOrEmpty(goodsDetailModel.getShow_price())) {
            tv_showPrice.setText(goodsDetailModel.getUnit() + goodsDetailModel.getShow_price());
            // setFlags replaces all of the paint's flags, so anti-aliasing is set again together
            // with the strike-through.
            tv_showPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中间划线
            tv_showPrice.setVisibility(View.VISIBLE);
        } else {
            tv_showPrice.setVisibility(View.INVISIBLE);
        }
        //弹框显示数据
        popupWindow = new ChooseSizePopupWindow(this, 0, goodsDetailModel, 1);
        //popupWindow返回参数
        popupWindow.setSizeCallBack(new GoodsChooseSizeCallBack() {
            // edtContent says what smallSize holds: attribute groups for "goodssize", or sku
            // entries for "goodsskusize". Any other value only updates the count.
            @Override
            public void callBack(int position, String edtContent, Object smallSize, int selectedNum) {
                // The count is stored first in every case, so the cart and order paths use the
                // popup's latest number even when no option list comes back.
                GoodsDetailActivity.this.selectedNum = selectedNum;
                if ("goodssize".equals(edtContent)) {
                    List<DetailAttrValuesBean> list = (List<DetailAttrValuesBean>) smallSize;
                    goodsDetailModel.setAttr_list(list);
                    String content = "";
                    // Joins every checked value across all groups, each followed by a space. For
                    // example, groups [red checked, blue] and [M checked] with count 2 give "已选
                    // red M    x2".
                    for (int i = 0; i < goodsDetailModel.getAttr_list().size(); i++) {
                        List<DetailAttrValueBean> listValues = ((DetailAttrValuesBean) goodsDetailModel.getAttr_list().get(i)).getAttr_values();
                        for (int j = 0; j < listValues.size(); j++) {
                            DetailAttrValueBean bean = listValues.get(j);
                            if (bean.getCheck() == 1) {
                                content += bean.getAttr_value() + " ";
                            }
                        }
                    }
                    tv_choosesize.setText("已选    " + content + "   x" + selectedNum);
                } else if ("goodsskusize".equals(edtContent)) {
                    List<SkuBean> listSku = (List<SkuBean>) smallSize;
                    goodsDetailModel.setSku(listSku);
                    // Each checked sku overwrites the label, so if several have check 1 the last
                    // one in the list is shown; with none checked, the label stays as it was.
                    for (int i = 0; i < listSku.size(); i++) {
                        if (listSku.get(i).getCheck() == 1) {
                            tv_choosesize.setText("已选 " + listSku.get(i).getTitle() + "   x" + selectedNum);
                        }
                    }
                }
            }
        });
        // Items whose has_sku_attr is "0" have no options, so the choose-size row is hidden.
        int visibility = goodsDetailModel.getHas_sku_attr().equals("0") ? View.GONE : View.VISIBLE;
        rl_choosesize.setVisibility(visibility);
    }
    
    public void setListener() {
        btn_add.setOnClickListener(this);
        btn_buy.setOnClickListener(this);
        rl_choosesize.setOnClickListener(this);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests tagged with this activity object are cancelled when the screen is destroyed.
        OkHttpUtils.getInstance().cancelTag(this);
    }
    
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // A goods item without options ("0") goes straight to the cart or to order confirmation.
            // Otherwise the option popup opens at the bottom of the page, its button adding to the
            // cart (0) or buying (1).
            case R.id.rl_choose_size_goodsdetail://选择参数
            case R.id.button_addtocart_zumbastore://加入购物车
            case R.id.button_buynow_zumbastore:// 立即购买
                // The option row is not the cart button, so it takes the buy-now branch and opens
                // the popup in buy mode (1).
                boolean toCart = view.getId() == R.id.button_addtocart_zumbastore;
                if (goodsDetailModel.getHas_sku_attr().equals("0")) {
                    if (toCart) addToCart(); else goToOrderConfirm();
                } else {
                    if (popupWindow != null) {
                        // The bottom-button mode is set before every show, because one popup
                        // instance serves all three entry points.
                        popupWindow.setBottomButton(toCart ? 0 : 1);
                        popupWindow.showAtLocation(rl_goodsdetail, Gravity.BOTTOM, 0, 0);
                        List<SkuBean> listSkus = goodsDetailModel.getSku();
                    }
                }
                break;
        }
    }
    
    //去订单确认页
    public void goToOrderConfirm() {
        if (isLogin()) {
            // selectedNum starts at 1 and only the popup callback changes it, so a zero can only
            // come from the popup.
            if (selectedNum == 0) {
                Prompt.showTips(GoodsDetailActivity.this, "商品数量不能为0");
            } else {
                // The order page gets a one-entry JSON list under "datas": the item's own id goes
                // into the sizeID field and the count is sent as text.
                ShoppingCartParamBean bean = new ShoppingCartParamBean();
                bean.setSizeID(goodsDetailModel.getItemID());
                bean.setNum(selectedNum + "");
                List<ShoppingCartParamBean> list1 = new ArrayList<>();
                list1.add(bean);
                Intent intent = new Intent();
                intent.setClass(GoodsDetailActivity.this, GoodsOrderConfirmActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("datas", GsonUtils.toJsonFromList(list1));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }


    //加入到购物车中
    public void addToCart() {
        // When isLogin returns false it has already opened the verify screen, so nothing else is
        // done here.
        if (isLogin()) {
            if (selectedNum == 0) {
                Prompt.showTips(GoodsDetailActivity.this, "商品数量不能为0");
            } else {
                RequestParams requestParams = new RequestParams();
                requestParams.setAction("70085");
                requestParams.setSecretString("70085");
                requestParams.setSelectNum(selectedNum + "");
                requestParams.setUser_id(LoginUtils.sharedLogin().getUserId());
                requestParams.setTargetId(goodsDetailModel.getItemID());
                ShoppingCartApi.addToShoppingCart(this, requestParams, new KJSONObjectDelegate() {
                    @Override
                    public void onDone(boolean isSuccess, int errorCode, String errorMsg, KJSONObject dataObject) {
                        if (dataObject == null) {
                            Prompt.showTips(GoodsDetailActivity.this, errorMsg);
                        } else {

                            // A non-null response can still fail. Status "fail" shows the server
                            // message and reloads the details, which rebuilds the model and the
                            // popup; any other status counts as success.
                            String status = dataObject.getString("status");
                            if ("fail".equals(status)) {
                                Prompt.showTips(GoodsDetailActivity.this, dataObject.getString("message"));
                                //刷新数据
                                loadData();
                            } else {
                                Prompt.showTips(GoodsDetailActivity.this, R.mipmap.tianjiachengong, "添加成功！");
                            }
                        }
                    }
                });
            }
        }
    }
    
    //判断是否登录，未登录时跳转登录页
    public boolean isLogin() {
        // Returns true when logged in; otherwise it starts RegisterVerifyActivity as a side effect
        // and returns false, leaving the caller to stop.
        boolean isLogin = true;
        //判断是否登录
        if (!LoginUtils.sharedLogin().isLogined()) {
            isLogin = false;
            Intent i = new Intent();
            i.setClass(GoodsDetailActivity.this, RegisterVerifyActivity.class);
            startActivity(i);
        }
        return isLogin;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a child started with request code 60 returns 61, this screen passes 61 on to its
        // own caller and closes. GoodsListActivity, which opens this screen with code 10, then
        // closes too on 61.
        if (60 == requestCode && 61 == resultCode) {
            setResult(resultCode);
            finish();
        }
    }
}

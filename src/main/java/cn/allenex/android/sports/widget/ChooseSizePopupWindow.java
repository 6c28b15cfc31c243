/*
 * Shows a bottom popup where the user picks a goods variant and a quantity, then either adds it to
 * the cart through a server request or opens order confirmation. The constructor stores the model
 * and calls initView, which inflates and binds the layout; setData then fills price, stock and
 * image and builds the option grid, and setListener wires closing and the quantity selector. The
 * grid comes from the flat SKU list when attr_list is empty; otherwise it comes from grouped
 * attributes, whose chosen ids are joined and looked up in attr_info. selectId and selectNum hold
 * the current choice that addToCart and goToOrderConfirm read. The button bar stays empty until
 * the caller calls setBottomButton or changeBottomButton.
 */
package cn.allenex.android.sports.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.adapter.GoodsAutoGridItemFitter;
import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.bean.goods.DetailAttrInfoBean;
import cn.allenex.android.sports.bean.goods.DetailAttrValueBean;
import cn.allenex.android.sports.bean.goods.DetailAttrValuesBean;
import cn.allenex.android.sports.bean.goods.GoodsDetailModel;
import cn.allenex.android.sports.bean.goods.ShoppingCartParamBean;
import cn.allenex.android.sports.bean.goods.SkuBean;
import cn.allenex.android.sports.interfaces.GoodsChooseSizeCallBack;
import cn.allenex.android.sports.listener.CustomItemClickListener;
import cn.allenex.android.sports.listener.OnNumSelectorChangedListener;
import cn.allenex.android.sports.request.KJSONObject;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.request.api.ShoppingCartApi;
import cn.allenex.android.sports.ui.find.GoodsOrderConfirmActivity;
import cn.allenex.android.sports.ui.mine.RegisterVerifyActivity;
import cn.allenex.android.sports.utils.GsonUtils;
import cn.allenex.android.sports.utils.LoginUtils;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.views.CustomNumSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择尺码界面
 */

public class ChooseSizePopupWindow extends PopupWindow {
    @BindView(R.id.linearlayout_choose_container_popupwindow)
    LinearLayout ll_container;
    @BindView(R.id.customnumselector_popupwindow)
    CustomNumSelector customNumSelector;
    @BindView(R.id.textView_price_popupwindow)
    TextView tv_price;
    @BindView(R.id.ll_buttoncontainer_popupwindow)
    LinearLayout ll_btncontainer;
    @BindView(R.id.imageView_icon_popupwindow)
    ImageView iv_icon;
    @BindView(R.id.textView_hint_popupwindow)
    TextView tv_choosehint;
    @BindView(R.id.imageView_close_popupwindow)
    ImageView iv_close;
    @BindView(R.id.textView_stock_popupwindow)
    TextView tv_stock;

    /**
     * The inflated root; it becomes the content view and receives the outside-tap touch listener.
     */
    private View mMenuView;
    private Context context;
    /**
     * Id of the chosen variant; it stays empty until a SKU is tapped or an attribute combination
     * matches an attr_info key, and both purchase paths refuse to proceed while it is empty.
     */
    private String selectId = "";// 商品型号规格
    /**
     * Quantity, kept equal to the selector's latest value and passed back in callbacks; zero
     * blocks both purchase paths.
     */
    private int selectNum = 0;
    /**
     * The caller's index for this item, handed back unchanged through the callback and to the
     * selector's listener.
     */
    private int position = 0;
    private GoodsChooseSizeCallBack sizeCallBack;
    /**
     * One slot per attribute group holding the chosen attr id, 0 while a group has no choice;
     * allocated only in the attribute branch of setData, which is the only branch that calls
     * getStockNum.
     */
    private int[] selectNums;
    private GoodsDetailModel shoppingcartBean;
    /**
     * Stock of the last matched attribute combination, also applied as the selector's maximum.
     */
    private int stocknum = 0;


    /**
     * Without a callback the close paths only dismiss, and the selection is not reported back.
     */
    public void setSizeCallBack(GoodsChooseSizeCallBack sizeCallBack) {
        this.sizeCallBack = sizeCallBack;
    }

    /**
     * Builds the whole panel at once, so shoppingcartBean must be non-null and populated before
     * construction.
     */
    public ChooseSizePopupWindow(Context context, int position, GoodsDetailModel shoppingcartBean, int selectNum) {
        super(context);
        this.shoppingcartBean = shoppingcartBean;
        this.context = context;
        this.position = position;
        this.selectNum = selectNum;
        initView();

    }

    public void initView() {
        LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.popupwindow_zumbastore_choosesize__shoppingcart, null);
        // Binding fills the @BindView fields from mMenuView; it has to run before setData and
        // setListener, which use those fields.
        ButterKnife.bind(this, mMenuView);
        //设置弹出窗体的View
        this.setContentView(mMenuView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        dw.setAlpha(100);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // setData may reset selectNum to 0 for zero stock before setListener starts updating it
        // from the selector.
        setData();
        setListener();
    }


    /**
     * 配置底部Item栏
     *
     * @param flag
     */
    public void setBottomButton(final int flag) {
        // Clears previous buttons, so repeated calls leave only one bar.
        ll_btncontainer.removeAllViews();
        View view = LayoutInflater.from(this.context).inflate(R.layout.view_bottom0_goodsdetail_zumbastore, null);
        Button btn_button = (Button) view.findViewById(R.id.button_commit_popupwindow);//按钮
        btn_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flag 0 adds to cart and 1 goes to order confirmation; with any other value the
                // button does nothing.
                switch (flag) {
                    case 0://加入购物车
                        // For goods with SKU attributes, the current choice is first reported
                        // through the callback and the window is dismissed: the grouped list is
                        // sent if attributes exist, the flat SKU list otherwise. The cart request
                        // is sent after that either way.
                        if ("1".equals(shoppingcartBean.getHas_sku_attr())) {
                            if (sizeCallBack != null) {
                                if (shoppingcartBean.getAttr_list()!=null&&shoppingcartBean.getAttr_list().size()>0){
                                    sizeCallBack.callBack(position, "goodssize", shoppingcartBean.getAttr_list(), selectNum);
                                }else {
                                    sizeCallBack.callBack(position, "goodsskusize", shoppingcartBean.getSku(), selectNum);
                                }
                                dismiss();
                            }
                        }
                        addToCart();//加入购物车
                        break;
                    case 1://马上购买
                        goToOrderConfirm();
                        break;
                }
            }
        });
        ll_btncontainer.addView(view);
    }

    /**
     * 配置底部两个Item栏
     */
    public void changeBottomButton() {
        // Clears the bar the same way as setBottomButton; this bar has separate cart and buy-now
        // buttons.
        ll_btncontainer.removeAllViews();
        View view = LayoutInflater.from(context).inflate(R.layout.view_bottom_goodsdetail_zumbastore, null);
        Button btn_cart = (Button) view.findViewById(R.id.button_addtocart_zumbastore);//加入购物车
        Button btn_order = (Button) view.findViewById(R.id.button_buynow_zumbastore);//马上购买
        ll_btncontainer.addView(view);
        //加入购物车
        btn_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addToCart();
            }
        });
        //马上购买
        btn_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * 赋值
     */
    public void setData() {
        //设置商品价格
        tv_price.setText(shoppingcartBean.getPrice());
        tv_stock.setText("库存" + shoppingcartBean.getStock() + "件");
        // Stock is parsed as an integer, so a non-numeric stock string throws
        // NumberFormatException here. Zero stock forces the quantity to 0, so the selector starts
        // at 0 with a maximum of 0.
        if (Integer.parseInt(shoppingcartBean.getStock()) == 0) {
            selectNum = 0;
        }
        customNumSelector.initData(selectNum, Integer.parseInt(shoppingcartBean.getStock()));
        //显示商品图片
        ImageGlideUtil.getInstance().load(iv_icon, shoppingcartBean.getThumbImg(), R.mipmap.lemon_small_default);
        // An empty attr_list selects the flat SKU grid; otherwise items are grouped by attribute.
        if (shoppingcartBean != null && shoppingcartBean.getAttr_list().size() <= 0) {
            GoodsAutoGridItemFitter autoGridItemFitter = new GoodsAutoGridItemFitter(context, ll_container);
            autoGridItemFitter.setSkuDataList(shoppingcartBean.getSku());
            autoGridItemFitter.setOnItemClickListener(new CustomItemClickListener() {
                @Override
                public void onItemClick(View view, int groupPosition, int childPosition) {
                    // All SKU items sit in the first FrameLayout of ll_container. Its child 0 is
                    // not an item and child i maps to SKU i-1, so a tap on child 3 selects SKU
                    // index 2.
                    SkuBean stringModel = shoppingcartBean.getSku().get(childPosition - 1);
                    selectId = stringModel.getId();
                    FrameLayout frameLayout = (FrameLayout) ll_container.getChildAt(0);
                    // Resets every item to the unselected colours and check 0 before highlighting
                    // the tapped one, so exactly one SKU ends up checked.
                    for (int i = 1; i < frameLayout.getChildCount(); i++) {
                        View view1 = frameLayout.getChildAt(i);
                        TextView tv = (TextView) view1.findViewById(R.id.textView_model_item_gridview_popupwindow);
                        view1.setBackgroundColor(context.getResources().getColor(R.color.background_gray));
                        tv.setTextColor(context.getResources().getColor(R.color.new_basecolor_textcolor));
                        SkuBean str = shoppingcartBean.getSku().get(i - 1);
                        str.setCheck(0);
                    }
                    stringModel.setCheck(1);
                    TextView t = (TextView) view.findViewById(R.id.textView_model_item_gridview_popupwindow);
                    t.setTextColor(context.getResources().getColor(R.color.new_basecolor_white_textcolor));
                    view.setBackgroundColor(context.getResources().getColor(R.color.new_basecolor_textcolor));
                    // The chosen SKU's stock becomes the selector's maximum, and its price, title
                    // and stock replace the product-level values.
                    customNumSelector.setMaxNum(Integer.parseInt(stringModel.getStock()));
                    tv_price.setText(stringModel.getPrice());
                    tv_choosehint.setText("已选  " + stringModel.getTitle());
                    tv_stock.setText("库存" + stringModel.getStock() + "件");
                }
            });
        } else {
            List<DetailAttrValuesBean> isu = shoppingcartBean.getAttr_list();
            // Sized to the number of groups; entries stay 0 until a value is chosen or found
            // pre-checked.
            selectNums = new int[isu.size()];
            GoodsAutoGridItemFitter autoGridItemFitter = new GoodsAutoGridItemFitter(context, ll_container);
            autoGridItemFitter.setDataList(isu);
            autoGridItemFitter.setOnItemClickListener(new CustomItemClickListener() {
                @Override
                public void onItemClick(View view, int groupPosition, int childPosition) {
                    // Uses the same child-to-item indexing as the SKU branch, per group:
                    // groupPosition picks both the attribute list and the FrameLayout child of
                    // ll_container.
                    List<DetailAttrValueBean> isuList = shoppingcartBean.getAttr_list().get(groupPosition).getAttr_values();
                    FrameLayout frameLayout = (FrameLayout) ll_container.getChildAt(groupPosition);
                    for (int i = 1; i < frameLayout.getChildCount(); i++) {
                        View view1 = frameLayout.getChildAt(i);
                        TextView tv = (TextView) view1.findViewById(R.id.textView_model_item_gridview_popupwindow);
                        view1.setBackgroundColor(context.getResources().getColor(R.color.background_gray));
                        tv.setTextColor(context.getResources().getColor(R.color.new_basecolor_textcolor));
                        DetailAttrValueBean str = isuList.get(i - 1);
                        str.setCheck(0);
                    }
                    TextView t = (TextView) view.findViewById(R.id.textView_model_item_gridview_popupwindow);
                    t.setTextColor(context.getResources().getColor(R.color.new_basecolor_white_textcolor));
                    view.setBackgroundColor(context.getResources().getColor(R.color.new_basecolor_textcolor));
                    // Records the tapped value's attr_id for its group, so getStockNum can look up
                    // the full combination; attr_id must parse as an integer.
                    selectNums[groupPosition] = Integer.parseInt(isuList.get(childPosition - 1).getAttr_id());
                    isuList.get(childPosition - 1).setCheck(1);

                    getStockNum();
                    // Overwrites any hint getStockNum set, so the hint shows only the tapped value
                    // instead of the combination's title.
                    tv_choosehint.setText("已选  " + shoppingcartBean.getAttr_list().get(groupPosition).getAttr_values().get(childPosition - 1).getAttr_value());
                }
            });
            // Restores pre-checked values (check == 1) into selectNums, so a reopened popup
            // matches the earlier choice; if a group has several checked values, the last one
            // wins.
            for (int i = 0; i < shoppingcartBean.getAttr_list().size(); i++) {
                List<DetailAttrValueBean> isuList = shoppingcartBean.getAttr_list().get(i).getAttr_values();
                for (int j = 0; j < isuList.size(); j++) {
                    DetailAttrValueBean bean = isuList.get(j);
                    if (bean.getCheck() == 1) {
                        selectNums[i] = Integer.parseInt(bean.getAttr_id());
                    }
                }
            }
            // Prices and stocks the initial combination; a group still at 0 contributes 0 to the
            // lookup key.
            getStockNum();
        }
    }

    /**
     * 监听函数
     */
    public void setListener() {
        // The close icon reports the selection for SKU-attribute goods when a callback is set,
        // then always dismisses.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("1".equals(shoppingcartBean.getHas_sku_attr())) {
                    if (sizeCallBack != null) {
                        if (shoppingcartBean.getAttr_list()!=null&&shoppingcartBean.getAttr_list().size()>0){
                            sizeCallBack.callBack(position, "goodssize", shoppingcartBean.getAttr_list(), selectNum);
                        }else {
                            sizeCallBack.callBack(position, "goodsskusize", shoppingcartBean.getSku(), selectNum);
                        }
                    }
                }
                dismiss();
            }
        });
        // 监听屏幕区域，点击在菜单区域之外时关闭窗体
        mMenuView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                // A release above the top of the product icon counts as a tap outside the panel;
                // it reports the selection the same way as the close icon, then closes.
                int height_margintop = iv_icon.getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height_margintop) {
                        if ("1".equals(shoppingcartBean.getHas_sku_attr())) {
                            if (sizeCallBack != null) {
                                if (shoppingcartBean.getAttr_list()!=null&&shoppingcartBean.getAttr_list().size()>0){
                                    sizeCallBack.callBack(position, "goodssize", shoppingcartBean.getAttr_list(), selectNum);
                                }else {
                                    sizeCallBack.callBack(position, "goodsskusize", shoppingcartBean.getSku(), selectNum);
                                }
                            }
                        }
                        dismiss();
                    }
                }
                // Returns true for every event, so the root consumes all touches that reach it.
                return true;
            }
        });
        // Keeps selectNum in step with the selector; position is forwarded to the selector.
        customNumSelector.setListener(position, new OnNumSelectorChangedListener() {
            @Override
            public void getSelectorNum(int oldnum, int newnum) {
                selectNum = newnum;
            }
        });

    }


    /**
     * 商品库存计算
     */
    public void getStockNum() {
        // Joins the per-group ids with "-", e.g. {3, 12} gives "3-12"; that string is then
        // compared against the attr_info keys.
        String value = "";
        for (int i = 0; i < selectNums.length; i++) {
            if (i == selectNums.length - 1) {
                value += selectNums[i];
            } else {
                value += selectNums[i] + "-";
            }
        }
        // With no groups the key is empty and nothing changes. Otherwise selectId is cleared
        // first, so a combination with no match leaves no stale variant id.
        if (Utility.isNotNullOrEmpty(value)) {
            selectId = "";
            for (String key : shoppingcartBean.getAttr_info().keySet()) {
                if (value.equals(key)) {
                    DetailAttrInfoBean bean = shoppingcartBean.getAttr_info().get(key);
                    tv_choosehint.setText("已选  " + bean.getTitle());
                    tv_stock.setText("库存" + bean.getStock() + "件");
                    // The matched combination supplies the hint, stock, maximum quantity, price
                    // and the variant id used for purchase.
                    stocknum = Integer.parseInt(bean.getStock());
                    customNumSelector.setMaxNum(stocknum);
                    tv_price.setText(bean.getPrice());
                    selectId = bean.getId();

                }
            }
        }
    }


    /**
     * 去订单确认
     */
    public void goToOrderConfirm() {
        //判断是否登录
        if (!LoginUtils.sharedLogin().isLogined()) {
            // When not logged in, opens the verification screen and stops without touching the
            // selection.
            Intent intent = new Intent();
            intent.setClass(context, RegisterVerifyActivity.class);
            context.startActivity(intent);
            return;
        }
        ShoppingCartParamBean cartParamBean = new ShoppingCartParamBean();//商品信息组
        // Requires a chosen variant and then a non-zero quantity; either failure only shows a tip
        // and keeps the popup open.
        if (Utility.isNotNullOrEmpty(selectId)) {
            cartParamBean.setSizeID(selectId);//型号id
            if (selectNum == 0) {
                Prompt.showTips(context, "商品数量不能为0");
            } else {
                cartParamBean.setNum("" + selectNum);
                //购买数量
                List<ShoppingCartParamBean> params = new ArrayList<ShoppingCartParamBean>();
                params.add(cartParamBean);
                // The start call below casts context to Activity, so the popup must be built with
                // an Activity context.
                Intent intent = new Intent();
                intent.setClass(context, GoodsOrderConfirmActivity.class);
                Bundle bundle = new Bundle();
                // The order screen receives a one-element list of size id and quantity, serialised
                // to JSON under "datas".
                bundle.putString("datas", GsonUtils.toJsonFromList(params));
                intent.putExtras(bundle);
                ((Activity) context).startActivityForResult(intent, 60);
                dismiss();
            }
        } else {
            Prompt.showTips(context, "请选择型号");
        }
    }

    /**
     * 加入购物车
     */
    public void addToCart() {
        //判断是否登录
        if (!LoginUtils.sharedLogin().isLogined()) {
            // Same login gate as goToOrderConfirm: opens verification and stops.
            Intent intent = new Intent();
            intent.setClass(context, RegisterVerifyActivity.class);
            context.startActivity(intent);
            return;
        }
        // Quantity is checked before the variant, so when both are missing only the quantity tip
        // appears.
        if (selectNum == 0) {
            Prompt.showTips(context, "商品数量不能为0");
        } else {
            RequestParams requestParams = new RequestParams();
            requestParams.setAction("70085");
            requestParams.setSecretString("70085");
            requestParams.setSelectNum("" + selectNum);
            requestParams.setUser_id(LoginUtils.sharedLogin().getUserId());

            if (Utility.isNotNullOrEmpty(selectId)) {
                requestParams.setTargetId(selectId);
                ShoppingCartApi.addToShoppingCart(context, requestParams, new KJSONObjectDelegate() {

                    @Override
                    public void onDone(boolean success, int responseeCode, String msg, KJSONObject result) {
                        // A null result shows the delegate's message, and status "fail" shows the
                        // server's message. Any other status counts as success and closes the
                        // popup.
                        if (result == null) {
                            Prompt.showTips(context, msg);
                        } else {
                            if ("fail".equals(result.getString("status"))) {
                                Prompt.showTips(context, result.getString("message"));
                            } else {
                                Prompt.showTips(context, R.mipmap.tianjiachengong, "添加成功！");
                                dismiss();
                            }
                        }
                    }
                });
            } else {
                Prompt.showTips(context, "请选择型号");
            }
        }
    }
}

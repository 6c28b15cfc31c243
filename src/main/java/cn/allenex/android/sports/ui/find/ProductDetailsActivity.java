/*
 * Shows one product loaded from the server by the id passed in the launching intent. The screen
 * has a buy button, a follow toggle, a phone link, a share action and three switchable detail
 * tabs. initView reads the intent extras and calls requestData. On a success code the response
 * replaces mProductDetails, a price id is chosen, and inflaterView sets up the buy button, the
 * follow label and the first tab. Tab headers and the strip of indicator lines are matched by
 * child index, so showLine and showFragment always receive the same position. The price id can
 * later be replaced through notificationPrice and is sent, with the booking extras, to the
 * order-confirmation screen, whose result codes are passed back to this screen's caller.
 */
package cn.allenex.android.sports.ui.find;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.allenex.android.sports.BaseFragmentActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.product.PricesEntity;
import cn.allenex.android.sports.bean.product.ProductDetailsEntity;
import cn.allenex.android.sports.dialog.CustomBookingDialog;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.dialog.ShareDialogUtils;
import cn.allenex.android.sports.fragment.GraphicDetailsFragment;
import cn.allenex.android.sports.fragment.IntroInfoFragment;
import cn.allenex.android.sports.fragment.StadiumInfoFragment;
import cn.allenex.android.sports.http.ResponseCallback;
import cn.allenex.android.sports.http.RetrofitManager;
import cn.allenex.android.sports.http.api.ServiceAction;
import cn.allenex.android.sports.http.api.impl.CommonApiImpl;
import cn.allenex.android.sports.http.request.PageReqBean;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.utils.LoginUtils;
import cn.allenex.android.sports.utils.NetworkUtil;
import cn.allenex.android.sports.utils.ToastUtil;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.widget.Prompt;
import cn.allenex.android.sports.widget.TitleBarLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

public class ProductDetailsActivity extends BaseFragmentActivity implements View.OnClickListener, GraphicDetailsFragment.NotificationClassesCallBack {

    /**
     * Index of the tab shown once data has loaded; 0 is the graphic-details case in showFragment's
     * switch.
     */
    private static final int SHOW_FRAGMENT_DEFAULT_POSITION = 0;

    @BindView(R.id.custom_title_bar_left_icon)
    ImageButton mProductDetailsIvNavBack;
    @BindView(R.id.custom_title_bar_right_icon)
    ImageButton mProductDetailsIvShare;
    @BindView(R.id.product_details_layout_call_phone_container)
    RelativeLayout mProductDetailsPhoneContainer;
    @BindView(R.id.product_details_layout_attention_container)
    RelativeLayout mProductDetailsLayoutAttentionContainer;
    @BindView(R.id.product_details_btn_sell)
    Button mProductDetailsBtnSell;
    @BindView(R.id.product_details_layout_bottom_container)
    LinearLayout mProductDetailsLayoutBottomContainer;
    @BindView(R.id.product_details_sv_container)
    ScrollView mProductDetailsSvContainer;
    @BindView(R.id.product_details_layout_header_container)
    LinearLayout mProductDetailsLayoutHeaderContainer;
    @BindView(R.id.product_details_layout_header_line_container)
    LinearLayout mProductDetailsLayoutHeaderLineContainer;
    @BindView(R.id.custom_title_bar)
    TitleBarLayout vTitleBar;

    /**
     * Holds an empty entity until a successful response replaces it whole; judgeIsFocus,
     * settingProductStatus, the click handlers and new fragments all read whatever entity is
     * current here.
     */
    private ProductDetailsEntity mProductDetails = new ProductDetailsEntity();
    private String mPid;
    private CustomLoadingDialog vLoadingDialog;
    /**
     * Single API service taken at construction; both the details load and the follow toggle go
     * through it.
     */
    private CommonApiImpl mCommonApi = RetrofitManager.getInstance().getCommonService();
    private FragmentManager mFragmentManager;
    private GraphicDetailsFragment mProductGraphicDetailsFragment;
    private IntroInfoFragment mProductInfoFragment;
    private StadiumInfoFragment mProductStadiumFragment;
    /**
     * mGymId and the three booking fields are copied from the intent in initView and only
     * forwarded. mPriceId and mTid come from the response, and mPriceId may also come from
     * notificationPrice.
     */
    private String mGymId;
    private String mBookingDate;
    private String mBookingTime;
    private String mBookingTrainerId;
    private String mPriceId;
    private String mTid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details_container);
    }

    @Override
    public void initView() {
        // 隐藏实际的右边视图
        vTitleBar.getRightIconView().setVisibility(View.GONE);
        // Extras keyed "pid", "gymid", "booking_time", "booking_date" and "booking_trainer"; any
        // missing extra gives null. Without "pid", requestData sends nothing and the content stays
        // hidden.
        mPid = getIntent().getStringExtra("pid");
        mGymId = getIntent().getStringExtra("gymid");
        mBookingTime = getIntent().getStringExtra("booking_time");
        mBookingDate = getIntent().getStringExtra("booking_date");
        mBookingTrainerId = getIntent().getStringExtra("booking_trainer");
        vLoadingDialog = new CustomLoadingDialog(this);
        // With no product id or no network, the scroll content and bottom bar are hidden here.
        if (TextUtils.isEmpty(mPid) || !NetworkUtil.isNetworkConnected(this)) {
            mProductDetailsSvContainer.setVisibility(View.GONE);
            mProductDetailsLayoutBottomContainer.setVisibility(View.GONE);
        }
        // Called even when offline; requestData itself only checks the product id.
        requestData();
    }


    @Override
    public void initEvent() {
        mProductDetailsIvNavBack.setOnClickListener(this);
        mProductDetailsIvShare.setOnClickListener(this);
        mProductDetailsPhoneContainer.setOnClickListener(this);
        mProductDetailsBtnSell.setOnClickListener(this);
        mProductDetailsLayoutAttentionContainer.setOnClickListener(this);
        // Every header child is cast to TextView, so the header container must hold only
        // TextViews. Child i switches to line i and fragment case i, so the header, the line strip
        // and the switch must keep the same order. Taps are ignored while offline.
        for (int i = 0; i < mProductDetailsLayoutHeaderContainer.getChildCount(); i++) {
            final int position = i;
            TextView view = (TextView) mProductDetailsLayoutHeaderContainer.getChildAt(i);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetworkUtil.isNetworkConnected(ProductDetailsActivity.this)) {
                        showLine(position);
                        showFragment(position);
                    }
                }
            });
        }
    }

    /**
     * 网络请求数据
     */
    public void requestData() {
        // Content stays hidden until a success response makes it visible. An empty id therefore
        // leaves a blank screen, and an error code or failure closes the activity instead.
        mProductDetailsSvContainer.setVisibility(View.GONE);
        mProductDetailsLayoutBottomContainer.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(mPid)) {
            PageReqBean bean = new PageReqBean();
            // The request carries the fixed action id, the gym id and the product id, plus the
            // user id only when one is logged in; guests send none.
            bean.setActionid("20065");
            bean.setFrom_gymid(mGymId);
            bean.setPid(mPid);
            if (!TextUtils.isEmpty(LoginUtils.sharedLogin().getUserId())) {
                bean.setUserid(LoginUtils.sharedLogin().getUserId());
            }
            mCommonApi.requestProductDetailsData(bean, new ResponseCallback<ProductDetailsEntity>() {
                @Override
                public void onStart() {
                    vLoadingDialog.show();
                }

                @Override
                public void onSuccess(int code, String message, ProductDetailsEntity result) {
                    // Any code other than the success code shows the server message, if there is
                    // one, and finishes the screen. onFailure does the same for a failed call.
                    if (code == ServiceAction.RESPONSE_SUCCESS_CODE) {
                        mProductDetailsSvContainer.setVisibility(View.VISIBLE);
                        mProductDetailsLayoutBottomContainer.setVisibility(View.VISIBLE);
                        mProductDetails = result;
                        mTid = mProductDetails.getTid();
                        // The loop does not break, so the last entry with isChecked set wins; if
                        // none is checked, the first entry is used. Example: [A, B checked, C
                        // checked] gives C's id, and [A, B] with none checked gives A's id. A null
                        // or empty list leaves mPriceId as it was.
                        if (mProductDetails.getPrices() != null && mProductDetails.getPrices().size() > 0) {
                            for (PricesEntity pricesEntity : mProductDetails.getPrices()) {
                                if (pricesEntity.isChecked()) {
                                    mPriceId = pricesEntity.getPrice_id();
                                }
                            }
                            if (TextUtils.isEmpty(mPriceId)) {
                                mPriceId = mProductDetails.getPrices().get(0).getPrice_id();
                            }
                        }
                        // inflaterView runs only after mProductDetails holds the response, because
                        // fragments created there take this entity as their argument.
                        inflaterView();
                    } else {
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtil.showShort(getBaseContext(), message);
                        }
                        finish();
                    }
                }

                @Override
                public void onFailure(Throwable error) {
                    if (error != null && !TextUtils.isEmpty(error.getMessage())) {
                        ToastUtil.showShort(getBaseContext(), error.getMessage());
                    }
                    finish();
                }

                @Override
                public void onComplete() {
                    // Dismisses the loading dialog opened in onStart, after either outcome.
                    vLoadingDialog.dismiss();
                }
            });
        }
    }

    /**
     * 装配数据
     */
    public void inflaterView() {
        judgeIsFocus();
        // A buy_status of 1 disables the button with the no_buy colour and the sold-out text; any
        // other value enables it in red with the buy text.
        if (mProductDetails.getBuy_status() == 1) {
            mProductDetailsBtnSell.setBackgroundColor(ContextCompat.getColor(this, R.color.no_buy));
            mProductDetailsBtnSell.setText(getString(R.string.text_aready_sell_out));
            mProductDetailsBtnSell.setEnabled(false);
        } else {
            mProductDetailsBtnSell.setBackgroundColor(ContextCompat.getColor(this, R.color.red));
            mProductDetailsBtnSell.setEnabled(true);
            mProductDetailsBtnSell.setText(getString(R.string.text_immediately_buy));
        }
        // Fragments already in the manager under "graphic", "intro" or "stadium", for example
        // after the activity is recreated, are reused rather than added again. Fields that are
        // already set are kept.
        mFragmentManager = getSupportFragmentManager();
        if (mProductGraphicDetailsFragment == null) {
            mProductGraphicDetailsFragment = (GraphicDetailsFragment) mFragmentManager.findFragmentByTag("graphic");
        }
        if (mProductInfoFragment == null) {
            mProductInfoFragment = (IntroInfoFragment) mFragmentManager.findFragmentByTag("intro");
        }
        if (mProductStadiumFragment == null) {
            mProductStadiumFragment = (StadiumInfoFragment) mFragmentManager.findFragmentByTag("stadium");
        }
        // Line and fragment use the same default index so that indicator and content agree.
        showLine(SHOW_FRAGMENT_DEFAULT_POSITION);
        showFragment(SHOW_FRAGMENT_DEFAULT_POSITION);
    }


    /**
     * 显示指定的fragment
     */
    public void showFragment(int position) {
        // Each switch hides every created tab, then shows or creates the target in one
        // transaction. A new fragment gets the current mProductDetails as the serializable
        // argument "product" and is added to layout_lemon_product_details under the tag
        // inflaterView looks up. A position outside 0–2 only hides.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (position) {
            // 图文详情
            case 0:
                if (mProductGraphicDetailsFragment == null) {
                    mProductGraphicDetailsFragment = new GraphicDetailsFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("product", mProductDetails);
                    mProductGraphicDetailsFragment.setArguments(bundle);
                    transaction.add(R.id.layout_lemon_product_details, mProductGraphicDetailsFragment, "graphic");
                } else {
                    transaction.show(mProductGraphicDetailsFragment);
                }
                break;
            // 简介信息
            case 1:
                if (mProductInfoFragment == null) {
                    mProductInfoFragment = new IntroInfoFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("product", mProductDetails);
                    mProductInfoFragment.setArguments(bundle);
                    transaction.add(R.id.layout_lemon_product_details, mProductInfoFragment, "intro");
                } else {
                    transaction.show(mProductInfoFragment);
                }
                break;
            // 场馆介绍
            case 2:
                if (mProductStadiumFragment == null) {
                    mProductStadiumFragment = new StadiumInfoFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("product", mProductDetails);
                    mProductStadiumFragment.setArguments(bundle);
                    transaction.add(R.id.layout_lemon_product_details, mProductStadiumFragment, "stadium");
                } else {
                    transaction.show(mProductStadiumFragment);
                }
                break;
            default:
                break;
        }
        // commitAllowingStateLoss lets the switch commit even after the activity state has been
        // saved, at the cost of the change possibly not being restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏所有的fragment
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Null checks skip tabs that have not been created or found yet.
        if (mProductGraphicDetailsFragment != null) {
            transaction.hide(mProductGraphicDetailsFragment);
        }
        if (mProductInfoFragment != null) {
            transaction.hide(mProductInfoFragment);
        }
        if (mProductStadiumFragment != null) {
            transaction.hide(mProductStadiumFragment);
        }
    }

    /***
     * 判断是否关注
     */
    public void judgeIsFocus() {
        // Relies on the follow container's child 0 being an ImageView and child 1 a TextView.
        // is_favorite 0 means not followed; any other value shows the followed icon and label.
        ImageView ivIcon = (ImageView) mProductDetailsLayoutAttentionContainer.getChildAt(0);
        TextView tvLabel = (TextView) mProductDetailsLayoutAttentionContainer.getChildAt(1);
        if (mProductDetails.getIs_favorite() == 0) {
            ivIcon.setImageResource(R.mipmap.zumba_guanzhu);
            tvLabel.setText(getString(R.string.text_focus));
        } else {
            ivIcon.setImageResource(R.mipmap.yiguanzhu);
            tvLabel.setText(getString(R.string.text_already_focus));
        }
    }


    /**
     * Each child of the line strip is a LinearLayout whose first child is the indicator; only the
     * one at position is visible. Example: position 1 with three children leaves 0 and 2 gone and
     * 1 visible. A position with no child hides them all.
     */
    public void showLine(int position) {
        for (int i = 0; i < mProductDetailsLayoutHeaderLineContainer.getChildCount(); i++){
            ((LinearLayout)mProductDetailsLayoutHeaderLineContainer.getChildAt(i)).getChildAt(0).setVisibility(i == position ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * 设置商品关注与收藏状态
     */
    public void settingProductStatus() {
        // 添加收藏
        int flag = mProductDetails.getIs_favorite() == 0 ? 1 : 0;
        // 网络请求
        PageReqBean pageReqBean = new PageReqBean();
        // flag is 1 (follow) when is_favorite is 0 and 0 (unfollow) otherwise; only the unfollow
        // request adds cancel "1". Callers reach this only with a logged-in user, through onClick
        // or onActivityResult after login.
        pageReqBean.setActionid("20092");
        pageReqBean.setUserid(LoginUtils.sharedLogin().getUserId());
        pageReqBean.setPid(mPid);
        // 添加或者取消收藏
        if (flag == 0) {
            pageReqBean.setCancel("1");
        }
        final ImageView imageView = (ImageView) mProductDetailsLayoutAttentionContainer.getChildAt(0);
        mCommonApi.userCollectOperation(pageReqBean, new ResponseCallback<Boolean>() {
            @Override
            public void onStart() {
                vLoadingDialog.show();
            }

            @Override
            public void onSuccess(int code, String message, Boolean result) {
                // The local is_favorite flips only after the server confirms, so an error code or
                // failure leaves the old state shown. judgeIsFocus then redraws both icon and
                // label from the new value.
                if (code == ServiceAction.RESPONSE_SUCCESS_CODE) {
                    // 收藏成功之后，设置为已关注
                    if (mProductDetails.getIs_favorite() == 0) {
                        Prompt.showTips(getBaseContext(), getString(R.string.text_focus_success));
                        mProductDetails.setIs_favorite(1);
                        imageView.setImageResource(R.mipmap.yiguanzhu);
                    } else {
                        // 取消收藏成功之后，设置为关注
                        Prompt.showTips(getBaseContext(), getString(R.string.cancel_focus_success));
                        mProductDetails.setIs_favorite(0);
                        imageView.setImageResource(R.mipmap.zumba_guanzhu);
                    }
                    judgeIsFocus();
                } else {
                    ToastUtil.showShort(ProductDetailsActivity.this, message);
                }
            }

            @Override
            public void onFailure(Throwable error) {
                if (error != null && !TextUtils.isEmpty(error.getMessage())) {
                    ToastUtil.showShort(ProductDetailsActivity.this, error.getMessage());
                }
            }

            @Override
            public void onComplete() {
                vLoadingDialog.dismiss();
            }
        });
    }

    /**
     * 事件
     */
    @Override
    public void onClick(View v) {
        // Dispatches the views registered in initEvent by id; the tab headers have their own
        // listeners.
        switch (v.getId()) {
            // 返回
            case R.id.custom_title_bar_left_icon:
                finish();
                break;
            // 分享
            case R.id.custom_title_bar_right_icon:
                if (Utility.NetworkDetector(this)) {
                    // Needs a network; Glide loads the share image as a bitmap with its source
                    // cached on disk. The share dialog is then built from the title, the share
                    // description and the share URL.
                    Glide.with(this).load(mProductDetails.getShare().getImage()).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            if (resource == null) {
                                //加载默认图片
                                BitmapFactory.decodeResource(getResources(), R.mipmap.logo_share);
                            }
                            ShareDialogUtils shareUtil = new ShareDialogUtils(ProductDetailsActivity.this);
                            String image[] = {mProductDetails.getTitle(), mProductDetails.getShare().getDescription(), mProductDetails.getShare().getUrl()};
                            shareUtil.addInfoToShare(image, resource);
                            shareUtil.showShareDialog();
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            // A failed image load falls back to the bundled share logo by calling
                            // onResourceReady with it, so the dialog still opens.
                            onResourceReady(BitmapFactory.decodeResource(getResources(), R.mipmap.logo_share), null);
                        }
                    });
                }
                break;
            // 电话预约
            case R.id.product_details_layout_call_phone_container:
                // Skipped when Utility.isFastDoubleClick reports a repeated tap, so a quick double
                // tap opens a single phone dialog.
                if (!Utility.isFastDoubleClick()) {
                    Prompt.showPhoneDialog(this, getString(R.string.customer_service_telephone_numbers));
                }
                break;
            case R.id.product_details_layout_attention_container:
                // Guests are sent to login with REQUEST_CODE_LOGIN; onActivityResult runs the
                // toggle when login returns RESULT_CODE_LOGIN.
                if (!LoginUtils.sharedLogin().isLogined()) {
                    UIHelper.startLoginActivityForResult(this, AppConfig.REQUEST_CODE_LOGIN);
                } else {
                    settingProductStatus();
                }
                break;
            case R.id.product_details_btn_sell:
                // A non-empty buy_alert is shown first, and the dialog's positive button then runs
                // judgeIsIntentPage; otherwise judgeIsIntentPage runs directly.
                if (!TextUtils.isEmpty(mProductDetails.getBuy_alert())) {
                    showInfoDialog();
                } else {
                    judgeIsIntentPage();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 启动确认订单页面
     */
    public void startActivityForConfirmTheOrder() {
        // Nothing opens until the response has supplied a product id. Request code 60 ties this
        // launch to the checks in onActivityResult.
        if (!TextUtils.isEmpty(mProductDetails.getPid())) {
            Bundle bundle = new Bundle();
            bundle.putString("pid", mProductDetails.getPid());
            bundle.putString("price_id", mPriceId);
            bundle.putString("tid", mTid);
            bundle.putString("gymid", mGymId);
            bundle.putString("booking_time", mBookingTime);
            bundle.putString("booking_date", mBookingDate);
            bundle.putString("booking_trainer", mBookingTrainerId);
            UIHelper.startActivityForResult(this, OrderConfirmActivity.class, bundle, 60);
        }
    }

    /**
     * 监听页面的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //订单确认
        if (requestCode == 60 && resultCode == 70){
            setResult(70);
            finish();
        }
        if (requestCode == 60 && resultCode == 61) {
            setResult(61);
            finish();
        }
        //登录
        if (requestCode == AppConfig.REQUEST_CODE_LOGIN && resultCode == AppConfig.RESULT_CODE_LOGIN) {
            settingProductStatus();
        }
    }

    /**
     * 监听事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 销毁操作
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * 判断是否跳转到不同的页面
     */
    public void judgeIsIntentPage() {
        // A sold-out product shows the notice dialog, whose positive button then only dismisses;
        // otherwise the order screen opens.
        if (mProductDetails.getBuy_status() == 1) {
            showInfoDialog();
        } else {
            startActivityForConfirmTheOrder();
        }
    }

    /**
     * 提示框
     */
    public void showInfoDialog() {
        final CustomBookingDialog cus = CustomBookingDialog.createDialog(this);
        // The server's buy_alert text is preferred; the bundled released-product text is the
        // fallback for a null or empty alert.
        if (Utility.isNotNullOrEmpty(mProductDetails.getBuy_alert())) {
            cus.setReasonMessage(mProductDetails.getBuy_alert());
        } else {
            cus.setReasonMessage(getString(R.string.text_the_product_has_been_released));
        }
        cus.setTitle(getString(R.string.text_buy_prompt));
        cus.setCanceledOnTouchOutside(false);
        // The views are looked up after show(), which runs the dialog's onCreate the first time;
        // that is where a dialog normally sets its content.
        cus.show();
        ((Button) cus.findViewById(R.id.btn_ok)).setTextColor(ContextCompat.getColor(this, R.color.green_gray));
        ((Button) cus.findViewById(R.id.btn_cancel)).setTextColor(ContextCompat.getColor(this, R.color.green_gray));
        TextView tvMessage = (TextView) cus.findViewById(R.id.tv_reason);
        // Replaces tv_reason's layout params with full width, wrap-content height and a 60dp top
        // margin converted to pixels. Any layout rules it had before are dropped.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = Utility.dip2px(this, 60.0F);
        tvMessage.setLayoutParams(layoutParams);
        tvMessage.setTextColor(ContextCompat.getColor(this, R.color.second_title));
        cus.setPositive(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches dismiss; only a product that is not sold out goes on to
                // judgeIsIntentPage and so to the order screen.
                if (mProductDetails.getBuy_status() == 1) {
                    cus.dismiss();
                } else {
                    cus.dismiss();
                    judgeIsIntentPage();
                }
            }
        });
        cus.setNegative(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cus.dismiss();
            }
        });
        // Consuming the back key, together with setCanceledOnTouchOutside(false), means the dialog
        // closes only through its two buttons.
        cus.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Called by GraphicDetailsFragment; the id it reports replaces the one chosen in requestData
     * and is the one sent to the order screen.
     */
    @Override
    public void notificationPrice(String priceId) {
        mPriceId = priceId;
    }
}

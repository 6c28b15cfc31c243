/*
 * Drives the order confirmation screen. It reads product, price and booking extras from the
 * launching intent, fetches the order details with OrderApi.placeOrder, and fills the form, the
 * content list, the quantity button and the saved-contact menu from the returned OrderEntity. A
 * chain of checks validates the user's name, mobile, optional verification code and optional
 * referrer mobile before submitOrder posts a SubmitOrderEntity. On success the reply becomes a
 * PayEntity passed to the pay screen with request code 60, and that screen's results either close
 * this one or record a coupon id. Popups report back through the "confirm_order" and "sell_number"
 * notifications, which this activity observes from initEvent until onDestroy.
 */
package cn.allenex.android.sports.ui.find;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.adapter.MyPlaceOrderAdapter;
import cn.allenex.android.sports.bean.order.AddrEntity;
import cn.allenex.android.sports.bean.order.ContentEntity;
import cn.allenex.android.sports.bean.order.CouponEntity;
import cn.allenex.android.sports.bean.order.OrderEntity;
import cn.allenex.android.sports.bean.order.SubmitOrderEntity;
import cn.allenex.android.sports.bean.pay.PayEntity;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.observer.KNotificationCenter;
import cn.allenex.android.sports.observer.KNotificationObserver;
import cn.allenex.android.sports.request.KGetMessageDelegate;
import cn.allenex.android.sports.request.KJSONObject;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.request.api.GetCodeApi;
import cn.allenex.android.sports.request.api.OrderApi;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.utils.GsonUtils;
import cn.allenex.android.sports.utils.LoginUtils;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.views.MyNoScrollListView;
import cn.allenex.android.sports.views.OrderConfirmPopupWindow;
import cn.allenex.android.sports.views.ShowNamePopupWindow;
import cn.allenex.android.sports.widget.AutoIntervalStrUtil;
import cn.allenex.android.sports.widget.CustomEditTextAddClearX;
import cn.allenex.android.sports.widget.ImageGlideUtil;
import cn.allenex.android.sports.widget.Prompt;
import cn.allenex.android.sports.widget.TitleBarLayout;

import com.android.green.a.b;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Observes notifications so the contact and quantity popups can update this screen's fields; those
 * popups send back only an int index.
 */
public class OrderConfirmActivity extends BaseActivity implements KNotificationObserver {

    @BindView(R.id.custom_title_bar)
    TitleBarLayout vTitleBar;
    @BindView(R.id.confirm_order_layout_top_header_container)
    LinearLayout mConfirmOrderLayoutTopHeaderContainer;
    @BindView(R.id.confirm_order_btn_sell_number)
    Button mConfirmOrderBtnSellNumber;
    @BindView(R.id.confirm_order_tv_title)
    TextView mConfirmOrderTvTitle;

    @BindView(R.id.confirm_order_iv_gym_image)
    ImageView mConfirmOrderIvGymImage;

    @BindView(R.id.confirm_order_sv_container)
    ScrollView mConfirmOrderSvContainer;

    @BindView(R.id.confirm_order_btn_pop_menu)
    Button mConfirmOrderBtnPopMenu;

    @BindView(R.id.confirm_order_list_info_container)
    MyNoScrollListView mConfirmOrderListInfoContainer;

    @BindView(R.id.confirm_order_layout_verify_code_container)
    LinearLayout mConfirmOrderLayoutVerifyCodeContainer;

    @BindView(R.id.confirm_order_layout_recommend_container)
    LinearLayout mConfirmOrderLayoutRecommendContainer;
    @BindView(R.id.confirm_order_tv_coupon)
    TextView mConfirmOrderTvCoupon;
    @BindView(R.id.confirm_order_layout_coupon_ticket)
    RelativeLayout mConfirmOrderLayoutCouponTicket;

    @BindView(R.id.confirm_order_btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.confirm_order_btn_get_verify_code)
    Button mConfirmOrderBtnGetVerifyCode;
    @BindView(R.id.confirm_order_edt_verify_code)
    CustomEditTextAddClearX mConfirmOrderEdtVerifyCodeAddClear;
    @BindView(R.id.confirm_order_edt_real_name)
    CustomEditTextAddClearX mConfirmOrderEdtRealNameAddClear;
    @BindView(R.id.confirm_order_edt_mobile)
    CustomEditTextAddClearX mConfirmOrderEdtMobileAddClear;
    @BindView(R.id.confirm_order_edt_recommend_mobile)
    CustomEditTextAddClearX mConfirmOrderEdtRecommendMobile;

    @BindView(R.id.confirm_order_layout_chronometer_container)
    LinearLayout mConfirmOrderLayoutChronometerContainer;
    @BindView(R.id.confirm_order_chronometer_time)
    Chronometer mConfirmOrderChronometerTime;

    @BindView(R.id.confirm_order_layout_input_base_info)
    LinearLayout mConfirmOrderLayoutInputBaseInfo;


    /**
     * Inner edit texts taken from the clearable input wrappers in initView; every validation and
     * submit step reads text from these, not from the wrappers.
     */
    private EditText mEdtLoginTrueName;
    private EditText mEdtOrderPhone;
    private EditText mEdtRecommendPhone;
    private EditText mEdtVerifyCode;

    private CustomLoadingDialog vLoadingDialog;
    /**
     * Coupon id sent with the order. It starts empty and only changes when a coupon result arrives
     * in onActivityResult.
     */
    private String mQid = "";
    private String mTid;
    private String mTrueName;
    private String mTrueMobile;
    private String mRecommendMobile;
    private String mGymId;
    private String mPid;

    private String mPriceId;
    /**
     * Width of the base-info input block, recorded after the first layout pass in inflaterView and
     * used as the contact popup's width. It is zero until that pass runs.
     */
    private int width;

    private MyPlaceOrderAdapter mOrderAdapter;

    /*–––––––––––数据–––––––––*/
    private OrderEntity mOrder = new OrderEntity();
    //动态列表
    private List<ContentEntity> mListDesc = new ArrayList<>();
    //优惠券
    private List<CouponEntity> mListCoupon = new ArrayList<>();
    //可选购买数量
    private List<String> mListSellNumber = new ArrayList<>();
    /**
     * Quantity options split from the order's comma-separated quantity string, so "1,2,5" gives
     * three options. It stays null when the order has none, and the sell_number notification
     * indexes into it.
     */
    private String[] contentStr;
    private String mBookingDate;
    private String mBookingTime;
    private String mBookingTrainerId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_the_order);
    }


    @Override
    public void initView() {
        vLoadingDialog = new CustomLoadingDialog(this);

        // Extras may be absent. mTid and mPid gate both the fetch and the submit, while the other
        // values pass through to the request entities as they are.
        Intent intent = getIntent();
        mPriceId = intent.getStringExtra("price_id");
        mPid = intent.getStringExtra("pid");
        mGymId = intent.getStringExtra("gymid");
        mTid = intent.getStringExtra("tid");
        mBookingDate = intent.getStringExtra("booking_date");
        mBookingTime = intent.getStringExtra("booking_time");
        mBookingTrainerId = intent.getStringExtra("booking_trainer");
        //设置头部容器背景图
        if (Utility.isNotNullOrEmpty(mTid)) {
            // Only these four type ids show the header image block, sized to half the screen
            // width: a 1080-pixel-wide screen gets a 540-pixel-high header. inflaterView loads the
            // image for the same set of ids.
            if (mTid.equals("GYM") || mTid.equals("SL") || mTid.equals("10000002") || mTid.equals("10000003")) {
                mConfirmOrderLayoutTopHeaderContainer.setVisibility(View.VISIBLE);
                int w = AppConfig.initScreenSize(this)[0];
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                        .MATCH_PARENT, w / 2);
                mConfirmOrderLayoutTopHeaderContainer.setLayoutParams(layoutParams1);
            }
        }
        // The form and submit button stay hidden until the order details load, so nothing can be
        // submitted without an OrderEntity.
        mConfirmOrderSvContainer.setVisibility(View.GONE);
        mBtnSubmit.setVisibility(View.GONE);
        // Coupons are offered only to a logged-in user.
        if (!LoginUtils.sharedLogin().isLogined()) {
            mConfirmOrderLayoutCouponTicket.setVisibility(View.GONE);
        }
        //设置姓名EdittextAdd
        mEdtLoginTrueName = mConfirmOrderEdtRealNameAddClear.getEdt();
        mConfirmOrderEdtRealNameAddClear.HidenXClear(true);
        mEdtLoginTrueName.setHint("请输入您的真实姓名");
        mConfirmOrderEdtRealNameAddClear.setTextInputType();
        //设置验证码EdittextAdd
        mEdtVerifyCode = mConfirmOrderEdtVerifyCodeAddClear.getEdt();
        mConfirmOrderEdtVerifyCodeAddClear.HidenXClear(true);
        mEdtVerifyCode.setHint("请输入验证码");
        mConfirmOrderEdtVerifyCodeAddClear.setNumberInputType();
        //设置手机号码EdittextAdd
        mEdtOrderPhone = mConfirmOrderEdtMobileAddClear.getEdt();
        // While typing, the phone fields may hold space separators. Every read strips them with
        // replace before validation or submission.
        AutoIntervalStrUtil.addAutoInterval(mEdtOrderPhone, ' ', 4, 3, 13);
        mEdtOrderPhone.setHint("请输入您的手机号码");
        mConfirmOrderEdtMobileAddClear.setNumberInputType();
        //设置推荐人手机号码EdittextAdd
        mEdtRecommendPhone = mConfirmOrderEdtRecommendMobile.getEdt();
        AutoIntervalStrUtil.addAutoInterval(mEdtRecommendPhone, ' ', 4, 3, 13);
        mEdtRecommendPhone.setHint("请输入推荐人手机号码(可不填)");
        mConfirmOrderEdtRecommendMobile.setNumberInputType();
        //订单内容适配器
        mOrderAdapter = new MyPlaceOrderAdapter(this, mListDesc);
        mConfirmOrderListInfoContainer.setAdapter(mOrderAdapter);

        //请求数据
        netWorkAccess();
    }

    /*
     * 请求数据
     */
    public void netWorkAccess() {
        // Hides the content again so a repeated call shows nothing stale until the new response
        // arrives.
        mConfirmOrderSvContainer.setVisibility(View.GONE);
        mBtnSubmit.setVisibility(View.GONE);
        // Without both a type id and a product id, no request is made and the screen stays empty.
        if (Utility.isNotNullOrEmpty(mTid) && Utility.isNotNullOrEmpty(mPid)) {
            vLoadingDialog.show();
            OrderApi.placeOrder(mPid, AppConfig.LIFECIRCLEID, mPriceId, new KJSONObjectDelegate() {
                @Override
                public void onDone(boolean success, int errorCode, String message, KJSONObject json) {
                    // The dialog is dismissed on every outcome. On failure the content stays
                    // hidden and no message is shown.
                    vLoadingDialog.dismiss();
                    if (success && json != null) {
                        mConfirmOrderSvContainer.setVisibility(View.VISIBLE);
                        mBtnSubmit.setVisibility(View.VISIBLE);
                        OrderEntity orderEntity = GsonUtils.toObject(json.toString(), OrderEntity.class);
                        mOrder = orderEntity;
                        inflaterView();
                    }
                }
            });
        }
    }

    @Override
    public void initEvent() {
        // Both registrations are undone in onDestroy, and the payload of each notification is an
        // int index.
        KNotificationCenter.defaultCenter().addObserver(
                "confirm_order", this);
        KNotificationCenter.defaultCenter().addObserver(
                "sell_number", this);
    }

    /*
        * 绘制数据
        * 动态列表 优惠券
        */
    private void inflaterView() {
        //动态列表数据绑定
        mListDesc.clear();
        // The list is cleared first so a reload replaces the content rows instead of appending to
        // them.
        if (mOrder.getDesc() != null && mOrder.getDesc().getContent() != null && mOrder.getDesc().getContent().size() > 0) {
            mListDesc.addAll(mOrder.getDesc().getContent());
            mOrderAdapter.notifyDataSetChanged();
        }

        if (Utility.isNotNullOrEmpty(mOrder.getQuantity())) {
            // The first option becomes the default count on the button, and submitOrder later
            // sends that button text as the count.
            contentStr = mOrder.getQuantity().split(",");
            mConfirmOrderBtnSellNumber.setText(contentStr[0]);
        }

        if (Utility.isNotNullOrEmpty(mOrder.getTitle())) {
            UIHelper.setCenterTitleText(vTitleBar, mOrder.getTitle());
        }
        if (mOrder.getDesc() != null) {
            mConfirmOrderTvTitle.setText(mOrder.getDesc().getTitle());
        }
        // When the server already knows a mobile number, it is prefilled and the verification-code
        // row is hidden. Otherwise the user must request and enter a code.
        if (Utility.isNotNullOrEmpty(mOrder.getMobile())) {
            mEdtOrderPhone.setText(mOrder.getMobile());
            mConfirmOrderLayoutVerifyCodeContainer.setVisibility(View.GONE);
        } else {
            mConfirmOrderLayoutVerifyCodeContainer.setVisibility(View.VISIBLE);
        }
        if (Utility.isNotNullOrEmpty(mOrder.getName())) {
            mEdtLoginTrueName.setText(mOrder.getName());
        }
        // With saved contacts, the menu button appears and the name wrapper gets a 30dp right
        // margin to leave room for it. The contact matching the prefilled name and mobile is then
        // marked as selected.
        if (mOrder.getAddr() != null && mOrder.getAddr().size() > 0) {
            mConfirmOrderBtnPopMenu.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) mConfirmOrderEdtRealNameAddClear.getLayoutParams();
            params1.setMargins(0, 0, Utility.dip2px(this, 30), 0);
            mConfirmOrderEdtRealNameAddClear.setLayoutParams(params1);

            setIsCheck(mOrder);
        } else {
            // Without saved contacts, the margins are cleared so the name field spans the whole
            // row.
            mConfirmOrderBtnPopMenu.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) mEdtLoginTrueName.getLayoutParams();
            params1.setMargins(0, 0, 0, 0);
            mEdtLoginTrueName.setLayoutParams(params1);
        }
        mConfirmOrderSvContainer.fullScroll(ScrollView.FOCUS_DOWN);
        // mTid is non-empty here because netWorkAccess only fetches when it is.
        if (mTid.equals("GYM") || mTid.equals("SL") || mTid.equals("10000002") || mTid.equals("10000003")) {
            ImageGlideUtil.getInstance().load(mConfirmOrderIvGymImage, mOrder.getImage(), R.mipmap.lemon_big_default);
        }

        // The block's width is known only after layout. A one-shot global layout listener
        // therefore records it and removes itself, so it does not run on every later layout.
        ViewTreeObserver vto = mConfirmOrderLayoutInputBaseInfo.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mConfirmOrderLayoutInputBaseInfo.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                width = mConfirmOrderLayoutInputBaseInfo.getWidth();
            }
        });


        // Only coupons whose enabled flag is exactly "YES" are kept, with both amount fields
        // reformatted through Utility.formatPrice. Calling equals on the flag requires it to be
        // non-null for every entry.
        mListCoupon.clear();
        if (mOrder.getQuan() != null && mOrder.getQuan().size() > 0) {
            for (int i = 0; i < mOrder.getQuan().size(); i++) {
                if (mOrder.getQuan().get(i).getEnabled().equals("YES")) {
                    CouponEntity couponEntity = mOrder.getQuan().get(i);
                    couponEntity.setMoney("" + Utility.formatPrice(couponEntity.getMoney()));
                    couponEntity.setMoney_show("" + Utility.formatPrice(couponEntity.getMoney_show()));
                    mListCoupon.add(couponEntity);
                }
            }
        }

        // The referrer row is shown only when the order asks for it, but
        // judgeInputRecommendIsRight still checks whatever text that field holds.
        if (mOrder.getNeedRecommendMobile()) {
            mConfirmOrderLayoutRecommendContainer.setVisibility(View.VISIBLE);
        } else {
            mConfirmOrderLayoutRecommendContainer.setVisibility(View.GONE);
        }
    }

    //统一按钮定时器
    public void initTimer(int timeTotal) {
        // Swaps the send-code button for the countdown. The caller must start the chronometer,
        // which ticks about once per second.
        mConfirmOrderLayoutChronometerContainer.setVisibility(View.VISIBLE);
        mConfirmOrderBtnGetVerifyCode.setVisibility(View.GONE);
        mTimeTotal = timeTotal;
        mConfirmOrderChronometerTime.setOnChronometerTickListener(new Chronometer
                .OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Each tick decrements the count and shows it, so initTimer(120) first shows
                // 验证码(119). The button comes back on the tick after the count reaches zero.
                if (mTimeTotal <= 0) {
                    //倒计时结束
                    mConfirmOrderChronometerTime.stop();
                    mConfirmOrderBtnGetVerifyCode.setEnabled(true);
                    mConfirmOrderBtnGetVerifyCode.setVisibility(View.VISIBLE);
                    mConfirmOrderLayoutChronometerContainer.setVisibility(View.GONE);
                    //释放控件复原状态

                } else {
                    mTimeTotal--;
                    refreshTimeLeft();
                }
            }

        });
    }

    private void refreshTimeLeft() {
        mConfirmOrderChronometerTime.setText("验证码(" + mTimeTotal + ")");
    }

    /**
     * Seconds left in the countdown, shared between initTimer and its tick listener.
     */
    private int mTimeTotal = 0;
    /**
     * Last stripped number read from the mobile field, reused in the code-sent message.
     */
    private String mPhone = null;

    /**
     * The switch dispatches on the clicked view's id. The title bar's left icon just closes the
     * screen.
     */
    @OnClick({2131558717, 2131558733, 2131558410, 2131558725, 2131558722, 2131558728})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.custom_title_bar_left_icon:
                finish();
                break;
            case R.id.confirm_order_btn_pop_menu: //选人
                if (!Utility.isFastDoubleClick()) {
                    // Scrolls to the bottom first so the popup sits under the form. Its height is
                    // the smaller of the scroll view's height and the content height minus the
                    // header (half the screen width) and 10dp. For a 1080-pixel screen, 2000-pixel
                    // content and 10dp of 30 pixels, this gives 2000 − 540 − 30 = 1430, used when
                    // the scroll view is taller.
                    mConfirmOrderSvContainer.fullScroll(ScrollView.FOCUS_DOWN);
                    int[] wh = Utility.initScreenSize(this);
                    int sh = (wh[0]) / 2;
                    int svheight = mConfirmOrderSvContainer.getHeight();
                    int scrollviewchildheight = mConfirmOrderSvContainer.getChildAt(0).getHeight() - sh - Utility
                            .dip2px(this, 10);
                    if (scrollviewchildheight <= svheight) {
                        svheight = scrollviewchildheight;
                    }
                    ShowNamePopupWindow showNamePopupWindow = new ShowNamePopupWindow(this, mOrder, width, svheight);
                    showNamePopupWindow.showAtLocation((View) findViewById(R.id.confirm_order_sv_container), Gravity
                            .BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    showNamePopupWindow.setAnimationStyle(R.anim.push_bottom_in);

                }
                break;
            case R.id.confirm_order_btn_get_verify_code: //发送验证码
                // The format is checked before the countdown starts, so an invalid number neither
                // sends a code nor disables the button. Once started, the countdown runs even if
                // sending fails.
                mPhone = mEdtOrderPhone.getText().toString().replace(" ", "");
                if (mPhone.isEmpty()) {
                    Prompt.showTips(this, "请输入手机号码");
                } else {
                    if (judgePhone(mPhone)) {
                        initTimer(120);
                        mConfirmOrderChronometerTime.start();
                        mConfirmOrderBtnGetVerifyCode.setEnabled(false);
                        GetCodeApi.sendLemonPhoneCode(mPhone, new KGetMessageDelegate() {
                            @Override
                            public void onDone(boolean result, int errorCode, String messageOrNil) {
                                if (!result) {
                                    Prompt.showTips(OrderConfirmActivity.this, messageOrNil);
                                } else {
                                    Prompt.showTips(OrderConfirmActivity.this, "验证码已发送到" + mPhone + ",请及时查收！");
                                }
                            }
                        });
                    }
                }
                break;
            case R.id.confirm_order_btn_sell_number: //选择数量
                // The options are rebuilt from contentStr on each click. The picker opens only
                // with two or more options, and its choice comes back as a sell_number index.
                mListSellNumber.clear();
                if (contentStr != null) {
                    for (String y : contentStr) {
                        mListSellNumber.add(y);
                    }
                }
                if (mListSellNumber.size() > 1) {
                    OrderConfirmPopupWindow mOrderConfirmPopupWindow = new OrderConfirmPopupWindow(this,
                            mConfirmOrderBtnSellNumber.getText().toString(),
                            mListSellNumber);
                    mOrderConfirmPopupWindow.showAtLocation(vTitleBar, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.confirm_order_btn_submit:
                // Branches on which of the name and the stripped mobile are filled. With both
                // filled, the order is submitted at once. With only a name, the mobile is empty,
                // so the phone prompt appears; with only a mobile, the name prompt appears. With
                // neither, judge runs its ordered checks, and a verification code must also be
                // entered before submitting.
                String s = mEdtVerifyCode.getText().toString();
                mTrueName = mEdtLoginTrueName.getText().toString();
                mTrueMobile = mEdtOrderPhone.getText().toString().replace(" ", "");
                if (Utility.isNotNullOrEmpty(mTrueMobile) && Utility.isNotNullOrEmpty(mTrueName)) {
                    submitOrder();
                } else {
                    if (Utility.isNotNullOrEmpty(mTrueMobile) || Utility.isNotNullOrEmpty(mTrueName)) {
                        if (!Utility.isNotNullOrEmpty(mTrueMobile) && Utility.isNotNullOrEmpty(mTrueName)) {
                            mPhone = mEdtOrderPhone.getText().toString().replace(" ", "");
                            if (mPhone.isEmpty()) {
                                Prompt.showTips(this, "请输入手机号码");
                            } else if (s.isEmpty()) {
                                Prompt.showTips(this, "请输入验证码");
                            } else {
                                submitOrder();
                            }
                        }
                        if (Utility.isNotNullOrEmpty(mTrueMobile) && !Utility.isNotNullOrEmpty(mTrueName)) {
                            if (mTrueName.isEmpty()) {
                                Prompt.showTips(this, "请输入真实姓名");
                            } else if (!isCN(mTrueName)) {//姓名不是中文时提示用户
                                Prompt.showTips(this, "请输入中文姓名");
                            } else {
                                submitOrder();
                            }
                        }
                    }
                    if (!Utility.isNotNullOrEmpty(mTrueMobile) && !Utility.isNotNullOrEmpty(mTrueName)) {
                        if (judge()) {
                            if (mEdtVerifyCode.getText().toString().isEmpty()) {
                                Prompt.showTips(this, "请输入验证码");
                            } else {
                                submitOrder();
                            }
                        }
                    }
                }


                break;
        }
    }

    /**
     * Checks, in order, for an empty name, a non-Chinese name, an empty phone and a bad phone
     * format. The first failure shows its tip and returns false. It reads mTrueName, so the caller
     * must set that field first.
     */
    public boolean judge() {
        boolean bool = false;
        mPhone = mEdtOrderPhone.getText().toString().replace(" ", "");//获取输入框里面的内容
        if (mTrueName.isEmpty()) {
            Prompt.showTips(this, "请输入真实姓名");
        } else if (!isCN(mTrueName)) {//姓名不是中文时提示用户
            Prompt.showTips(this, "请输入中文姓名");
        } else if (mPhone.isEmpty()) {
            Prompt.showTips(this, "请输入手机号码");
        } else if (!Utility.stringFilter(mPhone, "^1[345789]\\d{9}$")) {
            Prompt.showTips(this, "手机号格式不正确");
        } else {
            bool = true;
        }
        return bool;
    }

    /*
   * 判断手机号格式是否正确
   */
    public boolean judgePhone(String mobile) {
        boolean bool = false;
        // The pattern requires 11 digits starting with 1, with a second digit of 3, 4, 5, 7, 8 or
        // 9. 13812345678 passes; 12812345678 fails and shows a tip.
        if (!Utility.stringFilter(mobile, "^1[345789]\\d{9}$")) {
            Prompt.showTips(this, "请输入正确的手机号");
        } else {
            bool = true;
        }
        return bool;
    }

    //判断是否是中文
    public boolean isCN(String s) {
        boolean c = false;
        try {
            // True when the UTF-8 byte count exceeds the char count, which happens whenever any
            // character is outside ASCII. "张三" is 6 bytes for 2 chars, while "Tom" is 3 for 3, so
            // a mixed name like "Tom张" also passes. If the encoding throws, the result stays
            // false.
            if (s.getBytes("UTF-8").length != s.length()) {
                c = true;
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return c;
    }

    /**
     * 判断输入推荐人手机号码是否正确
     */
    public boolean judgeInputRecommendIsRight() {
        // An empty referrer field passes. A logged-in user needs only a valid format; otherwise
        // the referrer must also be valid and differ from the user's own stripped mobile.
        boolean bool = true;
        String phoneT = mEdtRecommendPhone.getText().toString();
        if (!TextUtils.isEmpty(phoneT)) {
            phoneT = phoneT.replaceAll(" ", "");
            if (LoginUtils.sharedLogin().isLogined()) {
                if (!judgePhone(phoneT)) {
                    bool = false;
                }
            } else {
                String phone = mEdtOrderPhone.getText().toString();
                phone = phone.replaceAll(" ", "");
                if (judgePhone(phoneT)) {
                    //推荐人填写的手机号不能和自己同一个（没登陆情况）
                    if (phoneT.equals(phone)) {
                        Prompt.showTips(OrderConfirmActivity.this,
                                "手机号不能相同，请重新输入");
                        bool = false;
                    }
                } else {
                    bool = false;
                }
            }
        }
        return bool;
    }

    /**
     * 提交订单
     */
    public void submitOrder() {
        if (Utility.isNotNullOrEmpty(mTid) && Utility.isNotNullOrEmpty(mPid)) {
            if (judgeInputRecommendIsRight()) {
                // Name and mobile are read again from the fields so the request matches what is on
                // screen at submit time.
                mTrueName = mEdtLoginTrueName.getText().toString();
                mTrueMobile = mEdtOrderPhone.getText().toString().replace(" ", "");
                mRecommendMobile = mEdtRecommendPhone.getText().toString().replace(" ", "");

                SubmitOrderEntity entity = new SubmitOrderEntity();
                entity.setUserid(LoginUtils.sharedLogin().getUserId());
                entity.setPid(mPid);
                entity.setFrom_gym(mGymId);
                entity.setName(mTrueName);
                entity.setMobile(mTrueMobile);
                entity.setRecommend_mobile(mRecommendMobile);
                // The count is read back from the quantity button text, which inflaterView and the
                // sell_number notification set.
                entity.setCount(mConfirmOrderBtnSellNumber.getText().toString());
                entity.setCode(mEdtVerifyCode.getText().toString());
                // The discount fields come from the loaded order, while mQid is the coupon chosen
                // in the pay screen round trip, empty by default.
                entity.setQid(mQid);
                entity.setPrice_id(mPriceId);
                entity.setDiscount(mOrder.getDiscount());
                entity.setDiscount_id(mOrder.getDiscount_id());
                entity.setDiscount_type(mOrder.getDiscount_type());
                entity.setBooking_date(mBookingDate);
                entity.setBooking_time(mBookingTime);
                entity.setBooking_trainer_id(mBookingTrainerId);
                entity.setBooking_gymid(mGymId);
                entity.setComefrom("android");

                vLoadingDialog.show();
                OrderApi.submitOrder(entity, new KJSONObjectDelegate() {

                    @Override
                    public void onDone(boolean result, int errorCode, String messageOrNil, KJSONObject json) {
                        vLoadingDialog.dismiss();
                        // On failure, a tip appears only when the server sent a message.
                        if (!result) {
                            if (Utility.isNotNullOrEmpty(messageOrNil)) {
                                Prompt.showTips(OrderConfirmActivity.this, messageOrNil);
                            }
                        } else {
                            // The PayEntity gets this screen's type, gym and booking values before
                            // the pay screen opens with request code 60, the code onActivityResult
                            // matches.
                            PayEntity entity = GsonUtils.toObject(json.toString(), PayEntity.class);
                            entity.setTid(mTid);
                            entity.setGymid(mGymId);
                            entity.setBooking_date(mBookingDate);
                            entity.setBooking_time(mBookingTime);
                            b.a().a("userid", entity.getUserid());
                            UIHelper.startPayActivityForResult(OrderConfirmActivity.this, entity, 60);
                        }
                    }

                });

            }
        }
    }

    /*
     * 选择姓名
     */
    public void setIsCheck(OrderEntity orderEntity) {
        // Marks a saved contact as checked only when both its name and mobile equal the order's
        // prefilled ones, so the popup can show which contact is already in the form. The loop is
        // sized by the argument but reads entries from mOrder, so callers pass mOrder as
        // inflaterView does.
        if (orderEntity.getAddr() != null && orderEntity.getAddr().size() > 0) {
            for (int i = 0; i < orderEntity.getAddr().size(); i++) {
                AddrEntity addrEntity = mOrder.getAddr().get(i);
                if (TextUtils.equals(orderEntity.getName(), addrEntity.getName()) && TextUtils.equals(orderEntity.getMobile(), addrEntity
                        .getMobile())) {
                    addrEntity.setCheck(true);
                } else {
                    addrEntity.setCheck(false);
                }
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes 70 and 61 from the pay screen are passed on unchanged to this screen's
        // caller before it finishes.
        if (requestCode == 60 && resultCode == 70) {
            setResult(70);
            finish();
        }
        if (requestCode == 60 && resultCode == 61) {
            setResult(61);
            finish();
        }

        // Result 11 carries a coupon price and id. The id is kept in mQid for the next submit, and
        // data must be non-null for this branch.
        if (requestCode == 60 && resultCode == 11) {
            String quan_price = data.getStringExtra("price");
            mQid = data.getStringExtra("qid");
            mConfirmOrderTvCoupon.setText("已抵用" + quan_price + "元");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this activity, undoing the registrations made in initEvent.
        KNotificationCenter.defaultCenter().removeObserver(this);
    }

    @Override
    public void onReceiveNotification(String notification, Object object) {
        if (notification.equals("confirm_order")) {
            // The index from the contact popup selects exactly one saved contact, and its name and
            // mobile are copied into the form. The address list must be non-null here.
            int i = (int) object;
            for (int j = 0; j < mOrder.getAddr().size(); j++) {
                if (j == i) {
                    mOrder.getAddr().get(j).setCheck(true);
                } else {
                    mOrder.getAddr().get(j).setCheck(false);
                }
            }
            mEdtLoginTrueName.setText(mOrder.getAddr().get(i).getName());
            mEdtOrderPhone.setText(mOrder.getAddr().get(i).getMobile());
        } else if (notification.equals("sell_number")) {
            int i = (int) object;
            // The index picks one entry of contentStr, the same list the picker was built from.
            mConfirmOrderBtnSellNumber.setText(contentStr[i]);
        }
    }
}

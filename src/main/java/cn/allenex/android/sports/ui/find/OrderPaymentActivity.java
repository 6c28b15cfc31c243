/*
 * Drives one payment attempt for the order in the incoming PayEntity. initView fills in the order
 * text, presets result 70 and asks the server which channels to show, and the radio listener keeps
 * mChoosePayMode in step with the checked button. A pay tap goes through callPay, which requests
 * pay info for the chosen channel, and openPay hands that info to the WeChat or Alipay helper. For
 * Alipay, this activity is registered as the result callback, so paySuccess, payFailed or
 * payCancel update the status text. Only success sets result 61 and moves on to the success page.
 */
package cn.allenex.android.sports.ui.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.pay.PayEntity;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.request.KJSONArray;
import cn.allenex.android.sports.request.KJSONObject;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.request.api.PayApi;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.utils.GsonUtils;
import cn.allenex.android.sports.utils.LoginUtils;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.widget.Prompt;
import cn.allenex.android.sports.widget.TitleBarLayout;
import cn.allenex.common.pay.AlipayUtil;
import cn.allenex.common.pay.PayBean;
import cn.allenex.common.pay.WeChatPayUtil;

import org.json.JSONException;

/**
 * 订单支付: pays the service order passed in as "pay" (PayEntity, from order confirm, my orders, order
 * detail or a lemon_pay web link). It shows the order, the channels the server allows (21009),
 * requests the pay info (20080) and opens Alipay or WeChat. A successful payment opens
 * PaySuccessActivity (request 60) whose result 61 / 70 is passed back; leaving without paying
 * returns 70, and the order stays unpaid in my orders.
 */
public class OrderPaymentActivity extends BaseActivity implements AlipayUtil.AlipayResultCallBack {

    /**
     * checkAliPayInstalled checks for this package before Alipay is opened; if the app is missing,
     * the user only gets a prompt.
     */
    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    @BindView(R.id.custom_title_bar)
    TitleBarLayout vTitleBar;
    @BindView(R.id.order_payment_tv_subject)
    TextView tv_subject;
    @BindView(R.id.order_payment_tv_count)
    TextView tv_count;
    @BindView(R.id.order_payment_tv_price)
    TextView tv_price;
    @BindView(R.id.order_payment_tv_status)
    TextView tv_status;
    @BindView(R.id.order_payment_radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.order_payment_rb_alipay)
    RadioButton radioButtonAlipay;
    @BindView(R.id.order_payment_rb_wechat)
    RadioButton radioButtonWechat;
    @BindView(R.id.order_payment_btn_pay)
    Button btn_pay;

    /**
     * Shown while the pay-info request runs, and dismissed in its callback whether or not the
     * request succeeded.
     */
    private CustomLoadingDialog vLoadingDialog;

    /**
     * Null when the intent has no pay extra. The order text is then left blank and callPay does
     * nothing.
     */
    private PayEntity mPayEntity;

    /**
     * Sent as method, as by GoodsPayActivity; the allowed-channel list names "alipay" and "wechat".
     */
    private String weixin = "weixin";
    /**
     * Used both as the method sent for Alipay and as the channel name matched in
     * allow_pay_channel.
     */
    private String alipay = "alipay";

    // 支付方式
    private static final int INTERFACE_WECHAT_METHOD = 1;
    private static final int INTERFACE_ALIPAY_METHOD = 2;
    /**
     * Stays Alipay until the radio listener records another choice.
     */
    private int mChoosePayMode = INTERFACE_ALIPAY_METHOD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_payment);
    }

    @Override
    public void initView() {
        vLoadingDialog = new CustomLoadingDialog(this);
        // Leaving without paying: the order exists (unpaid), so the order screens close / refresh.
        setResult(70);

        mPayEntity = (PayEntity) getIntent().getSerializableExtra(UIHelper.KEY_PAY);
        if (mPayEntity != null) {
            tv_subject.setText(mPayEntity.getSubject());
            // A null count shows as an empty value after the label instead of the text null.
            tv_count.setText("数量：" + (mPayEntity.getCount() == null ? "" : mPayEntity.getCount()));
            tv_price.setText("应付金额：￥" + formatPrice(mPayEntity.getPrice()));
        }
        tv_status.setText("订单待支付");
        getPayMethod();
    }

    @Override
    public void initEvent() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == radioButtonAlipay.getId()) {
                    mChoosePayMode = INTERFACE_ALIPAY_METHOD;
                } else if (checkedId == radioButtonWechat.getId()) {
                    mChoosePayMode = INTERFACE_WECHAT_METHOD;
                }
            }
        });
    }

    /**
     * Price in fen as text -> yuan; text that is not a number is shown as it is.
     */
    private static String formatPrice(String fen) {
        // Null or empty input shows as an empty price and never reaches the formatter.
        if (!Utility.isNotNullOrEmpty(fen)) {
            return "";
        }
        try {
            // A NumberFormatException from text that is not a number falls back to the raw string,
            // so an input such as "abc" is displayed as "abc".
            return Utility.formatPrice(fen);
        } catch (NumberFormatException e) {
            return fen;
        }
    }

    /**
     * Shows the channels named in allow_pay_channel and checks the first one shown.
     */
    public void getPayMethod() {
        // The reply is used whenever an object comes back, without checking success. A null object
        // leaves the radio group untouched.
        PayApi.choosePayType(this, new KJSONObjectDelegate() {
            @Override
            public void onDone(boolean success, int code, String msg, KJSONObject object) {
                if (object != null) {
                    try {
                        KJSONArray array = object.getArray("allow_pay_channel");
                        for (int i = 0; i < array.count(); i++) {
                            String allow = (String) array.getIndex(i);
                            if (alipay.equals(allow)) {
                                radioButtonAlipay.setVisibility(View.VISIBLE);
                            }
                            if ("wechat".equals(allow)) {
                                radioButtonWechat.setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (JSONException e) {
                        // A JSON error ends the loop early. Buttons already made visible stay
                        // visible, and the default check below still runs.
                        e.printStackTrace();
                    }
                    // Alipay is checked first when both channels are allowed. If the radio
                    // listener is already set, checking a button also updates mChoosePayMode.
                    if (radioButtonAlipay.getVisibility() == View.VISIBLE) {
                        radioButtonAlipay.setChecked(true);
                    } else if (radioButtonWechat.getVisibility() == View.VISIBLE) {
                        radioButtonWechat.setChecked(true);
                    }
                }
            }
        });
    }

    /**
     * 请求支付信息 (20080)
     */
    public void callPay() {
        // Without a PayEntity there is no order id, so the tap is ignored silently.
        if (mPayEntity == null) {
            return;
        }
        vLoadingDialog.show();
        PayBean payBean = new PayBean();
        payBean.setOrderid(mPayEntity.getOrderid());
        payBean.setUserid(LoginUtils.sharedLogin().getUserId());
        // Any mode other than Alipay sends the weixin method name.
        payBean.setMethod(mChoosePayMode == INTERFACE_ALIPAY_METHOD ? alipay : weixin);
        payBean.setPlatform("android");
        PayApi.sendReqPay(this, payBean, new KJSONObjectDelegate() {
            @Override
            public void onDone(boolean success, int code, String msg, KJSONObject object) {
                vLoadingDialog.dismiss();
                // Only a successful reply with a body opens a payment app. A failure shows the
                // server message when there is one and is silent otherwise.
                if (success && object != null) {
                    openPay(object);
                } else if (Utility.isNotNullOrEmpty(msg)) {
                    Prompt.showTips(OrderPaymentActivity.this, msg);
                }
            }
        });
    }

    /**
     * 调起微信/阿里支付
     */
    public void openPay(KJSONObject object) {
        if (mChoosePayMode == INTERFACE_WECHAT_METHOD) {// weixinpay
            // The full reply is parsed into PayBean first so that payinfo's typed fields are
            // filled; a null bean or a null payinfo skips WeChat.
            PayBean bean = GsonUtils.toObject(object.toString(), PayBean.class);
            if (bean != null && bean.getPayinfo() != null) {
                KJSONObject wxJsonObject = object.getObject("payinfo");
                if (wxJsonObject != null) {
                    // "package" is a Java keyword, so it is copied by hand.
                    bean.getPayinfo().setPackageValue(wxJsonObject.getString("package"));
                }
                WeChatPayUtil.getInstance().openWechatPay(this, bean.getPayinfo());
            }
        } else if (mChoosePayMode == INTERFACE_ALIPAY_METHOD) {// alipay
            // The install check comes before parsing, so without Alipay no pay info is used and
            // the order stays unpaid.
            if (!checkAliPayInstalled(this)) {
                Prompt.showTips(this, "请安装支付宝");
            } else {
                PayBean bean = GsonUtils.toObject(object.toString(), PayBean.class);
                if (bean != null) {
                    // Registering before openAlipay routes the outcome to paySuccess, payFailed or
                    // payCancel.
                    AlipayUtil.getInstance().setAlipayPayResultCallBack(this);
                    AlipayUtil.getInstance().openAlipay(this, bean.getPayinfo());
                }
            }
        }
    }

    /**
     * @return whether the Alipay app is installed
     */
    public static boolean checkAliPayInstalled(Context context) {
        return AppConfig.isAppInstalled(context, ALIPAY_PACKAGE);
    }

    /**
     * One handler serves the pay button and the title bar's left view; the two are told apart by
     * comparing the clicked view with the bound views.
     */
    @OnClick({R.id.order_payment_btn_pay, R.id.custom_title_bar_left_title})
    public void onClick(View v) {
        if (v == btn_pay) {
            // A second tap that follows too quickly is rejected with a tip, so the same pay
            // request is not sent twice.
            if (!Utility.isFastDoubleClick()) {
                callPay();
            } else {
                Prompt.showTips(this, "请勿重复点击！");
            }
        } else if (v == vTitleBar.getLeftTitleView()) {
            // Finishing here keeps result 70 from initView, or 61 if a payment has already
            // succeeded.
            finish();
        }
    }

    /**
     * 支付成功
     */
    @Override
    public void paySuccess() {
        Prompt.showTips(this, "支付成功");
        tv_status.setText("支付成功");
        // 61 is set before the success page opens, so if that page returns some other code, this
        // screen still reports a paid order when it later finishes.
        setResult(61);
        UIHelper.startPaySuccessActivityForResult(this, mPayEntity, 60);
    }

    /**
     * 支付失败
     */
    @Override
    public void payFailed() {
        Prompt.showTips(this, "支付失败");
        // Failure and cancel keep result 70 and leave the screen open, so the user can pay again.
        tv_status.setText("支付失败，订单未支付");
    }

    /**
     * 支付取消
     */
    @Override
    public void payCancel() {
        Prompt.showTips(this, "支付取消");
        tv_status.setText("支付已取消，订单未支付");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 支付成功页的结果传给上一页
        if (requestCode == 60 && (resultCode == 61 || resultCode == 70)) {
            // Forwarding 61 or 70 and finishing passes the success page's result straight to the
            // screen that opened this one; any other result code leaves this screen open.
            setResult(resultCode);
            finish();
        }
    }
}

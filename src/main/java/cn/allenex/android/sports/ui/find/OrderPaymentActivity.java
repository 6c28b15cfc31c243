package cn.allenex.android.sports.ui.find;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.pay.PayEntity;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.http.CancelSubscribe;
import cn.allenex.android.sports.request.KJSONArray;
import cn.allenex.android.sports.request.KJSONObject;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.request.api.PayApi;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.utils.DensityUtil;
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
 * returns 70, and the order stays unpaid in my orders. The layout is built in code.
 */
public class OrderPaymentActivity extends BaseActivity implements View.OnClickListener, AlipayUtil.AlipayResultCallBack {

    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    private TitleBarLayout vTitleBar;
    private TextView tv_subject;
    private TextView tv_count;
    private TextView tv_price;
    private TextView tv_status;
    private RadioGroup radioGroup;
    private RadioButton radioButtonAlipay;
    private RadioButton radioButtonWechat;
    private Button btn_pay;

    private CustomLoadingDialog vLoadingDialog;

    private PayEntity mPayEntity;

    /**
     * Sent as method, as by GoodsPayActivity; the allowed-channel list names "alipay" and "wechat".
     */
    private String weixin = "weixin";
    private String alipay = "alipay";

    // 支付方式
    private static final int INTERFACE_WECHAT_METHOD = 1;
    private static final int INTERFACE_ALIPAY_METHOD = 2;
    private int mChoosePayMode = INTERFACE_ALIPAY_METHOD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(buildContentView());
        // the layout is built in code, so what BaseActivity.setContentView(int) does runs by hand
        CancelSubscribe.getInstance().register(this);
        initView();
        initEvent();
    }

    private View buildContentView() {
        int padding = DensityUtil.dp2px(this, 15);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(ContextCompat.getColor(this, R.color.background_gray));
        vTitleBar = new TitleBarLayout(this);
        root.addView(vTitleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dp2px(this, 48)));

        LinearLayout info = new LinearLayout(this);
        info.setOrientation(LinearLayout.VERTICAL);
        info.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        info.setPadding(padding, padding, padding, padding);
        tv_subject = addText(info, 16, R.color.new_basecolor_textcolor);
        tv_count = addText(info, 14, R.color.text_gray);
        tv_price = addText(info, 16, R.color.red);
        tv_status = addText(info, 14, R.color.text_gray);
        root.addView(info);

        radioGroup = new RadioGroup(this);
        radioGroup.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        radioGroup.setPadding(padding, 0, padding, 0);
        radioButtonAlipay = new RadioButton(this);
        radioButtonAlipay.setId(View.generateViewId());
        radioButtonAlipay.setText("支付宝支付");
        radioButtonAlipay.setVisibility(View.GONE);
        radioGroup.addView(radioButtonAlipay);
        radioButtonWechat = new RadioButton(this);
        radioButtonWechat.setId(View.generateViewId());
        radioButtonWechat.setText("微信支付");
        radioButtonWechat.setVisibility(View.GONE);
        radioGroup.addView(radioButtonWechat);
        LinearLayout.LayoutParams groupParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        groupParams.topMargin = padding;
        root.addView(radioGroup, groupParams);

        btn_pay = new Button(this);
        btn_pay.setText("立即支付");
        LinearLayout.LayoutParams payParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        payParams.setMargins(padding, padding, padding, padding);
        root.addView(btn_pay, payParams);
        return root;
    }

    private TextView addText(LinearLayout parent, int sp, int colorRes) {
        TextView textView = new TextView(this);
        textView.setTextSize(sp);
        textView.setTextColor(ContextCompat.getColor(this, colorRes));
        textView.setPadding(0, DensityUtil.dp2px(this, 4), 0, DensityUtil.dp2px(this, 4));
        parent.addView(textView);
        return textView;
    }

    @Override
    public void initView() {
        vLoadingDialog = new CustomLoadingDialog(this);
        UIHelper.setCenterTitleText(vTitleBar, "订单支付");
        TextView back = vTitleBar.getLeftTitleView();
        back.setText("返回");
        back.setTextColor(ContextCompat.getColor(this, R.color.theme_text_color));
        back.setVisibility(View.VISIBLE);
        // Leaving without paying: the order exists (unpaid), so the order screens close / refresh.
        setResult(70);

        mPayEntity = (PayEntity) getIntent().getSerializableExtra(UIHelper.KEY_PAY);
        if (mPayEntity != null) {
            tv_subject.setText(mPayEntity.getSubject());
            tv_count.setText("数量：" + (mPayEntity.getCount() == null ? "" : mPayEntity.getCount()));
            tv_price.setText("应付金额：￥" + formatPrice(mPayEntity.getPrice()));
        }
        tv_status.setText("订单待支付");
        getPayMethod();
    }

    @Override
    public void initEvent() {
        vTitleBar.getLeftTitleView().setOnClickListener(this);
        btn_pay.setOnClickListener(this);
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
        if (!Utility.isNotNullOrEmpty(fen)) {
            return "";
        }
        try {
            return Utility.formatPrice(fen);
        } catch (NumberFormatException e) {
            return fen;
        }
    }

    /**
     * Shows the channels named in allow_pay_channel and checks the first one shown.
     */
    public void getPayMethod() {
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
                        e.printStackTrace();
                    }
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
        if (mPayEntity == null) {
            return;
        }
        vLoadingDialog.show();
        PayBean payBean = new PayBean();
        payBean.setOrderid(mPayEntity.getOrderid());
        payBean.setUserid(LoginUtils.sharedLogin().getUserId());
        payBean.setMethod(mChoosePayMode == INTERFACE_ALIPAY_METHOD ? alipay : weixin);
        payBean.setPlatform("android");
        PayApi.sendReqPay(this, payBean, new KJSONObjectDelegate() {
            @Override
            public void onDone(boolean success, int code, String msg, KJSONObject object) {
                vLoadingDialog.dismiss();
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
            if (!checkAliPayInstalled(this)) {
                Prompt.showTips(this, "请安装支付宝");
            } else {
                PayBean bean = GsonUtils.toObject(object.toString(), PayBean.class);
                if (bean != null) {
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

    @Override
    public void onClick(View v) {
        if (v == btn_pay) {
            if (!Utility.isFastDoubleClick()) {
                callPay();
            } else {
                Prompt.showTips(this, "请勿重复点击！");
            }
        } else if (v == vTitleBar.getLeftTitleView()) {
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
        setResult(61);
        UIHelper.startPaySuccessActivityForResult(this, mPayEntity, 60);
    }

    /**
     * 支付失败
     */
    @Override
    public void payFailed() {
        Prompt.showTips(this, "支付失败");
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
            setResult(resultCode);
            finish();
        }
    }
}

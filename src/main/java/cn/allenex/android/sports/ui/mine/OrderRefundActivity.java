/*
 * Shows the refund request screen for the order whose id arrives in the "orderid" intent extra.
 * loadData fetches the refund details, and setData fills in the order number, the list of refund
 * reasons and the rule text. The user picks a reason in a popup, which reports back through
 * dataBack, and commitRefund sends the request. On success it shows a result popup and posts
 * "refreshlist". The screen listens for "closerefund" from onCreate until onDestroy and finishes
 * when that name arrives.
 */
package cn.allenex.android.sports.ui.mine;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.OrderRefundBean;
import cn.allenex.android.sports.bean.OrderRefundKeyBean;
import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.bean.order.AdviceBean;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.observer.KNotificationCenter;
import cn.allenex.android.sports.observer.KNotificationObserver;
import cn.allenex.android.sports.request.KJSONObject;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.request.api.OrderApi;
import cn.allenex.android.sports.utils.GsonUtils;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.widget.PopupWindowFeedBack;
import cn.allenex.android.sports.widget.Prompt;
import cn.allenex.android.sports.widget.RefundOkPopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单申请退款 界面
 */
public class OrderRefundActivity extends BaseActivity implements View.OnClickListener, KNotificationObserver,PopupWindowFeedBack.DataBackCallBack {
    @BindView(R.id.rl_orderrefund)
    RelativeLayout rl;
    @BindView(R.id.textView_orderid_refund)
    TextView tv_orderid;
    @BindView(R.id.textView_reason_refund)
    TextView tv_reason;//退款原因文字
    @BindView(R.id.textview_rule_refund)
    TextView tv_rule;//退款规则文字
    @BindView(R.id.imageView_reason_refund)
    ImageView iv_choosereason;//选择退款原因图片（点击可以弹出popWindow）
    /**
     * Created only when the response has at least one refund key, so onClick checks it for null
     * before showing it.
     */
    private PopupWindowFeedBack popwindow;//退款原因选择框

    @BindView(R.id.editText_explain_refund)
    EditText edt_explain;//退款原因说明文字输入框
    @BindView(R.id.rl_explain_refund)
    RelativeLayout rl_explain;
    @BindView(R.id.button_commit_refund)
    Button btn_commit;//提交申请按钮

    /**
     * Filled in by the loadData callback, then read by setData.
     */
    private OrderRefundBean refundBean;
    /**
     * Stays null until setData picks the first key; commitRefund returns without a word while it
     * is null.
     */
    private AdviceBean curSelectReason;
    /**
     * Positions here match the popup's rows, because dataBack uses the reported position as an
     * index into this list.
     */
    private List<AdviceBean> list = new ArrayList<>();
    /**
     * Replaced in onCreate by the intent extra, which is null when the extra is absent.
     */
    private String orderid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderid = getIntent().getStringExtra("orderid");
        setContentView(R.layout.activity_order_refund);
        // This name must match the check in onReceiveNotification, and the registration is undone
        // in onDestroy.
        KNotificationCenter.defaultCenter().addObserver("closerefund", this);
    }

    @Override
    public void initView() {
        loadData();
    }

    @Override
    public void initEvent() {
        iv_choosereason.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
    }


    @OnClick({R.id.custom_title_bar_left_icon})
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.custom_title_bar_left_icon:
                finish();
                break;
        }
    }

    //网络请求数据
    public void loadData() {
        final CustomLoadingDialog dialog = new CustomLoadingDialog(this);
        dialog.show();

        RequestParams params = new RequestParams();
        params.setAction("20109");
        params.setSecretString("20109");
        params.setOrderId(orderid);

        OrderApi.refundOrder(params, new KJSONObjectDelegate() {
            @Override
            public void onDone(boolean success, int errorCode, String errorMessage, KJSONObject jsonObject) {
                // The dialog is closed before any check, so it goes away even when the request
                // fails.
                dialog.dismiss();
                // When success is false or jsonObject is null, nothing else happens and the screen
                // stays open with empty fields.
                if (success) {
                    if (jsonObject != null) {
                        if (jsonObject.getString("status").equals("ok")) {
                            // The "data" object is turned back into a string so that Gson can
                            // parse it into OrderRefundBean.
                            refundBean = GsonUtils.fromJsontoBean(jsonObject.getObject("data").toString(), OrderRefundBean.class);
                            setData();
                        } else {
                            Prompt.showTips(OrderRefundActivity.this, jsonObject.getString("msg"));
                            finish();
                        }
                    }
                }
            }
        });

    }

    public void setData() {
        //设置订单号
        if (Utility.isNotNullOrEmpty(refundBean.getOrderid())) {
            tv_orderid.setText(refundBean.getOrderid());
        }
        //设置popwindow显示数据
        if (refundBean.getRefund_key() != null && refundBean.getRefund_key().size() > 0) {

            // Each refund key's name becomes the title and its value becomes the id. For keys [A,
            // other], position 0 is A, which starts checked and shown, and position 1 is other.
            for (int i = 0; i < refundBean.getRefund_key().size(); i++) {
                AdviceBean bean = new AdviceBean();
                bean.setCheck(false);
                bean.setTitle(refundBean.getRefund_key().get(i).getName());
                bean.setId(refundBean.getRefund_key().get(i).getValue());
                if (i == 0) {
                    bean.setCheck(true);//第一个为默认选项
                    tv_reason.setText(bean.getTitle());
                    curSelectReason = bean;
                }
                list.add(bean);
            }
            popwindow = new PopupWindowFeedBack(this, list);
            popwindow.setDataBackCallBackListener(this);
        }

        //设置退款规则 文字说明
        StringBuffer s = new StringBuffer();
        // Non-empty tips are joined, each followed by a newline, so ["a", "", "b"] gives "a\nb\n".
        // With no tips, tv_rule keeps its text from the layout.
        if (refundBean.getTips() != null && refundBean.getTips().size() > 0) {
            for (int i = 0; i < refundBean.getTips().size(); i++) {
                if (Utility.isNotNullOrEmpty(refundBean.getTips().get(i))) {
                    s.append(refundBean.getTips().get(i) + "\n");
                }
            }
            tv_rule.setText(s.toString());
        }
    }

    public void commitRefund() {
        if (curSelectReason == null) {
            return;
        }
        // Only the "other" reason needs an explanation; if its text is shorter than 3 characters,
        // the request is not sent.
        if (curSelectReason.getId().equals("other") && edt_explain.getText().toString().length() < 3) {
            Prompt.showTips(this, "退款说明至少10个字");
            return;
        }
        RequestParams params = new RequestParams();
        params.setAction("20110");
        params.setSecretString("20110");
        params.setOrderId(orderid);
        // curSelectReason is non-null here (checked at the top); it is set only by setData (first
        // entry) or by dataBack.
        params.setCode(curSelectReason.getId());
        // The explanation text is sent whatever the reason, and may be empty.
        params.setContent(edt_explain.getText().toString());

        OrderApi.commitRefundOrder(params, new KJSONObjectDelegate() {
            @Override
            public void onDone(boolean success, int errorCode, String errorMessage, KJSONObject jsonObject) {
                if (jsonObject == null) {
                    return;
                }
                // Putting the literal first keeps a missing status from throwing here.
                if ("ok".equals(jsonObject.getString("status"))) {
                    // The screen stays open after success, and other screens hear "refreshlist" so
                    // they can reload.
                    KJSONObject tips = jsonObject.getObject("tips");
                    String title = tips.getString("title");
                    String content = tips.getString("content");
                    RefundOkPopupWindow rw = new RefundOkPopupWindow(OrderRefundActivity.this);
                    rw.initPopWindow(title, content);
                    rw.showAtLocation(rl, Gravity.CENTER, 0, 0);
                    KNotificationCenter.defaultCenter().postNotification("refreshlist");
                } else {
                    Prompt.showTips(OrderRefundActivity.this, jsonObject.getString("msg"));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the notification center stops calling a destroyed activity.
        KNotificationCenter.defaultCenter().removeObserver(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_reason_refund://选择退款原因图片
                if (popwindow != null) {
                    popwindow.showAsDropDown(tv_reason);
                }
                break;
            case R.id.button_commit_refund://提交退款申请

                commitRefund();
                break;
        }
    }


    @Override
    public void dataBack(int position) {
        // The explanation panel is shown only when the chosen id is "other" and hidden for every
        // other reason.
        curSelectReason = list.get(position);
        tv_reason.setText(list.get(position).getTitle());
        if ("other".equals(list.get(position).getId())) {
            rl_explain.setVisibility(View.VISIBLE);
        } else {
            rl_explain.setVisibility(View.GONE);
        }
    }


    @Override
    public void onReceiveNotification(String name, Object object) {
        if ("closerefund".equals(name)) {
            finish();
        }
    }


}

/*
 * Lets the user give an order, or some of its sessions, to another person identified by name and
 * mobile number. initView reads the order id and an OrderDetailTransferBean from the launching
 * Intent. The bean's type decides whether a session-count field is shown, and its max count caps
 * what may be given. Submitting validates the inputs and then runs two requests in sequence:
 * orderGiveNewUser turns name and mobile into a BookingUserEntity, and uploadData sends that
 * entity with maxCount under the order id. A "closeActivity" notification, observed from onCreate
 * until onDestroy, asks the list to refresh and closes the screen.
 */
package cn.allenex.android.sports.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.bean.booking.BookingUserEntity;
import cn.allenex.android.sports.bean.order.OrderDetailTransferBean;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.observer.KNotificationCenter;
import cn.allenex.android.sports.observer.KNotificationObserver;
import cn.allenex.android.sports.request.KJSONObject;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.request.api.BookingApi;
import cn.allenex.android.sports.request.api.GiveOrder_20117Api;
import cn.allenex.android.sports.utils.GsonUtils;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.widget.Prompt;

/**
 * 赠送订单
 */
public class OrderGiveFriendActivity extends BaseActivity implements View.OnClickListener,KNotificationObserver {

    @BindView(R.id.edittext_name_givefriendorder)
    EditText edtName;
    @BindView(R.id.edittext_mobile_givefriendorder)
    EditText edtMobile;
    @BindView(R.id.textView_hint_givefriendorder)
    TextView tvHint;
    @BindView(R.id.button_submit_givefriendorder)
    Button btnSubmit;
    /**
     * Created on each submit and shared by both request callbacks: the first callback dismisses
     * it, and uploadData's callback dismisses it again when it is set.
     */
    CustomLoadingDialog dialog;
    /**
     * Read in initView; set to an empty string when reading the Intent extras throws.
     */
    private String orderId;
    private OrderDetailTransferBean transferBean; //订单中转类
    @BindView(R.id.mEdtGiveFriendTimes)
    EditText mEdtGiveFriendTimes;
    /**
     * Session count sent with the gift: for HOLE it is the bean's full max count, and for PART
     * commitInfo overwrites it with the number typed; for any other type it keeps the int default
     * of 0.
     */
    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_give_friend_order);

        // Registered here and removed in onDestroy, so closeActivity is only handled while this
        // screen exists.
        KNotificationCenter.defaultCenter().addObserver("closeActivity", this);
    }

    @Override
    public void initView() {
        try {
            orderId = this.getIntent().getStringExtra("orderid");
            transferBean = (OrderDetailTransferBean) this.getIntent().getSerializableExtra("transfer");
        } catch (Exception e) {
            orderId = "";
        }
        // HOLE gives the whole order, so no count is asked for and the bean's max count is used as
        // it is.
        if (transferBean.getType().equals("HOLE")) {
            //全部
            mEdtGiveFriendTimes.setVisibility(View.GONE);
            maxCount = transferBean.getMaxCount();
        }
        // The hint follows the bean's max: 1 shows that single number, 3 shows the range 1～3, and
        // 0 or less hides the field.
        if (transferBean.getType().equals("PART")) {
            //部分
            mEdtGiveFriendTimes.setVisibility(View.VISIBLE);
            if (transferBean.getMaxCount() == 1) {
                mEdtGiveFriendTimes.setHint("赠送节数（您可选择订单中" + transferBean.getMaxCount() + "节的课程送给亲友）");
            } else if (transferBean.getMaxCount() > 1) {
                mEdtGiveFriendTimes.setHint("赠送节数（您可选择订单中1～" + transferBean.getMaxCount() + "节的课程送给亲友）");
            } else {
                //没有可赠送的节数，隐藏输入框
                mEdtGiveFriendTimes.setVisibility(View.GONE);
            }

        }
        // The note replaces the hint only when it is neither null nor empty; otherwise the
        // layout's text stays.
        if (Utility.isNotNullOrEmpty(transferBean.getNote())) {
            tvHint.setText(transferBean.getNote());
        }
    }

    @Override
    public void initEvent() {
        // Only the submit button is wired here; the title-bar icon reaches OnClickView through the
        // @OnClick binding.
        btnSubmit.setOnClickListener(this);
    }

    @OnClick({R.id.custom_title_bar_left_icon})
    public void OnClickView(View v) {
        switch (v.getId()) {
            case R.id.custom_title_bar_left_icon:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_submit_givefriendorder:
                commitInfo();
                break;
        }
    }

    /**
     * Checks run in order, and the first failure shows a tip and stops: empty name, empty mobile,
     * mobile format, then for PART the count. With a bean max of 5, typing 3 sets maxCount to 3
     * and proceeds, while 0 or 6 is refused.
     */
    public void commitInfo() {
        //判断输入的姓名和手机号是否合法
        if (checkInputIsEmpty(edtName.getText().toString(), "姓名不能为空") || checkInputIsEmpty(edtMobile.getText().toString(), "电话不能为空")) {
            return;
        }
        if (!Utility.JudgeInputPhoneContent(edtMobile.getText().toString())) {
            Prompt.showTips(this, "手机格式不正确");
            return;
        }
        //校验赠送节数
        if (transferBean.getType().equals("PART")) {
            String countText = mEdtGiveFriendTimes.getText().toString();
            if (checkInputIsEmpty(countText, "请输入赠送亲友的节数")) {
                return;
            }
            maxCount = Integer.parseInt(countText);
            if (maxCount == 0) {
                Prompt.showTips(this, "请输入赠送亲友的节数");
                return;
            }
            if (maxCount > transferBean.getMaxCount()) {
                Prompt.showTips(this, "赠送节数不能大于赠送总数");
                return;
            }
        }

        dialog = new CustomLoadingDialog(this);
        dialog.show();
        // The loading dialog stays up across both requests. On success this callback parses the
        // reply into a BookingUserEntity, stamps it with maxCount and passes it to uploadData.
        BookingApi.orderGiveNewUser(this, edtName.getText().toString(), edtMobile.getText().toString(),
                new KJSONObjectDelegate() {
                    @Override
                    public void onDone(boolean success, int what, String errorMessage, KJSONObject json) {
                        dialog.dismiss();
                        if (success && json != null) {
                            BookingUserEntity userEntity = (BookingUserEntity) GsonUtils.fromJsontoBean(json.toString(), BookingUserEntity.class);
                            if (userEntity != null && transferBean != null) {
                                userEntity.setMaxCount(maxCount);
                            }
                            uploadData(userEntity);
                        } else {
                            Prompt.showTips(OrderGiveFriendActivity.this, errorMessage);
                        }
                    }
                });
    }

    /**
     * Returns true, after showing errorString, when content is null or of length 0;
     * whitespace-only input counts as filled.
     */
    private boolean checkInputIsEmpty(String content, String errorString) {
        if (TextUtils.isEmpty(content)) {
            Prompt.showTips(this, errorString);
            return true;
        }
        return false;
    }

    /**
     * Sends the order id and the user entity serialised to JSON as the content, with action and
     * secret string both 20117. On success it shows the reply's msg in a confirmation prompt;
     * otherwise it shows the error message as a tip.
     */
    public void uploadData(BookingUserEntity user) {
        RequestParams params = new RequestParams();
        params.setAction("20117");
        params.setSecretString("20117");
        params.setOrderId(orderId);
        params.setContent(GsonUtils.toJsonFromBean(user));
        GiveOrder_20117Api.commitGiven(params, new KJSONObjectDelegate() {
            @Override
            public void onDone(boolean success, int what, String errorMessage, KJSONObject json) {
                if (dialog != null)
                    dialog.dismiss();
                if (success && json != null) {
                    Prompt.showMessagePrompt(OrderGiveFriendActivity.this, "提交成功", json.getString("msg"), "确定", true, false);
                } else {
                    Prompt.showTips(OrderGiveFriendActivity.this, errorMessage);
                }
            }
        });
    }

    @Override
    public void onReceiveNotification(String name, Object data) {
        // refreshlist is posted before finish, so observers of that name can reload before this
        // screen closes.
        if (name.equals("closeActivity")) {
            KNotificationCenter.defaultCenter().postNotification("refreshlist");
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the observer drops the notification center's reference to this activity, which
        // was added in onCreate.
        KNotificationCenter.defaultCenter().removeObserver(this);
    }
}

/*
 * Verifies a mobile number by SMS code as a step before setting a new password. The number arrives
 * in the "mobile" extra and is shown in the phone field. The resend label requests a code, and a
 * success result starts a 120-second countdown whose ticks reach handleMessage through mHandler
 * messages to update the label. The confirm button checks the entered code with the server. Only
 * result code 100141 opens SetNewPasswordActivity for a result, and when that screen returns 11
 * this one also returns 11 and closes.
 */
package cn.allenex.android.sports.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.http.api.ServiceAction;
import cn.allenex.android.sports.request.KGetMessageDelegate;
import cn.allenex.android.sports.request.api.GetCodeApi;
import cn.allenex.android.sports.request.api.PassportApi;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.widget.AutoIntervalStrUtil;
import cn.allenex.android.sports.widget.CustomEditTextAddClearX;
import cn.allenex.android.sports.widget.Prompt;

import java.util.Locale;

public class VerificationCodeActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Message types posted by the countdown timer and handled in handleMessage.
     */
    private static final int MESSAGE_WHAT_VERIFY_UPDATE = 0;
    private static final int MESSAGE_WHAT_VERIFY_FINISH = 1;

    @BindView(R.id.tv_forgetpass_again_send)
    TextView mTvForgetpassAgainSend;

    @BindView(R.id.forgetpass_mobile_confirm)
    Button mForgetpassMobileConfirm;

    @BindView(R.id.customedit_code_messagecode)
    CustomEditTextAddClearX customedit_code;

    @BindView(R.id.edt_forgetpass_sendto_mobile)
    EditText mEdtForgetpassSendtoMobile;
    /**
     * Taken from the custom clear-able edit field in initView, not bound by Butter Knife.
     */
    EditText mEdtMessageVerify;
    int mTimeTotal = 0;
    /**
     * Replaced by the intent extra in initView; it becomes null if the extra is absent, which the
     * confirm check treats as empty.
     */
    String mobile = "";
    private CountDownTimer mVerifyCodeTimer = null;
    private CustomLoadingDialog vLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forget_pass_for_phone_code);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        mobile = intent.getStringExtra("mobile");

        mEdtForgetpassSendtoMobile.setText(mobile);
        mEdtMessageVerify = customedit_code.getEdt();
        mEdtMessageVerify.setHint("验证码");
        AutoIntervalStrUtil.addAutoInterval(mEdtForgetpassSendtoMobile, ' ', 4, 3, 13);
        vLoadingDialog = new CustomLoadingDialog(this);
        // The timer is created once here but started only after a successful send in
        // getMessageCode.
        initCountDownTimer();
    }

    @OnClick({R.id.custom_title_bar_left_icon})
    public void OnClickView(View v) {
        switch (v.getId()) {
            case R.id.custom_title_bar_left_icon:
                finish();
                break;
        }
    }

    @Override
    public void initEvent() {
        mTvForgetpassAgainSend.setOnClickListener(this);
        mForgetpassMobileConfirm.setOnClickListener(this);
    }

    /**
     * Runs the timer's updates on the handler. For example, UPDATE with 95 shows "(95)s" before
     * the resend text, and FINISH makes the label tappable again and restores its request text.
     */
    @Override
    protected void handleMessage(Message msg) {
        switch (msg.what) {
            case MESSAGE_WHAT_VERIFY_UPDATE:
                // onTick stores a boxed Long, so the cast unboxes it back to long.
                long mSecond = (long) msg.obj;
                mTvForgetpassAgainSend.setText(String.format(Locale.getDefault(), "（%d）s后重新发送验证码", mSecond));
                break;
            case MESSAGE_WHAT_VERIFY_FINISH:
                mTvForgetpassAgainSend.setClickable(true);
                mTvForgetpassAgainSend.setText("获取验证码");
                break;
            default:
                break;
        }
    }

    public void initCountDownTimer() {
        // Counts down 120 000 ms with a tick every 1000 ms. Each tick sends the whole seconds
        // left, so 119 850 ms becomes 119.
        mVerifyCodeTimer = new CountDownTimer(120 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                Message msg = Message.obtain();
                msg.what = MESSAGE_WHAT_VERIFY_UPDATE;
                msg.obj = millisUntilFinished / 1000;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onFinish() {
                mHandler.sendEmptyMessage(MESSAGE_WHAT_VERIFY_FINISH);
            }
        };
    }

    /**
     * Both buttons ignore rapid repeat taps and do nothing without a network connection. Confirm
     * checks the number first, then the code, before submitting.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_forgetpass_again_send:
                if (!Utility.isFastDoubleClick() && !Utility.isNotConnectNetWork(this)) {
                    // 重新发送验证码
                    getMessageCode();
                }
                break;
            case R.id.forgetpass_mobile_confirm:
                if (!Utility.isFastDoubleClick() && !Utility.isNotConnectNetWork(this)) {
                    //判断手机号是否为空
                    if (TextUtils.isEmpty(mobile)) {
                        Prompt.showTips(this, "手机号不能为空");
                    } else if (!Utility.isNotNullOrEmpty(mEdtMessageVerify.getText().toString())) {
                        Prompt.showTips(this, "验证码不能为空");
                    } else {
                        commitMsgCode();
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * 获取验证码
     */
    public void getMessageCode() {
        // Only the dedicated success code locks the label and starts the countdown. Any other
        // result shows the server's message and leaves the label tappable for another try.
        GetCodeApi.sendLemonPhoneCode(mobile, new KGetMessageDelegate() {
            @Override
            public void onDone(boolean isSuccess, int code, String msg) {
                if (code == ServiceAction.SEND_VERIFY_SUCCESS_CODE) {
                    mTvForgetpassAgainSend.setClickable(false);
                    mVerifyCodeTimer.start();
                    Prompt.showTips(VerificationCodeActivity.this, "验证码已发送,请及时查收！");
                } else {
                    Prompt.showTips(VerificationCodeActivity.this, msg);
                }
            }
        });
    }

    /**
     * 提交验证码
     */
    public void commitMsgCode() {
        // The dialog is dismissed in the callback for every result, so it never outlives the
        // request's answer.
        vLoadingDialog.show();
        PassportApi.checkMobileValidCode(mobile, mEdtMessageVerify.getText().toString(), new KGetMessageDelegate() {
            @Override
            public void onDone(boolean isSuccess, int code, String msg) {
                Log.i("检验验证码--->", "==" + msg);
                vLoadingDialog.dismiss();
                if (code == 100141) {
                    //验证成功 提交手机号
                    Bundle bundle = new Bundle();
                    bundle.putString("mobile", mobile);
                    // Request code 10 is the one matched in onActivityResult.
                    UIHelper.startActivityForResult(VerificationCodeActivity.this, SetNewPasswordActivity.class, bundle, 10);
                } else {
                    Prompt.showTips(VerificationCodeActivity.this, msg);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 10 finishing with result 11 passes 11 back and closes this screen. Any
        // other outcome leaves the user here to retry.
        if (requestCode == 10 && resultCode == 11) {
            setResult(11);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops ticks from posting messages to the handler after the activity
        // is destroyed.
        super.onDestroy();
        if (mVerifyCodeTimer != null) {
            mVerifyCodeTimer.cancel();
        }
    }
}

/*
 * Registration screen: it collects name, mobile number, verification code and job information.
 * Tapping the code label sends an SMS code and, once the send succeeds, starts a two-minute
 * countdown. Each tick is sent as a message, and handleMessage uses it to relabel the code view.
 * Submitting checks the network and the fields, then calls the register API. On success it saves
 * the user data and closes the screen with result 11 after a two-second delay.
 */
package cn.allenex.android.sports.ui.mine;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.NewUserInfoBean;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.http.ResponseCallback;
import cn.allenex.android.sports.http.RetrofitManager;
import cn.allenex.android.sports.http.api.ServiceAction;
import cn.allenex.android.sports.http.api.impl.UserApiImpl;
import cn.allenex.android.sports.http.request.UserReqBean;
import cn.allenex.android.sports.request.KGetMessageDelegate;
import cn.allenex.android.sports.request.api.GetCodeApi;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.utils.NetworkUtil;
import cn.allenex.android.sports.widget.Prompt;
import cn.allenex.android.sports.widget.SendDeviceToken;

import java.util.Locale;

public class RegisterActivity extends BaseActivity {

    /**
     * Message codes the timer sends and handleMessage reads.
     */
    private static final int MESSAGE_WHAT_VERIFY_UPDATE = 0;//验证码重新发送倒计时
    private static final int MESSAGE_WHAT_VERIFY_FINISH = MESSAGE_WHAT_VERIFY_UPDATE + 1;//验证码计时完成

    @BindView(R.id.register_txt_verify_code)
    TextView vTvVerifyCode;//验证码获取按钮
    @BindView(R.id.register_edt_verify_code)
    EditText vEdtVerifyCode;//验证码输入框
    @BindView(R.id.register_edit_mobile_number)
    EditText vEdtMobileNumber;//手机号码输入框
    @BindView(R.id.register_edt_true_name)
    EditText vEdtTrueName;//真实名字
    @BindView(R.id.register_edt_job_info)
    EditText vEdtJobInfo;//工作单位
    @BindView(R.id.register_btn_submit)
    Button vBtnSubmit;//提交按钮

    /**
     * Built in initEvent, started only after a code is sent, and cancelled in onDestroy.
     */
    private CountDownTimer mVerifyCodeTimer = null;//验证码发送时间限制
    private CustomLoadingDialog vLoadingDialog;
    private UserReqBean mUserReqBean = new UserReqBean();//请求注册bean
    private UserApiImpl mUserApi = RetrofitManager.getInstance().getUserService();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
    }

    @Override
    public void initView() {
        vLoadingDialog = new CustomLoadingDialog(this);
    }

    @Override
    public void initEvent() {
        //初始化验证码发送时间
        mVerifyCodeTimer = new CountDownTimer(2 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Message msg = Message.obtain();
                msg.what = MESSAGE_WHAT_VERIFY_UPDATE;
                // Integer division drops the remainder, so 119500 ms left shows as "119 s".
                msg.obj = (millisUntilFinished / 1000);
                mHandler.sendMessage(msg);
            }

            @Override
            public void onFinish() {
                mHandler.sendEmptyMessage(MESSAGE_WHAT_VERIFY_FINISH);
            }
        };
    }

    @OnClick({R.id.custom_title_bar_left_icon, R.id.register_txt_verify_code,
            R.id.register_btn_submit,})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.custom_title_bar_left_icon:
                finish();
                break;
            case R.id.register_txt_verify_code:
                final String mobile = vEdtMobileNumber.getText().toString();
                if (AppConfig.checkMobileNumber(this, mobile)) {
                    //发送验证码
                    GetCodeApi.sendLemonPhoneCode(mobile, new KGetMessageDelegate() {
                        @Override
                        public void onDone(boolean success, int errorCode, String errorMessage) {
                            // Only the success code locks the label and starts the countdown; any
                            // other result shows the error and leaves the label tappable.
                            if (errorCode == ServiceAction.SEND_VERIFY_SUCCESS_CODE) {
                                vTvVerifyCode.setClickable(false);
                                mVerifyCodeTimer.start();
                                Prompt.showTips(RegisterActivity.this, "验证码已发送,请及时查收！");
                            } else {
                                Prompt.showTips(RegisterActivity.this, errorMessage);
                            }
                        }
                    });
                }
                break;
            case R.id.register_btn_submit:
                checkSubmitData();
                break;
        }
    }

    /**
     * Checks run in a fixed order, and the first one to fail stops the submit.
     */
    public void checkSubmitData() {
        //网络监测
        if (!NetworkUtil.isNetworkConnected(this)) {
            Prompt.showTips(this, "网络断开，请检查网络配置");
            return;
        }

        final String trueName = vEdtTrueName.getText().toString();
        String mobile = vEdtMobileNumber.getText().toString();
        String verifyCode = vEdtVerifyCode.getText().toString();
        // The job information is sent as the code field and is not checked for being empty.
        String code = vEdtJobInfo.getText().toString();
        if (!AppConfig.checkEmpty(this, trueName, "真实姓名不能为空")
                || !AppConfig.checkEmpty(this, mobile, "手机号码不能为空")
                || !AppConfig.checkEmpty(this, verifyCode, "验证码不能为空")
                || !AppConfig.checkMobileNumber(this, mobile)) {
            return;
        } else {
            //发送
            mUserReqBean.setActionid("21001");
            mUserReqBean.setUsername(trueName);
            mUserReqBean.setMobile(mobile);
            mUserReqBean.setValid_code(verifyCode);
            mUserReqBean.setCode(code);

            // onStart shows the loading dialog and onComplete hides it.
            mUserApi.userRegister(mUserReqBean, new ResponseCallback<NewUserInfoBean>() {
                @Override
                public void onStart() {
                    vLoadingDialog.show();
                }

                @Override
                public void onSuccess(int status, String msg, NewUserInfoBean newUserInfoBean) {
                    if (status == ServiceAction.RESPONSE_SUCCESS_CODE) {
                        // Registers the device token, tells RegisterVerifyActivity to refresh, and
                        // saves the returned user before the delayed close.
                        SendDeviceToken.postDeviceToken(false);
                        Prompt.showTips(RegisterActivity.this, "注册成功,即将为您登录");
                        RegisterVerifyActivity.sendMessageUpdateUi();
                        AppConfig.saveUserData(newUserInfoBean);
                        // The 2000 ms delay leaves time for the success tip to show before the
                        // screen closes.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setResult(11);
                                finish();
                                overridePendingTransition(0, R.anim.push_bottom_out);
                            }
                        }, 2000);
                    } else {
                        Prompt.showTips(RegisterActivity.this, msg);
                    }
                }

                @Override
                public void onFailure(Throwable throwable) {
                    Prompt.showTips(RegisterActivity.this, throwable.getMessage());
                }

                @Override
                public void onComplete() {
                    vLoadingDialog.dismiss();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVerifyCodeTimer != null) {
            // Stops the ticks so no more messages arrive after the screen is gone.
            mVerifyCodeTimer.cancel();
        }
    }

    @Override
    protected void handleMessage(Message msg) {
        switch (msg.what) {
            case MESSAGE_WHAT_VERIFY_UPDATE:
                // msg.obj holds a boxed Long from onTick, so this cast unboxes it.
                final long leftTime = (long) msg.obj;
                vTvVerifyCode.setText(String.format(Locale.getDefault(), "%d s", leftTime));
                break;
            case MESSAGE_WHAT_VERIFY_FINISH:
                // When the countdown ends, the label can be tapped again to request a new code.
                vTvVerifyCode.setClickable(true);
                vTvVerifyCode.setText("获取验证码");
                break;
        }
    }
}

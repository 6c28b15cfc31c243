/*
 * Logs a user in with a phone number and an SMS code. Tapping the get-code view strips spaces from
 * the auto-spaced phone field, checks the number and requests a code. On success it starts a
 * 120-second CountDownTimer, whose ticks reach handleMessage through the handler to show the
 * remaining seconds. The login button validates both fields and calls messageLogin, which on
 * success saves the user, opens the home screen and finishes. Code 100002 offers a move to
 * RegisterActivity, whose result 11 also closes this screen; the timer is cancelled in onDestroy.
 */
package cn.allenex.android.sports.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.NewUserInfoBean;
import cn.allenex.android.sports.dialog.CustomDialogUtils;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.http.ResponseCallback;
import cn.allenex.android.sports.http.RetrofitManager;
import cn.allenex.android.sports.http.api.ServiceAction;
import cn.allenex.android.sports.http.api.impl.UserApiImpl;
import cn.allenex.android.sports.http.request.UserReqBean;
import cn.allenex.android.sports.request.KGetMessageDelegate;
import cn.allenex.android.sports.request.api.GetCodeApi;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.utils.NetworkUtil;
import cn.allenex.android.sports.widget.AutoIntervalStrUtil;
import cn.allenex.android.sports.widget.CustomEditTextAddClearX;
import cn.allenex.android.sports.widget.Prompt;
import cn.allenex.android.sports.widget.SendDeviceToken;
import cn.allenex.android.sports.widget.SpanTextLinkUtils;

import java.util.Locale;

/**
 * @desc: 短信验证码登录界面
 */

public class SmsLoginActivity extends BaseActivity implements View.OnClickListener {

    /** 获取验证码 */
    @BindView(R.id.textView_getcode_login)
    TextView vTvGetVerifyCode;
    /** 手机号输入框 -- 自定义 */
    @BindView(R.id.edt_login_username)
    CustomEditTextAddClearX vEdtPhoneNumber;
    /** 验证码输入框 -- 自定义 */
    @BindView(R.id.edt_login_password)
    CustomEditTextAddClearX vEdtPassword;
    /** 登录 */
    @BindView(R.id.btn_login_submit)
    Button vBtnSubmit;
    /** 加载中对话框 */
    private CustomLoadingDialog vLoadingDialog;
    /** 未收到验证码使用电话验证 */
    @BindView(R.id.textView_call_msglogin)
    TextView vTvCall;
    /** 手机号输入框 */
    private EditText mEdtPhone;
    /** 验证码输入框 */
    private EditText mEdtPassword;
    /** 倒计时 */
    private CountDownTimer mVerifyCodeTimer = null;
    /** 消息标识 -- 更新 */
    private static final int MESSAGE_WHAT_VERIFY_UPDATE = 0;
    /** 消息标识 -- 完成 */
    private static final int MESSAGE_WHAT_VERIFY_FINISH = 1;
    /** 请求bean实体类 */
    private UserReqBean mUserReqBean = new UserReqBean();
    /** API */
    private UserApiImpl mUserApi = RetrofitManager.getInstance().getUserService();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_verification_code_login);
    }

    @Override
    public void initView() {
        // The custom widgets wrap plain EditTexts, and all later reads and hints go through these
        // inner fields, not the wrappers.
        mEdtPhone = vEdtPhoneNumber.getEdt();
        mEdtPassword = vEdtPassword.getEdt();
        mEdtPhone.setHint("手机号");
        mEdtPassword.setHint("验证码");
        /* 设置未收到验证码使用电话验证 */
        SpanTextLinkUtils.setSpanTextLink(this, vTvCall, 9, 13);
        /* 加载对话框 */
        vLoadingDialog = new CustomLoadingDialog(this);

        //使用自动填补功能
        AutoIntervalStrUtil.addAutoInterval(mEdtPhone, ' ', 4, 3, 13);
        // The timer is only created here and started later by sendVerifyCode, so initView must
        // have run before a code is requested.
        initCountDownTimer();
    }

    public void initCountDownTimer() {
        // 120000 ms in total with one tick per second.
        mVerifyCodeTimer = new CountDownTimer(120 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Message message = Message.obtain();
                message.what = MESSAGE_WHAT_VERIFY_UPDATE;
                // Whole seconds left by integer division, so 119600 ms gives 119. The value is
                // boxed as a Long, which handleMessage casts back, so the two must stay in step.
                message.obj = millisUntilFinished / 1000;
                mHandler.sendMessage(message);
            }

            @Override
            public void onFinish() {
                // The finish message re-enables the get-code view that sendVerifyCode made
                // unclickable.
                mHandler.sendEmptyMessage(MESSAGE_WHAT_VERIFY_FINISH);
            }
        };
    }

    @Override
    protected void handleMessage(Message msg) {
        switch (msg.what) {
            case MESSAGE_WHAT_VERIFY_UPDATE: {
                long obj = (Long) msg.obj;
                // Shows the count as "119 s" while the view stays unclickable.
                vTvGetVerifyCode.setText(String.format(Locale.getDefault(), "%d s", obj));
            }
            break;
            case MESSAGE_WHAT_VERIFY_FINISH: {
                vTvGetVerifyCode.setClickable(true);
                vTvGetVerifyCode.setText("获取验证码");
            }
            break;
        }
    }

    @Override
    public void initEvent() {
        // Get-code and login clicks come through onClick registered here; only the title bar icon
        // goes through the @OnClick method.
        vTvGetVerifyCode.setOnClickListener(this);
        vBtnSubmit.setOnClickListener(this);
        vEdtPhoneNumber.setEditTextLengthChangeListener(new CustomEditTextAddClearX.getEditStateInterface() {
            @Override
            public void getState(boolean b) {
                // The flag passed in is ignored: the colors depend only on the field holding
                // exactly 13 characters, the same 13 given to addAutoInterval, so a partly typed
                // number leaves the get-code view gray without blocking taps.
                int color = mEdtPhone.length() == 13 ? ContextCompat.getColor(SmsLoginActivity.this, R.color.project_theme_color) : ContextCompat.getColor(SmsLoginActivity.this, R.color.new_graylight_textcolor);
                int bg = mEdtPhone.length() == 13 ? R.drawable.shape_corner_black_hollow_5 : R.drawable.shape_corner_gray_hollow;
                vTvGetVerifyCode.setTextColor(color);
                vTvGetVerifyCode.setBackgroundResource(bg);
                vBtnSubmit.setTextColor(ContextCompat.getColor(SmsLoginActivity.this, R.color.white));
            }
        });

    }

    @OnClick({R.id.custom_title_bar_left_icon})
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.custom_title_bar_left_icon:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from posting messages that would update views of a
        // destroyed screen.
        if (mVerifyCodeTimer != null) {
            mVerifyCodeTimer.cancel();
        }
    }


    /**
     * 发送验证码
     *
     * @param phoneNumber 手机号码
     */
    public void sendVerifyCode(String phoneNumber) {
        GetCodeApi.sendLemonPhoneCode(phoneNumber, new KGetMessageDelegate() {
            @Override
            public void onDone(boolean success, int code, String msg) {
                // Only SEND_VERIFY_SUCCESS_CODE locks the view and starts the countdown; the
                // success flag is not read, and any other code shows the returned msg while
                // leaving the view clickable for another try.
                if (code == ServiceAction.SEND_VERIFY_SUCCESS_CODE) {
                    vTvGetVerifyCode.setClickable(false);
                    mVerifyCodeTimer.start();
                    Prompt.showTips(SmsLoginActivity.this, "验证码已发送,请及时查收！");
                } else {
                    Prompt.showTips(SmsLoginActivity.this, msg);
                }
            }
        });
    }

    /**
     * 短信、验证码登录
     */
    public void messageLogin(String account, String validCode) {
        // The shared request bean is filled for a code login: action 21002, with chose set to
        // mobile.
        mUserReqBean.setActionid("21002");
        mUserReqBean.setMobile(account);
        mUserReqBean.setValid_code(validCode);
        mUserReqBean.setChose("mobile");
        mUserApi.userLogin(mUserReqBean, new ResponseCallback<NewUserInfoBean>() {
            @Override
            public void onStart() {
                vLoadingDialog.show();
            }

            @Override
            public void onSuccess(int code, String msg, NewUserInfoBean data) {
                if (code == ServiceAction.RESPONSE_SUCCESS_CODE) {
                    //上传设备Token
                    SendDeviceToken.postDeviceToken(false);
                    Prompt.showTips(SmsLoginActivity.this, "登录成功");
                    AppConfig.saveUserData(data);
                    // User data is saved before RegisterVerifyActivity.sendMessageUpdateUi runs
                    // and the home screen starts, so both happen after the new login is stored.
                    RegisterVerifyActivity.sendMessageUpdateUi();
                    UIHelper.startHomeActivity(SmsLoginActivity.this);
                    // The caller gets AppConfig.RESULT_CODE_LOGIN, and the screen leaves with the
                    // push_bottom_out animation instead of the default one.
                    setResult(AppConfig.RESULT_CODE_LOGIN);
                    finish();
                    overridePendingTransition(0, R.anim.push_bottom_out);
                } else if (code == 100002) {
                    final CustomDialogUtils.Builder builder = new CustomDialogUtils.Builder(SmsLoginActivity.this);
                    builder.setTitle("提示");
                    builder.setMessage(msg);
                    builder.setTitleVisible(View.GONE);
                    builder.showPositive(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            builder.dismiss();
                            UIHelper.startActivityForResult(SmsLoginActivity.this, RegisterActivity.class, null, 30);
                        }
                    });
                } else {
                    Prompt.showTips(SmsLoginActivity.this, msg);
                }
            }

            @Override
            public void onFailure(Throwable error) {
                // A failed call shows a fixed message and keeps the entered fields.
                Prompt.showTips(SmsLoginActivity.this, "登录失败，请稍后重试");
            }

            @Override
            public void onComplete() {
                vLoadingDialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Read once for both cases; the text may still hold the spaces that the auto-interval
        // inserts, which each branch strips with removeStringSpace.
        String phone = mEdtPhone.getText().toString();
        switch (v.getId()) {
            case R.id.textView_getcode_login:
                if (TextUtils.isEmpty(phone)) {
                    Prompt.showTips(this, "手机号不能为空");
                    return;
                }
                String phoneNumber = AppConfig.removeStringSpace(phone);
                if (AppConfig.checkMobileNumber(this, phoneNumber)) {
                    sendVerifyCode(phoneNumber);
                }
                break;
            case R.id.btn_login_submit:
                // When offline the tap returns at once, before any validation or request.
                if (!NetworkUtil.isNetworkConnected(this)) {
                    return;
                }
                String phoneStr = AppConfig.removeStringSpace(phone);
                String password = mEdtPassword.getText().toString();
                //验证手机号码
                if (!AppConfig.checkEmpty(this, phoneStr, "手机号不能为空")) {
                    return;
                }
                //验证验证码
                if (!AppConfig.checkEmpty(this, password, "验证码不能为空")) {
                    return;
                }
                // The phone is stripped again here rather than reusing phoneStr; both calls yield
                // the same string.
                messageLogin(AppConfig.removeStringSpace(phone), password);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        /* 短信注册结果返回回来，该界面也一并关闭 */
        if (requestCode == 30 && resultCode == 11) {
            setResult(11);
            finish();
        }
    }

}

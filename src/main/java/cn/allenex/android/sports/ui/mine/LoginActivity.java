/*
 * Runs one screen in two modes, chosen from the launching intent: with both "mobile" and
 * "enterprise_id" extras it registers that number, otherwise it logs in with phone and
 * verification code. Text watchers keep the submit button enabled only while the phone field holds
 * a valid number and the code field is non-empty. Requesting a code starts a 120-second
 * CountDownTimer whose ticks go through mHandler to handleMessage, which shows the countdown and
 * re-enables the request text when it ends. Login and registration send mUserReqBean through
 * UserApiImpl, then either save the user and finish with RESULT_CODE_LOGIN or open
 * SettingUserInfoActivity for request 30.
 */
package cn.allenex.android.sports.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import cn.allenex.android.sports.listener.CustomTextChangeListener;
import cn.allenex.android.sports.request.KGetMessageDelegate;
import cn.allenex.android.sports.request.api.GetCodeApi;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.ui.HomeActivity;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.utils.NetworkUtil;
import cn.allenex.android.sports.widget.Prompt;
import cn.allenex.android.sports.widget.SendDeviceToken;
import cn.allenex.android.sports.widget.TitleBarLayout;

import com.android.green.a.b;

import java.util.Locale;

/**
 * 登录页面
 */

public class LoginActivity extends BaseActivity {
    /**
     * Values for Message.what, posted from the timer callbacks and switched on in handleMessage.
     */
    private static final int MESSAGE_WHAT_VERIFY_UPDATE = 0;
    private static final int MESSAGE_WHAT_VERIFY_FINISH = 1;

    @BindView(R.id.custom_title_bar)
    TitleBarLayout vTitleBar;
    @BindView(R.id.btn_security_code_login_submit)
    Button vBtnCodeLogin;
    @BindView(R.id.security_txt_code)
    TextView vTxtSecurityCode;
    @BindView(R.id.edt_login_phone)
    EditText mEdtLoginPhone;
    @BindView(R.id.edt_login_code)
    EditText mEdtLoginCode;
    @BindView(R.id.iv_phone_clear)
    ImageView vIvPhoneClear;
    @BindView(R.id.iv_code_clear)
    ImageView vIvCodeClear;
    private CustomLoadingDialog vLoadingDialog;
    /**
     * Created in initView, started by a successful code request and cancelled in onDestroy.
     */
    private CountDownTimer mVerifyCodeTimer = null;
    /**
     * Starts as the "mobile" extra; the code-request tap replaces it with the field text, and
     * registerUser sends whatever it holds at that point.
     */
    private String mMobileNumber;
    /**
     * Only registerUser sends this, as the request's code.
     */
    private String mCardCode;
    /**
     * One request object shared by userLogin and registerUser; each sets its own fields on it
     * before sending.
     */
    private UserReqBean mUserReqBean = new UserReqBean();
    private UserApiImpl mUserApi = RetrofitManager.getInstance().getUserService();
    /**
     * True unless both extras are present; decides between userLogin and registerUser on submit.
     */
    private boolean isLoginPage = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }

    @Override
    public void initView() {
        // The button starts disabled until handleMessageStatus finds valid input.
        vBtnCodeLogin.setSelected(false);
        vBtnCodeLogin.setEnabled(false);
        vLoadingDialog = new CustomLoadingDialog(this);
        mMobileNumber = getIntent().getStringExtra("mobile");
        mCardCode = getIntent().getStringExtra("enterprise_id");
        isLoginPage = TextUtils.isEmpty(mMobileNumber) || TextUtils.isEmpty(mCardCode);
        // Login mode hides the back icon and shows the right title, which opens
        // RegisterVerifyActivity; registration mode does the opposite and prefills the number from
        // the extras.
        if (TextUtils.isEmpty(mMobileNumber) || TextUtils.isEmpty(mCardCode)) {
            vTitleBar.getLeftIconView().setVisibility(View.GONE);
            vTitleBar.getRightTitleView().setVisibility(View.VISIBLE);
            UIHelper.setCenterTitleText(vTitleBar, "登录");
            vBtnCodeLogin.setText("登　录");
            String mobile = b.a().a("mobile");
            if (!AppConfig.checkIsEmpty(mobile)) {
                mEdtLoginPhone.setText(mobile);
            }
        } else {
            vTitleBar.getLeftIconView().setVisibility(View.VISIBLE);
            vTitleBar.getRightTitleView().setVisibility(View.GONE);
            UIHelper.setCenterTitleText(vTitleBar, "注册");
            vBtnCodeLogin.setText("注　册");
            mEdtLoginPhone.setText(mMobileNumber);
        }
        // sendVerifyCode starts the timer with no null check, so this must run before the code
        // text can be tapped.
        initCountDownTimer();
    }

    public void initCountDownTimer() {
        // 120 000 ms in total with a 1 000 ms interval; onTick receives the remaining milliseconds
        // and divides them down to whole seconds, e.g. 119 400 ms becomes 119 and is shown as "119
        // s".
        mVerifyCodeTimer = new CountDownTimer(120 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Message msg = Message.obtain();
                msg.what = LoginActivity.MESSAGE_WHAT_VERIFY_UPDATE;
                // Long division here boxes a Long into obj, which handleMessage casts back with
                // (long); any other type would fail that cast.
                msg.obj = millisUntilFinished / 1000;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onFinish() {
                mHandler.sendEmptyMessage(LoginActivity.MESSAGE_WHAT_VERIFY_FINISH);
            }
        };
    }


    @Override
    public void initEvent() {
        mEdtLoginPhone.addTextChangedListener(new CustomTextChangeListener() {
            @Override
            protected void onTextChangedCallBack(CharSequence text, int start, int before, int count) {
                // Each field shows its clear icon only while it has text, then both fields are
                // re-checked together.
                vIvPhoneClear.setVisibility(text.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                handleMessageStatus();
            }
        });
        mEdtLoginCode.addTextChangedListener(new CustomTextChangeListener() {
            @Override
            protected void onTextChangedCallBack(CharSequence text, int start, int before, int count) {
                vIvCodeClear.setVisibility(text.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                handleMessageStatus();
            }
        });
    }

    public void handleMessageStatus() {
        String mobileNumber = mEdtLoginPhone.getText().toString();
        String code = mEdtLoginCode.getText().toString();
        // Spaces are removed from both values first, so a phone typed with separators still passes
        // the mobile check and a code made only of spaces counts as empty.
        boolean isTrue = AppConfig.checkMobileNumberIsRight(AppConfig.removeStringSpace(mobileNumber)) &&
                !TextUtils.isEmpty(AppConfig.removeStringSpace(code));
        vBtnCodeLogin.setSelected(isTrue);
        vBtnCodeLogin.setEnabled(isTrue);
    }

    public void sendVerifyCode(final String mMobileNumber) {
        // On the send-success code the code text becomes unclickable and the countdown starts; any
        // other code shows the returned msg. A repeat request is thus blocked until
        // MESSAGE_WHAT_VERIFY_FINISH restores clicks.
        GetCodeApi.sendLemonPhoneCode(mMobileNumber, new KGetMessageDelegate() {
            @Override
            public void onDone(boolean isSuccess, int errCode, String msg) {
                if (errCode == ServiceAction.SEND_VERIFY_SUCCESS_CODE) {
                    vTxtSecurityCode.setClickable(false);
                    mVerifyCodeTimer.start();
                    Prompt.showTips(LoginActivity.this, "验证码已发送,请及时查收！");
                } else {
                    Prompt.showTips(LoginActivity.this, msg);
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish messages to mHandler once the activity is
        // destroyed.
        if (mVerifyCodeTimer != null) {
            mVerifyCodeTimer.cancel();
        }
    }

    @Override
    protected void handleMessage(Message msg) {
        // Other what values match no case and are ignored.
        switch (msg.what) {
            case MESSAGE_WHAT_VERIFY_UPDATE:
                long timeClock = (long) msg.obj;
                vTxtSecurityCode.setText(String.format(Locale.getDefault(), "%d s", timeClock));
                break;
            case MESSAGE_WHAT_VERIFY_FINISH:
                vTxtSecurityCode.setClickable(true);
                // Restores the clicks that sendVerifyCode turned off, so a new code can be
                // requested.
                vTxtSecurityCode.setText("获取验证码");
                break;
        }
    }

    @OnClick({R.id.custom_title_bar_left_icon, R.id.custom_title_bar_right_title, R.id.btn_security_code_login_submit, R.id.security_txt_code, R.id.iv_phone_clear, R.id.iv_code_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.custom_title_bar_left_icon:
                finish();
                break;
            case R.id.custom_title_bar_right_title:
                // Opens registration for AppConfig.REQUEST_CODE_REGISTER; when it returns
                // RESULT_CODE_LOGIN, onActivityResult finishes this screen too.
                UIHelper.startActivityForResult(this, RegisterVerifyActivity.class, null,AppConfig.REQUEST_CODE_REGISTER);
                break;
            case R.id.iv_phone_clear:
                mEdtLoginPhone.setText("");
                break;
            case R.id.iv_code_clear:
                mEdtLoginCode.setText("");
                break;
            case R.id.security_txt_code:
                // This overwrites mMobileNumber with the field text, spaces removed.
                // registerUser sends this field, so in registration mode the last requested number
                // replaces the one passed in the extras.
                mMobileNumber = AppConfig.removeStringSpace(mEdtLoginPhone.getText().toString());
                if (TextUtils.isEmpty(mMobileNumber)) {
                    Prompt.showTips(LoginActivity.this, "手机号不能为空");
                    break;
                }
                // An empty number is reported above; checkMobileNumber then decides on the
                // non-empty value before any request is sent.
                if (AppConfig.checkMobileNumber(LoginActivity.this, mMobileNumber)) {
                    sendVerifyCode(mMobileNumber);
                }
                break;
            case R.id.btn_security_code_login_submit:
                // The mode was fixed in initView from the intent extras.
                if (isLoginPage) {
                    userLogin();
                } else {
                    registerUser();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 30 is used for both the HomeActivity and the SettingUserInfoActivity launches;
        // result 31 leads to the home screen and this screen finishing with RESULT_CODE_LOGIN.
        if (requestCode == 30 && resultCode == 31) {
            UIHelper.startHomeActivity(this);
            finishActivity();
        }
        if (requestCode == AppConfig.REQUEST_CODE_REGISTER && resultCode == AppConfig.RESULT_CODE_LOGIN) {
            finishActivity();
        }
    }

    public void finishActivity() {
        // The result is set before finish so the caller receives RESULT_CODE_LOGIN; the transition
        // call follows finish to give the slide-down exit animation.
        setResult(AppConfig.RESULT_CODE_LOGIN);
        finish();
        overridePendingTransition(0, R.anim.push_bottom_out);
    }

    /**
     * 按返回键时关闭当前页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes without setting a result, unlike finishActivity; returning false reports
        // every key, back included, as not handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }

    public void userLogin() {
        if (!NetworkUtil.isNetworkConnected(LoginActivity.this)) {
            Prompt.showTips(LoginActivity.this, "网络断开，请检查网络配置");
            return;
        }
        // The code is sent as typed, while the phone has its spaces stripped; action id "21002"
        // and chose "mobile" are the values this path sets, unlike "21001" in registerUser.
        String validCode = mEdtLoginCode.getText().toString();
        String mobile = mEdtLoginPhone.getText().toString();
        mUserReqBean.setActionid("21002");
        mUserReqBean.setMobile(mobile.replaceAll(" ", ""));
        mUserReqBean.setValid_code(validCode);
        mUserReqBean.setChose("mobile");
        mUserApi.userLogin(mUserReqBean, new ResponseCallback<NewUserInfoBean>() {
            @Override
            public void onStart() {
                vLoadingDialog.show();
            }

            @Override
            public void onSuccess(int code, String message, NewUserInfoBean bean) {
                // With a complete profile the user is saved, HomeActivity is started and this
                // screen finishes at once; an incomplete one goes to SettingUserInfoActivity with
                // the bean, and this screen stays until request 30 returns result 31.
                if (code == ServiceAction.RESPONSE_SUCCESS_CODE) {
                    SendDeviceToken.postDeviceToken(false);
                    if (bean.is_complete()) {
                        AppConfig.saveUserData(bean);
                        UIHelper.startActivityForResult(LoginActivity.this, HomeActivity.class, null, 30);
                        Prompt.showTips(LoginActivity.this, "登录成功");
                        finishActivity();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("userinfo", bean);
                        UIHelper.startActivityForResult(LoginActivity.this, SettingUserInfoActivity.class, bundle, 30);
                    }
                } else {
                    // An empty server message is replaced by a generic timeout tip.
                    if (TextUtils.isEmpty(message)) {
                        Prompt.showTips(LoginActivity.this, "登录超时,请重试");
                    } else {
                        Prompt.showTips(LoginActivity.this, message);
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                Prompt.showTips(LoginActivity.this, e.getMessage());
            }

            @Override
            public void onComplete() {
                // onStart and onComplete bracket the request, showing and then dismissing the
                // loading dialog.
                vLoadingDialog.dismiss();
            }
        });
    }


    public void registerUser() {
        if (!NetworkUtil.isNetworkConnected(LoginActivity.this)) {
            Prompt.showTips(LoginActivity.this, "网络断开，请检查网络配置");
            return;
        }
        String code = mEdtLoginCode.getText().toString();
        // Checks run in order: empty number, empty code, then number format, each returning on the
        // first failure; unlike login, the number comes from mMobileNumber rather than the field.
        if (!AppConfig.checkEmpty(this, mMobileNumber, "手机号码不能为空")) {
            return;
        }
        if (!AppConfig.checkEmpty(this, code, "验证码不能为空")) {
            return;
        }
        if (!AppConfig.checkMobileNumber(this, mMobileNumber)) {
            return;
        }
        mUserReqBean.setActionid("21001");
        mUserReqBean.setMobile(mMobileNumber);
        mUserReqBean.setValid_code(code);
        // Only this path puts mCardCode on the shared request.
        mUserReqBean.setCode(mCardCode);
        mUserApi.userRegister(mUserReqBean, new ResponseCallback<NewUserInfoBean>() {
            @Override
            public void onStart() {
                vLoadingDialog.show();
            }

            @Override
            public void onSuccess(int code, String message, NewUserInfoBean bean) {
                if (code == ServiceAction.RESPONSE_SUCCESS_CODE) {
                    SendDeviceToken.postDeviceToken(false);
                    if (bean.is_complete()) {
                        AppConfig.saveUserData(bean);
                        // Saving happens at once, but the tip and finishActivity wait 2 000 ms on
                        // mHandler.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Prompt.showTips(LoginActivity.this, "注册成功,即将为您登录");
                                finishActivity();
                            }
                        }, 2000);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("userinfo", bean);
                        UIHelper.startActivityForResult(LoginActivity.this, SettingUserInfoActivity.class, bundle, 30);
                    }
                } else {
                    // Unlike login, an empty message is shown as it is, with no fallback tip.
                    Prompt.showTips(LoginActivity.this, message);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                Prompt.showTips(LoginActivity.this, e.getMessage());
            }

            @Override
            public void onComplete() {
                vLoadingDialog.dismiss();
            }
        });
    }
}

/*
 * Lets the user pick hobbies, a gender and a nickname, then submits them as a user-info update.
 * initView turns the likes of the NewUserInfoBean passed in the intent under "userinfo" into
 * unchecked grid items. initEvent hooks the grid, the radio group and the nickname field so that
 * every change reruns handleButtonStatus. That method rebuilds the comma-joined hobby string and
 * enables submit only when all three parts are filled. onViewClicked sends that state through
 * UserApiImpl and, on the success code, saves the user data and finishes with result 31.
 */
package cn.allenex.android.sports.ui.mine;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.adapter.SettingHobbyAdapter;
import cn.allenex.android.sports.bean.HobbyEntity;
import cn.allenex.android.sports.bean.NewUserInfoBean;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.http.ResponseCallback;
import cn.allenex.android.sports.http.RetrofitManager;
import cn.allenex.android.sports.http.api.ServiceAction;
import cn.allenex.android.sports.http.api.impl.UserApiImpl;
import cn.allenex.android.sports.http.request.UserReqBean;
import cn.allenex.android.sports.listener.CustomTextChangeListener;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.views.MyNoScrollGridView;
import cn.allenex.android.sports.widget.TitleBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 : 设置用户信息 --- 爱好、性别、昵称
 */
public class SettingUserInfoActivity extends BaseActivity {

    /** 自定义标题栏 */
    @BindView(R.id.custom_title_bar)
    TitleBarLayout vTitleBar;
    /** 爱好表格 */
    @BindView(R.id.setting_user_info_grid_hobby)
    MyNoScrollGridView vGridHobby;
    /** 性别选择 */
    @BindView(R.id.rg_setting_user_gender)
    RadioGroup vRgGender;
    /** 用户昵称 */
    @BindView(R.id.edt_setting_user_nickname)
    EditText vEdtUserNickName;
    /** 提交 */
    @BindView(R.id.btn_setting_user_info_submit)
    Button vBtnSettingUserInfo;
    /** 加载对话框 */
    private CustomLoadingDialog vLoadingDialog;
    /** 兴趣爱好列表 */
    private List<HobbyEntity> mListHobby = new ArrayList<>();
    /** 声明适配器 */
    private SettingHobbyAdapter mAdapter;
    /** 性别 */
    private int mGender = 0;
    /** 数组集合 */
    private List<String> mArrays = new ArrayList<>();
    /** 用户个人信息bean */
    private NewUserInfoBean mNewUserInfo;
    /** 请求bean实体类 */
    private UserReqBean mUserReqBean = new UserReqBean();
    /** API */
    private UserApiImpl mUserApi = RetrofitManager.getInstance().getUserService();

    /**
     * Comma-joined names of the checked hobbies, rebuilt by handleButtonStatus and read at submit;
     * checking hobbies A and C gives "A,C," with a trailing comma.
     */
    private StringBuilder sb = new StringBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_user_info);
    }

    @Override
    public void initView() {
        // Submit starts disabled and stays so until handleButtonStatus finds a nickname, at least
        // one hobby and a gender.
        vBtnSettingUserInfo.setSelected(false);
        vBtnSettingUserInfo.setEnabled(false);
        /* 加载对话框 */
        vLoadingDialog = new CustomLoadingDialog(this);
        // Hobby names come only from this extra; when it is missing or has no likes the grid stays
        // empty, mArrays can never grow, and submit can never be enabled.
        mNewUserInfo = (NewUserInfoBean) getIntent().getSerializableExtra("userinfo");
        mListHobby.clear();
        if (mNewUserInfo != null && mNewUserInfo.getLikes() != null && mNewUserInfo.getLikes().size() > 0) {
            for (int j = 0; j < mNewUserInfo.getLikes().size(); j++) {
                HobbyEntity entity = new HobbyEntity();
                // Every hobby starts unchecked, so the user must choose them again on this screen.
                entity.setCheck(false);
                entity.setName(mNewUserInfo.getLikes().get(j));
                mListHobby.add(entity);
            }
        }
        mAdapter = new SettingHobbyAdapter(mListHobby);
        vGridHobby.setAdapter(mAdapter);
    }

    /** 判断提交按钮的状态 */
    public void handleButtonStatus() {
        String s = vEdtUserNickName.getText().toString();
        boolean textIsEmpty = AppConfig.checkIsEmpty(s);
        // The list and the builder are both rebuilt from scratch on each call, so they reflect
        // only the current checks; reusing the old StringBuilder would repeat names from earlier
        // calls.
        mArrays.clear();
        sb = new StringBuilder();
        for (int i = 0; i < mListHobby.size(); i++) {
            if (mListHobby.get(i).isCheck()) {
                mArrays.add(mListHobby.get(i).getName());
                sb.append(String.format("%s,", mListHobby.get(i).getName()));
            }
        }
        // Any missing part disables submit. Example: nickname "Tom" with one hobby checked but no
        // radio picked leaves mGender at 0, so selectFlag is true and submit stays off until a
        // gender is chosen.
        boolean selectFlag = textIsEmpty || mArrays.size() == 0 || mGender == 0;
        vBtnSettingUserInfo.setSelected(!selectFlag);
        vBtnSettingUserInfo.setEnabled(!selectFlag);
    }

    @Override
    public void initEvent() {
        /* 爱好选择监听事件 */
        vGridHobby.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i is the grid position and indexes mListHobby directly; the flag is flipped in
                // the backing list, the grid is redrawn, then the submit state is rechecked.
                mListHobby.get(i).setCheck(!mListHobby.get(i).isCheck());
                mAdapter.notifyDataSetChanged();
                handleButtonStatus();
            }
        });
        /* 性别选择监听事件：第一个选项为1，否则为2 */
        vRgGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Compares the checked id with the first child's id instead of using checkedId:
                // the first button gives 1 and any other gives 2, while 0 remains only before any
                // choice.
                if (group.getChildAt(0).getId() == group.getCheckedRadioButtonId()) {
                    mGender = 1;
                } else {
                    mGender = 2;
                }
                handleButtonStatus();
            }
        });
        /* 监听用户昵称输入框 */
        vEdtUserNickName.addTextChangedListener(new CustomTextChangeListener() {
            @Override
            protected void onTextChangedCallBack(CharSequence s, int start, int before, int count) {
                handleButtonStatus();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is reported as handled and so does nothing; the screen closes only via the title
        // bar icon or a successful submit. Other keys return false without reaching the
        // superclass.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }


    @OnClick({R.id.custom_title_bar_left_icon, R.id.btn_setting_user_info_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.custom_title_bar_left_icon:
                finish();
                break;
            case R.id.btn_setting_user_info_submit:
                String s = vEdtUserNickName.getText().toString();
                // sb holds the checks as of the last handleButtonStatus call, which runs on every
                // change, so it matches the state that enabled the button.
                String string = sb.toString();
                // The joined string, for example "A,C,", goes through AppConfig.rtrim with a comma
                // before it is sent as the like field.
                final String trim = AppConfig.rtrim(string, ",");
                // The single mUserReqBean field is reused; action id 21019 and the userid from the
                // intent's user info mark this as the update request.
                mUserReqBean.setActionid("21019");
                mUserReqBean.setUserid(mNewUserInfo.getUserid());
                mUserReqBean.setUsername(s);
                mUserReqBean.setGender(String.valueOf(mGender));
                mUserReqBean.setLike(trim);
                mUserApi.settingUserInfo(mUserReqBean, new ResponseCallback<List<String>>() {
                    @Override
                    public void onStart() {
                        vLoadingDialog.show();
                    }

                    @Override
                    public void onSuccess(int code, String msg, List<String> data) {
                        // Only code 100000 saves and closes the screen, with result 31. The
                        // locally held mNewUserInfo is saved with the new nickname, not the
                        // response data. Any other code leaves the screen open.
                        if (code == ServiceAction.RESPONSE_SUCCESS_CODE) {
                            mNewUserInfo.setUsername(s);
                            AppConfig.saveUserData(mNewUserInfo);
                            setResult(31);
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Throwable error) {
                        // A failed call only shows a toast and leaves the form as it was for
                        // another try.
                        Toast.makeText(SettingUserInfoActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        // Paired with show in onStart, so the loading dialog closes whether the
                        // call succeeded or failed.
                        vLoadingDialog.dismiss();
                    }
                });
                break;
        }
    }
}

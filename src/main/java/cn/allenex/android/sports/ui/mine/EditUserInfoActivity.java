/*
 * Shows and edits the signed-in user's profile: a header with avatar, nickname and company, text
 * fields for name, company, email and employee number, a gender radio group and a mobile row.
 * loadUserInfo fetches the profile as JSON into a NewUserInfoBean. setData then fills the views
 * and locks each field whose key is absent from the bean's can_edit list. The bean is the shared
 * state: gender changes and the mobile number returned by the mobile editor go into it at once,
 * while the text fields are copied in only on submit. Avatar changes run apart from this: a picked
 * or captured image is compressed on a worker thread, handed to the handler through the file
 * field, then uploaded, and the new URL updates the header and is posted as a headpic
 * notification.
 */
package cn.allenex.android.sports.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.IdRes;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.NewUserInfoBean;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.http.api.ServiceAction;
import cn.allenex.android.sports.listener.PwItemsOnClickListener;
import cn.allenex.android.sports.observer.KNotificationCenter;
import cn.allenex.android.sports.request.KJSONArray;
import cn.allenex.android.sports.request.KJSONArrayDelegate;
import cn.allenex.android.sports.request.KJSONObject;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.request.api.UploadHeadPicApi;
import cn.allenex.android.sports.request.api.UserInfoApi;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.utils.GsonUtils;
import cn.allenex.android.sports.utils.ImageUtils;
import cn.allenex.android.sports.utils.LogUtil;
import cn.allenex.android.sports.utils.LoginUtils;
import cn.allenex.android.sports.utils.TimeUtils;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.views.HealthSelectPicPopupWindow;
import cn.allenex.android.sports.widget.ImageGlideUtil;
import cn.allenex.android.sports.widget.Prompt;

import com.android.green.a.b;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;

/**
 * Header clicks arrive through onClick and gender changes through onCheckedChanged; the back icon,
 * mobile row and commit button reach onViewClicked through the view binding.
 */
public class EditUserInfoActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.edit_user_info_txt_name)
    EditText vTxtName;
    @BindView(R.id.edit_user_info_txt_company_name)
    EditText vTxtCompanyName;
    /**
     * Not bound by annotation; initView looks up these two from the header layout.
     */
    ImageView headerIvIcon;
    TextView headerTvName;
    @BindView(R.id.edit_user_info_txt_email)
    EditText vTxtEmail;
    @BindView(R.id.edit_user_info_txt_job_number)
    EditText vTxtJobNumber;
    @BindView(R.id.edit_user_info_layout_container)
    LinearLayout vLayoutContainer;
    @BindView(R.id.edit_layout_mobile)
    RelativeLayout vLayoutMobile;
    @BindView(R.id.edit_user_info_txt_phone)
    TextView vTxtPhone;
    @BindView(R.id.edit_user_info_radioGroup)
    RadioGroup vRadioGroup;
    @BindView(R.id.edit_user_info_radio_man)
    RadioButton vRadioButtonMan;
    @BindView(R.id.edit_user_info_radio_woman)
    RadioButton vRadioButtonWoman;
    @BindView(R.id.edit_user_info_iv_name)
    ImageView ivEditName;
    @BindView(R.id.edit_user_info_iv_company)
    ImageView ivEditCompany;
    @BindView(R.id.edit_user_info_iv_phone)
    ImageView ivEditPhone;
    @BindView(R.id.edit_user_info_iv_email)
    ImageView ivEditEmail;
    @BindView(R.id.edit_user_info_iv_num)
    ImageView ivEditNum;

    private CustomLoadingDialog vLoadingDialog;
    /**
     * Avatar URL: it starts from the login cache in initView, is passed to the picture popup, and
     * is replaced by the server's URL after a successful upload.
     */
    private String headPicUrl;
    private RelativeLayout vLayoutHeadPic;
    /**
     * Compressed avatar image. The worker thread in uploadImage writes it just before sending
     * message 1, and handleMessage reads it when it uploads.
     */
    private File file;

    /**
     * Stays null until loadUserInfo succeeds; the gender listener, the mobile result and
     * uploadUserInfo each check for null before writing or submitting.
     */
    NewUserInfoBean userInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user_info);
    }

    @Override
    public void initView() {
        vLoadingDialog = new CustomLoadingDialog(EditUserInfoActivity.this);
        headerIvIcon = (ImageView) UIHelper.getView(this, R.id.minefragment_header_iv_icon);
        vLayoutHeadPic = (RelativeLayout) UIHelper.getView(this, R.id.minefragment_header);

        headerIvIcon.setOnClickListener(this);
        vLayoutHeadPic.setOnClickListener(this);

        TextView headerTvCompany = (TextView) UIHelper.getView(this, R.id.minefragment_header_tv_company);
        headerTvName = (TextView) UIHelper.getView(this, R.id.minefragment_header_tv_name);
        // Placeholder nickname, shown until setData replaces it with the loaded username.
        headerTvName.setText("昵称");
        headPicUrl = LoginUtils.sharedLogin().getHeadpic();
        ImageGlideUtil.getInstance().setCircleImageView(this, headPicUrl, headerIvIcon);

        headerTvCompany.setText(LoginUtils.sharedLogin().getEnterpriseName());
    }

    @Override
    public void initEvent() {
        // The listener is attached before loading, so the check calls in setData already reach
        // onCheckedChanged and write the same gender back into the bean that has just been set.
        vRadioGroup.setOnCheckedChangeListener(this);
        loadUserInfo();
    }

    /**
     * Assumes userInfoBean is non-null; loadUserInfo calls it only after parsing. Each can_edit
     * check is separate, so a field is locked only when its own key is missing, and a null or
     * empty can_edit list locks every field.
     */
    public void setData(){
        headerTvName.setText(userInfoBean.getUsername());
        vTxtName.setText(userInfoBean.getUsername());
        vTxtCompanyName.setText(userInfoBean.getEnterprise_name());
        vTxtEmail.setText(userInfoBean.getEmail());
        vTxtJobNumber.setText(userInfoBean.getEmployee_no());
        vTxtPhone.setText(userInfoBean.getMobile());
        // Only these two values check a button; any other value leaves both unchecked and the
        // bean's gender as it came from the server.
        if ("男".equals(userInfoBean.getGender()))
            vRadioGroup.check(R.id.edit_user_info_radio_man);
        else if ("女".equals(userInfoBean.getGender()))
            vRadioGroup.check(R.id.edit_user_info_radio_woman);

        if (!ifExist("headpic",userInfoBean.getCan_edit())){
            headerIvIcon.setOnClickListener(null);
            vLayoutHeadPic.setOnClickListener(null);
        }
        // Removing the listener stops the bean from following the radio group, and turning off
        // clicks on both buttons keeps the shown choice fixed.
        if (!ifExist("gender",userInfoBean.getCan_edit())){
            vRadioGroup.setOnCheckedChangeListener(null);
            vRadioGroup.setClickable(false);
            vRadioGroup.setFocusable(false);
            vRadioButtonMan.setClickable(false);
            vRadioButtonWoman.setClickable(false);
        }
        if (!ifExist("mobile",userInfoBean.getCan_edit())){
            // Clearing the listener set by the view binding stops this row from opening the mobile
            // editor.
            vLayoutMobile.setOnClickListener(null);
        }
        // Locked text fields lose focus and clicks so they cannot be typed into, and their edit
        // icon is hidden; editable ones show the icon.
        if (!ifExist("username",userInfoBean.getCan_edit())){
            vTxtName.setFocusable(false);
            vTxtName.setClickable(false);
            ivEditName.setVisibility(View.GONE);
        }else {
            ivEditName.setVisibility(View.VISIBLE);
        }

        if (!ifExist("email",userInfoBean.getCan_edit())){
            vTxtEmail.setFocusable(false);
            vTxtEmail.setClickable(false);
            ivEditEmail.setVisibility(View.GONE);
        } else {
            ivEditEmail.setVisibility(View.VISIBLE);
        }
        if (!ifExist("enterprise_name",userInfoBean.getCan_edit())){
            vTxtCompanyName.setFocusable(false);
            vTxtCompanyName.setClickable(false);
            ivEditCompany.setVisibility(View.GONE);
        }else {
            ivEditCompany.setVisibility(View.VISIBLE);
        }
        if (!ifExist("employee_no",userInfoBean.getCan_edit())){
            vTxtJobNumber.setFocusable(false);
            vTxtJobNumber.setClickable(false);
            ivEditNum.setVisibility(View.GONE);
        }else {
            ivEditNum.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.custom_title_bar_left_icon, R.id.edit_layout_mobile,R.id.edit_user_info_btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.custom_title_bar_left_icon:
                finish();
                break;
            case R.id.edit_layout_mobile:
                // The new number comes back through onActivityResult into the bean, which is where
                // submit reads the mobile from.
                UIHelper.startActivityForResult(this, EditUserMobileActivity.class, null, AppConfig.REQUEST_CODE_EDITMOBILE);
                break;
            case R.id.edit_user_info_btn_commit:
                uploadUserInfo();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.minefragment_header:
            case R.id.minefragment_header_iv_icon:
                // The popup is shown first and the camera callback is attached after it; choosing
                // the camera starts a capture whose result reaches onActivityResult under the
                // take-picture code.
                PwItemsOnClickListener listener = new PwItemsOnClickListener(this);
                HealthSelectPicPopupWindow mPw = new HealthSelectPicPopupWindow(this, listener, headPicUrl);
                listener.getMenu(mPw);
                mPw.showAtLocation(vLayoutContainer, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                listener.setChangePhotoCallBack(new PwItemsOnClickListener.ChangePhotoCallBack() {
                    @Override
                    public void openPhotoStyle() {
                        ImageUtils.takePhotos(EditUserInfoActivity.this, AppConfig.REQUEST_CODE_HEADPIC_TAKE_PICTURE);
                    }
                });
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int id) {
        // Before loading finishes there is no bean to update, so only the checked button changes.
        if (userInfoBean != null)
            switch (id) {
                case R.id.edit_user_info_radio_man:
                    userInfoBean.setGender("男");
                    break;
                case R.id.edit_user_info_radio_woman:
                    userInfoBean.setGender("女");
                    break;
            }
    }

    /**
     * Codes 50 (album) and 52 (camera) both go to uploadImage. For 56/57 the mobile screen returns
     * the new number in the "mobile" extra. It goes into the view and, once loaded, the bean, so
     * the next submit sends it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConfig.REQUEST_CODE_HEADPIC_PICK_PHOTO && resultCode == RESULT_OK) {
            String imagePaths = ImageUtils.getPhotoAlbumPic(EditUserInfoActivity.this, data);
            LogUtil.e("小米手机2：" + imagePaths);
            uploadImage(imagePaths);
        }
        if (requestCode == AppConfig.REQUEST_CODE_HEADPIC_TAKE_PICTURE && resultCode == RESULT_OK) {
            uploadImage(ImageUtils.getCameraPath(this));
        }
        if (AppConfig.REQUEST_CODE_EDITMOBILE == requestCode && AppConfig.RESULT_CODE_EDITMOBILE == resultCode) {
            String mobile = data.getStringExtra("mobile");
            vTxtPhone.setText(mobile);
            if (userInfoBean != null)
                userInfoBean.setMobile(mobile);
        }
    }

    public void uploadImage(final String imagePaths) {
        // A null or empty path shows a tip instead of starting the worker.
        if (Utility.isNotNullOrEmpty(imagePaths)) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Compression runs off the UI thread and names the output from the current
                    // timestamp plus .jpg; only a message crosses back, with the result left in
                    // the file field.
                    file = ImageUtils.compressImage(EditUserInfoActivity.this, TimeUtils.timeStamp() + ".jpg", imagePaths);
                    if (file != null) {
                        mHandler.sendEmptyMessage(1);
                    } else {
                        mHandler.sendEmptyMessage(0);
                    }
                }
            }).start();

        } else {
            Prompt.showTips(EditUserInfoActivity.this, "您尚未做任何操作，不允许提交");
        }
    }

    @Override
    protected void handleMessage(Message msg) {
        // Message 0 means compression returned null; message 1 means file holds the compressed
        // image, ready to upload.
        switch (msg.what) {
            case 0:
                Prompt.showTips(EditUserInfoActivity.this, "图片格式有问题");
                break;
            case 1:
                vLoadingDialog.show();
                UploadHeadPicApi.uploadHeadPic(this, file, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only hides the dialog; no tip is shown and the header
                        // keeps the old image.
                        if (EditUserInfoActivity.this.vLoadingDialog != null)
                            vLoadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (vLoadingDialog != null)
                            vLoadingDialog.dismiss();
                        // Only a retValue equal to the success code changes anything; any other
                        // code just leaves the dialog dismissed.
                        KJSONObject jsonObject = new KJSONObject(response);
                        int retValue = jsonObject.getInt("retValue");
                        if (retValue == ServiceAction.RESPONSE_SUCCESS_CODE) {
                            Prompt.showTips(EditUserInfoActivity.this, "上传成功");
                            KJSONObject dataResult = jsonObject.getObject("data");
                            headPicUrl = dataResult.getString("headpic");
                            LogUtil.e("上传成功头像" + headPicUrl);
                            b.a().a("headpic", headPicUrl);
                            // Observers registered for headpic are told after the URL is stored,
                            // and the header image here is reloaded from the new URL.
                            KNotificationCenter.defaultCenter().postNotification("headpic");
                            ImageGlideUtil.getInstance().setCircleImageView(EditUserInfoActivity.this, headPicUrl, headerIvIcon);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure: a missing bean returns silently, then the
     * name is read from its text field, then gender and mobile from the bean. Only after all pass
     * are the four text fields copied into the bean.
     */
    public void uploadUserInfo() {
        if (userInfoBean == null) {
            return;
        }
        if (!Utility.isNotNullOrEmpty(vTxtName.getText().toString())) {
            Prompt.showTips(this, "请输入真实姓名");
            return;
        }
        if (!Utility.isNotNullOrEmpty(userInfoBean.getGender())) {
            Prompt.showTips(this, "请选择性别");
            return;
        }
        if (!Utility.isNotNullOrEmpty(userInfoBean.getMobile())) {
            Prompt.showTips(this, "请填写手机号码");
            return;
        }
        userInfoBean.setEnterprise_name(vTxtCompanyName.getText().toString());
        userInfoBean.setEmail(vTxtEmail.getText().toString());
        userInfoBean.setEmployee_no(vTxtJobNumber.getText().toString());
        userInfoBean.setUsername(vTxtName.getText().toString());

        final CustomLoadingDialog dialog = new CustomLoadingDialog(EditUserInfoActivity.this);
        dialog.show();
        // The server's message is shown in every case; the screen closes only when the callback
        // supplies a non-null array.
        UserInfoApi.uploadUserInfo(userInfoBean, new KJSONArrayDelegate() {
            @Override
            public void onDone(boolean success, int code, String msg, KJSONArray array) {
                dialog.dismiss();
                Prompt.showTips(EditUserInfoActivity.this, msg);
                if (array != null){
                    finish();
                }
            }
        });
    }

    /**
     * Uses its own dialog, not vLoadingDialog. On success the JSON object is turned into a
     * NewUserInfoBean through its string form and setData fills the views. On failure the message
     * is shown and the bean stays null, so submit does nothing.
     */
    public void loadUserInfo() {
        final CustomLoadingDialog dialog = new CustomLoadingDialog(EditUserInfoActivity.this);
        dialog.show();
        UserInfoApi.getUserInfo(new KJSONObjectDelegate() {
            @Override
            public void onDone(boolean success, int code, String msg, KJSONObject object) {
                dialog.dismiss();
                if (object != null) {
                    userInfoBean = (NewUserInfoBean) GsonUtils.fromJsontoBean(object.toString(), NewUserInfoBean.class);
                    setData();
                } else {
                    Prompt.showTips(EditUserInfoActivity.this, msg);
                }
            }
        });
    }

    /**
     * True only when value is non-empty, array is non-null and non-empty, and some element equals
     * value exactly; for example, "email" against {"username", "email"} gives true, and a null
     * array gives false.
     */
    public boolean ifExist(String value, String[] array) {
        if (Utility.isNotNullOrEmpty(value) && array != null && array.length != 0) {
            for (String s : array) {
                if (s.equals(value))
                    return true;
            }
        }
        return false;
    }
}

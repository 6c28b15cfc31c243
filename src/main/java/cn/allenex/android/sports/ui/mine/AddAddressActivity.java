/*
 * Lets the user enter a new delivery address or edit an existing one, then submits it to the
 * address API. If the launching intent carries a serialized AddressBean under "address", its id
 * puts the screen in edit mode: the stored detail is fetched and filled into the fields, and the
 * submit uses the update action with that id instead of the create action. The district field
 * opens ChooseDistrictActivity, and its result replaces both the shown text and the
 * selectedDistrict array that supplies the region ids. The title bar's right title validates and
 * submits, and a successful save sets result code 2 and finishes.
 */
package cn.allenex.android.sports.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.DistrictBean;
import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.bean.goods.AddressBean;
import cn.allenex.android.sports.bean.goods.AddressDetailBean;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.request.KJSONObject;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.request.api.AddressApi;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.utils.GsonUtils;
import cn.allenex.android.sports.utils.LoginUtils;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.widget.Prompt;
import cn.allenex.android.sports.widget.TitleBarLayout;

public class AddAddressActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.editText_consingee_addaddress)
    EditText editText_consingee;

    @BindView(R.id.editText_mobile_addaddress)
    EditText editText_mobile;

    @BindView(R.id.editText_district_addaddress)
    EditText editText_district;

    @BindView(R.id.editText_detailaddress_addaddress)
    EditText editText_detail;

    @BindView(R.id.checkBox_addaddress)
    CheckBox checkBox;

    @BindView(R.id.imageView_district_addaddress)
    ImageView iv_district;

    @BindView(R.id.custom_title_bar)
    TitleBarLayout vTitleBar;

    /**
     * Holds province, city and county in slots 0, 1 and 2. The slots are filled from the fetched
     * detail in edit mode, or the picker's result replaces the whole array. Slots 0 and 1 must be
     * non-null to submit; slot 2 may stay null.
     */
    private DistrictBean[] selectedDistrict = new DistrictBean[3];
    private AddressBean addressBean;
    /**
     * Empty means create mode. It is set from the passed AddressBean, and loadData uses whether it
     * is empty to choose between the update and create actions.
     */
    private String addressId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_addone);
    }

    public void initView() {
        // Any extras bundle switches the title to the edit text, even one without an address;
        // existing data is loaded only when a non-null "address" entry is present.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            UIHelper.setCenterTitleText(vTitleBar, "修改地址");
            addressBean = (AddressBean) bundle.getSerializable("address");
            if (addressBean != null) {
                addressId = addressBean.getId();
                getEditData();
            }
        }
        setListener();
    }

    @Override
    public void initEvent() {

    }

    /**
     * Fills every field from the fetched detail and joins the province, city and area names with
     * single spaces, so names A, B and C show as "A B C". Only "yes" checks the box; "no" changes
     * just the icon and label, and any other value leaves the checkbox unchanged. The three
     * district beans are stored so that a submit without reopening the picker still has their ids.
     */
    public void setData(AddressDetailBean addressDetailBean){
        editText_consingee.setText(addressDetailBean.getName());
        editText_mobile.setText(addressDetailBean.getTel());
        editText_district.setText(addressDetailBean.getPro().getName() + " " + addressDetailBean.getCity().getName() + " " +
                addressDetailBean.getArea().getName());
        editText_detail.setText(addressDetailBean.getStreet());
        if ("yes".equals(addressDetailBean.getIsdefault())) {
            checkBox.setChecked(true);
            checkBox.setButtonDrawable(R.mipmap.zumba_check);
            checkBox.setText("默认地址");
        } else if ("no".equals(addressDetailBean.getIsdefault())) {
            checkBox.setButtonDrawable(R.mipmap.zumba_uncheck);
            checkBox.setText("设为默认");
        }
        selectedDistrict[0] = addressDetailBean.getPro();
        selectedDistrict[1] = addressDetailBean.getCity();
        selectedDistrict[2] = addressDetailBean.getArea();
    }

    /**
     * Requires addressBean to be non-null. On success the "result" object is converted to an
     * AddressDetailBean with Gson and passed to setData; a failed request is ignored and the
     * fields stay empty.
     */
    public void getEditData(){
        RequestParams params = new RequestParams();
        params.setAction("70094");
        params.setSecretString("70094");
        params.setTargetId(addressBean.getId());
        params.setUser_id(LoginUtils.sharedLogin().getUserId());

        AddressApi.getOneAddressDetail(this, params, new KJSONObjectDelegate() {
            @Override
            public void onDone(boolean success, int status, String failMsg, KJSONObject response) {
                // The result is parsed only on success, the same branch the other
                // callbacks here use for a completed request.
                if (success) {
                    KJSONObject object = response.getObject("result");
                    AddressDetailBean addressDetailBean = GsonUtils.toObject(object.toString(), AddressDetailBean.class);
                    setData(addressDetailBean);
                }
            }
        });
    }

    public void setListener() {
        editText_district.setOnClickListener(this);

        // Keeps the icon and label in step with the checked state each time the box is toggled.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    checkBox.setButtonDrawable(R.mipmap.zumba_check);
                    checkBox.setText("默认地址");
                } else {
                    checkBox.setButtonDrawable(R.mipmap.zumba_uncheck);
                    checkBox.setText("设为默认");
                }
            }
        });
    }

    public void loadData() {
        RequestParams params = new RequestParams();
        // A set addressId selects the update action and sends the id as the target; otherwise the
        // create action is used and no target is sent.
        if (Utility.isNotNullOrEmpty(addressId)){
            params.setAction("70095");
            params.setSecretString("70095");
            params.setTargetId(addressId);
        }else {
            params.setAction("70092");
            params.setSecretString("70092");
        }
        params.setUser_id(LoginUtils.sharedLogin().getUserId());

        // Validation runs in a fixed order and stops with a tip at the first failure: consignee
        // present, mobile present, mobile format, district text, detail text.
        if (!Utility.isNotNullOrEmpty(editText_consingee.getText().toString())) {
            Prompt.showTips(this, "收货人姓名不能为空！");
        } else if (!Utility.isNotNullOrEmpty(editText_mobile.getText().toString())) {
            Prompt.showTips(this, "联系电话不能为空！");
        } else if (!Utility.JudgeInputPhoneContent(editText_mobile.getText().toString())) {
            Prompt.showTips(this, "电话格式不正确！");
        } else if (!Utility.isNotNullOrEmpty(editText_district.getText().toString())) {
            Prompt.showTips(this, "所在地区不能为空！");
        } else if (!Utility.isNotNullOrEmpty(editText_detail.getText().toString())) {
            Prompt.showTips(this, "详细地址不能为空！");
        } else {
            params.setUsername(editText_consingee.getText().toString());
            params.setMobile(editText_mobile.getText().toString());

            // The district text alone does not allow a submit: a missing province or city bean
            // stops it with its own tip. A missing county is sent as an empty id with no tip.
            if (selectedDistrict[0] != null) {
                params.setProvinceId(selectedDistrict[0].getId());
            } else {
                params.setProvinceId("");
                Prompt.showTips(this, "请选择所在地区！");
                return;
            }
            if (selectedDistrict[1] != null) {
                params.setCityId(selectedDistrict[1].getId());
            } else {
                params.setCityId("");
                Prompt.showTips(this, "请选择所在市！");
                return;
            }
            if (selectedDistrict[2] != null) {
                params.setCountyId(selectedDistrict[2].getId());
            } else {
                params.setCountyId("");
            }
            params.setAddress(editText_detail.getText().toString());

            // The checkbox state maps to "yes" or "no", the same values setData reads.
            if (checkBox.isChecked()) {
                params.setIsDefault("yes");
            } else {
                params.setIsDefault("no");
            }

            final CustomLoadingDialog dialog=new CustomLoadingDialog(this);
            dialog.show();
            AddressApi.addOneAddress(this, params, new KJSONObjectDelegate() {
                @Override
                public void onDone(boolean success, int status, String failMsg, KJSONObject response) {
                    // Dismissing first closes the loading dialog on every outcome.
                    dialog.dismiss();
                    if (success) {
                        // A successful request can still carry a status other than "success". In
                        // that case the server's message is shown, or a generic add-failed tip if
                        // the message is empty.
                        if ("success".equals(response.getString("status"))) {
                            // The action chosen at the start of loadData decides whether the
                            // update tip or the add tip is shown.
                            if (params.getAction().equals("70095")){
                                Prompt.showTips(AddAddressActivity.this, R.mipmap.tianjiachengong,"修改成功！");
                            }else if (params.getAction().equals("70092")){
                                Prompt.showTips(AddAddressActivity.this, R.mipmap.tianjiachengong,"添加成功！");
                            }else {
                                Prompt.showTips(AddAddressActivity.this, failMsg);
                            }
                            //手动结束
                            setResult(2);
                            // AddressManagerActivity reloads its list when it receives this result
                            // code 2.
                            finish();
                        } else {
                            if (TextUtils.isEmpty(response.getString("message"))) {
                                Prompt.showTips(AddAddressActivity.this, "添加失败！");
                            } else {
                                Prompt.showTips(AddAddressActivity.this, response.getString("message"));
                            }
                        }
                    } else {
                        Prompt.showTips(AddAddressActivity.this, failMsg);
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.editText_district_addaddress:
                Intent intent = new Intent();
                intent.setClass(AddAddressActivity.this, ChooseDistrictActivity.class);
                startActivityForResult(intent, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result is read only for request 0 with result code 0 and non-null data. The
        // "district" string becomes the field text, and the "districts" array replaces
        // selectedDistrict as a whole.
        if (requestCode == 0 && resultCode == 0 && data != null) {
            String pcc = data.getExtras().getString("district");
            selectedDistrict = (DistrictBean[]) data.getExtras().getSerializable("districts");//取得返回结果的数组
            editText_district.setText(pcc);
        }
    }

    /**
     * The left icon finishes without saving; the right title runs validation and submit.
     */
    @OnClick({R.id.custom_title_bar_left_icon, R.id.custom_title_bar_right_title})
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.custom_title_bar_left_icon:
                finish();
                break;
            case R.id.custom_title_bar_right_title:
                loadData();
                break;
        }
    }
}

/*
 * Shows and edits the user's basic health profile (sex, height, weight, birthday), loads the saved
 * values from HealthApi when the views are set up, and uploads the edited values when the user
 * saves. Sex cycles in place on each tap, while height, weight and birthday open popup pickers.
 * The pickers report back through KNotificationCenter under the names "health" and "birthday", and
 * the activity writes the picked value into the matching label. The shared fields SEX_STATUS,
 * birthdayStr and the height/weight label texts hold the current values, and saveData reads them
 * when building the HealthBean. An intent extra "flag" decides which of the close, save, next and
 * skip controls are shown.
 */
package cn.allenex.android.sports.ui.mine;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.HealthBean;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.observer.KNotificationCenter;
import cn.allenex.android.sports.observer.KNotificationObserver;
import cn.allenex.android.sports.request.KGetMessageDelegate;
import cn.allenex.android.sports.request.KJSONObject;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.request.api.HealthApi;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.utils.LoginUtils;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.views.HealthBirthPopupWindow;
import cn.allenex.android.sports.views.HealthPopupWindow;
import cn.allenex.android.sports.widget.Prompt;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 健康 --- 基本资料信息 编辑
 *
 */
public class HealthBaseDataActivity extends BaseActivity implements View.OnClickListener, KNotificationObserver {

    private ImageView image_man, iv_close_health, iv_shengao, iv_tizhong, iv_birthday;

    private Button btn_next, btn_skip;

    private TextView tv_sex, tv_shengao, tv_tizhong, tv_birthday, tv_save;

    private RelativeLayout layout_health_base_data, rl_health_sex, rl_health_height, rl_health_birthday, rl_health_weight;

    private LinearLayout layout_base_data;

    private HealthPopupWindow mBaseInfoHeightPw, mBaseInfoWeightPw;
    private HealthBirthPopupWindow mBirthPw;

    /**
     * Holds the height or the weight choices, whichever picker was opened last; a "health"
     * notification's value is an index into this list.
     */
    private ArrayList<String> mList = new ArrayList<String>();
    private ArrayList<String> mListMonth = new ArrayList<String>();
    private ArrayList<String> mListYear = new ArrayList<String>();

    /**
     * Half of the first value returned by Utility.initScreenSize; set in setLogoSize and used for
     * the tile sizes.
     */
    private int width;

    /**
     * Picker identifiers, passed to judgeLayoutSetAlpha and compared with HEALTH_TEMP.
     */
    private static final int BASE_INFO_SEX = 0;
    private static final int BASE_INFO_HEIGHT = 1;
    private static final int BASE_INFO_WEIGHT = 2;
    private static final int BASE_INFO_BIRTHDAY = 3;

    /**
     * Static, so it is shared by every instance of this activity; it records which picker is open
     * so onReceiveNotification knows which label a "health" index fills.
     */
    private static int HEALTH_TEMP = -1;

    /** 性别0 未知 1 男 2 女 */
    private int SEX_STATUS = 0;
    /**
     * Birthday text as passed to setBirthday, without the zero padding applied to the label;
     * saveData sends this value and it stays null if no birthday was loaded or picked.
     */
    private String birthdayStr;
    /**
     * Read from the intent in initData; 1, 2 and 3 select different sets of visible buttons, and
     * any other value keeps the layout's own visibility.
     */
    private int flag;

    private ScrollView sv_base_data;

    private CustomLoadingDialog vLoadingDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_health_base_data);
    }

    @Override
    public void initView() {
        // Created before initData and inflateData, because inflateData shows this dialog while the
        // profile request runs.
        vLoadingDialog = new CustomLoadingDialog(this);

        /** 基本资料*/
        layout_health_base_data = (RelativeLayout) findViewById(R.id.layout_health_base_data);

        rl_health_sex = (RelativeLayout) findViewById(R.id.rl_health_sex);
        iv_close_health = (ImageView) findViewById(R.id.iv_close_health);

        /** 身高 */
        tv_shengao = (TextView) findViewById(R.id.tv_shengao);
        iv_shengao = (ImageView) findViewById(R.id.iv_shengao);

        /** 体重*/
        tv_tizhong = (TextView) findViewById(R.id.tv_tizhong);
        iv_tizhong = (ImageView) findViewById(R.id.iv_tizhong);

        rl_health_height = (RelativeLayout) findViewById(R.id.rl_health_height);
        rl_health_weight = (RelativeLayout) findViewById(R.id.rl_health_weight);
        rl_health_birthday = (RelativeLayout) findViewById(R.id.rl_health_birthday);

        /** 出生日期*/
        iv_birthday = (ImageView) findViewById(R.id.iv_birthday);
        tv_birthday = (TextView) findViewById(R.id.tv_birthday);

        // 下一步  保存
        btn_next = (Button) findViewById(R.id.btn_next);
        tv_save = (TextView) findViewById(R.id.tv_save);

        // 跳过
        btn_skip = (Button) findViewById(R.id.btn_skip);

        layout_base_data = (LinearLayout) findViewById(R.id.layout_base_data);

        sv_base_data = (ScrollView) findViewById(R.id.sv_base_data);

        // initData must run after all findViewById calls because it sizes and hides these views;
        // inflateData also reads rl_health_sex's children to set image_man and tv_sex, which
        // onClick uses later.
        initData();
        inflateData();
    }

    @Override
    public void initEvent() {
        iv_close_health.setOnClickListener(this);
        btn_next.setOnClickListener(this);

        rl_health_sex.setOnClickListener(this);
        rl_health_height.setOnClickListener(this);
        rl_health_birthday.setOnClickListener(this);
        rl_health_weight.setOnClickListener(this);

        btn_skip.setOnClickListener(this);
        tv_save.setOnClickListener(this);
    }

    /**
     * 初始化相关的布局
     */
    public void initData() {
        // Every child of layout_base_data is cast to Button, so the layout may contain only
        // buttons.
        for (int i = 0; i < layout_base_data.getChildCount(); i++) {
            Button btn_button = (Button) layout_base_data.getChildAt(i);
            LinearLayout.LayoutParams ll_params = (LinearLayout.LayoutParams) btn_button.getLayoutParams();
            // Two buttons share the width left after a 50 dp allowance; e.g. if dip2px(50) is 150
            // on a 1080-px-wide screen, each button is (1080 - 150) / 2 = 465 px wide.
            ll_params.width = (Utility.initScreenSize(this)[0] - Utility.dip2px(this, 50)) / 2;
            ll_params.height = Utility.dip2px(this, 40);
            // Only the first button gets a right margin, which spaces the pair apart.
            if (i == 0) {
                ll_params.rightMargin = Utility.dip2px(this, 10);
            }
            btn_button.setLayoutParams(ll_params);
        }

        // Defaults to 0 when the extra is missing, which matches none of the branches below.
        flag = getIntent().getIntExtra("flag",0);
        if (flag == 1){
            iv_close_health.setVisibility(View.GONE);
            tv_save.setVisibility(View.GONE);
            btn_skip.setVisibility(View.GONE);
        }else if (flag == 2){
            btn_skip.setVisibility(View.GONE);
            btn_next.setVisibility(View.GONE);
        }else if (flag == 3){
            iv_close_health.setVisibility(View.GONE);
            tv_save.setVisibility(View.GONE);
            btn_skip.setVisibility(View.VISIBLE);
            btn_next.setVisibility(View.VISIBLE);
        }



        // Registered once per creation and removed in onDestroy; the pickers post these names to
        // hand their results back.
        KNotificationCenter.defaultCenter().addObserver("health", this);
        KNotificationCenter.defaultCenter().addObserver("birthday", this);
        KNotificationCenter.defaultCenter().addObserver("finish", this);

        // Makes each RelativeLayout tile square at half the screen width; other child types are
        // left alone.
        for (int i = 0; i < layout_health_base_data.getChildCount(); i++) {
            if (layout_health_base_data.getChildAt(i) instanceof RelativeLayout) {
                RelativeLayout rl = (RelativeLayout) layout_health_base_data.getChildAt(i);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl.getLayoutParams();
                params.width = Utility.initScreenSize(this)[0] / 2;
                params.height = params.width;
                rl.setLayoutParams(params);
            }
        }
        // Starts with height, weight and birthday dimmed; inflateData undims them if the server
        // already has any value.
        setAlpha(0);
        setLogoSize();
    }

    /**
     * Re-squares each tile and sizes its icon (child 0) and label (child 1); each tile must have
     * an ImageView first and a TextView second.
     */
    public void setLogoSize() {
        width = Utility.initScreenSize(this)[0] / 2;
        for (int i = 0; i < layout_health_base_data.getChildCount(); i++) {
            if (layout_health_base_data.getChildAt(i) instanceof RelativeLayout) {
                RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) layout_health_base_data.getChildAt(i).getLayoutParams();
                rlp.width = width;
                rlp.height = width;
                layout_health_base_data.getChildAt(i).setLayoutParams(rlp);
                RelativeLayout rl = (RelativeLayout) layout_health_base_data.getChildAt(i);
                ImageView iv;
                TextView tv;
                iv = (ImageView) rl.getChildAt(0);
                tv = (TextView) rl.getChildAt(1);
                RelativeLayout.LayoutParams rllp = (RelativeLayout.LayoutParams) iv.getLayoutParams();
                RelativeLayout.LayoutParams rllpTv = (RelativeLayout.LayoutParams) tv.getLayoutParams();
                rllp.width = width / 2;
                // Icon and label heights follow a 100:168 ratio of the icon width; e.g. a 1080-px
                // screen gives tiles of 540, icons 270 wide and 270 * 100 / 168 = 160 px high
                // after integer division.
                rllp.height = rllp.width * 100 / 168;
                rllpTv.height = rllp.width * 100 / 168;
                iv.setLayoutParams(rllp);
                tv.setLayoutParams(rllpTv);
            }
        }
    }

    /**
     * 上传数据到服务器
     */
    public void saveData(){
        // Builds the upload from what the labels show, so values the user never set go out as the
        // labels' current text.
        HealthBean healthBean = new HealthBean();

        String temp_shengao =  tv_shengao.getText().toString();
        String temp_tizhong =  tv_tizhong.getText().toString();

        String shenggao = temp_shengao;
        String tizhong = temp_tizhong;
        // Removes the unit added when the value was displayed, e.g. "175cm" becomes "175"; empty
        // text is sent unchanged.
        if (Utility.isNotNullOrEmpty(temp_shengao)){
            shenggao = temp_shengao.replace("cm","");
        }
        if (Utility.isNotNullOrEmpty(temp_tizhong)){
            tizhong = temp_tizhong.replace("kg","");
        }

        // Sex goes out as "0", "1" or "2".
        healthBean.sethSex(SEX_STATUS+"");
        healthBean.sethHeight(shenggao);
        healthBean.sethWeight(tizhong);
        healthBean.sethBirthday(birthdayStr);

        // Dismissed in the callback whatever the result; on failure the screen simply stays open.
        vLoadingDialog.show();
        HealthApi.setHealthUserInfo(healthBean,new KGetMessageDelegate() {

            @Override
            public void onDone(boolean isSuccess, int errno, String msg) {
                vLoadingDialog.dismiss();
                if (isSuccess) {
                    // This errno only shows the server message as a tip, so the screen stays open
                    // for the user to correct the data.
                    if (errno == 100001) {
                        Prompt.showTips(HealthBaseDataActivity.this, msg);
                    }else{
                        // Any other successful reply tells the caller to refresh its BMI and
                        // closes with the slide-down animation.
                        setResult(AppConfig.RESULT_CODE_REFRESH_BMI);
                        finish();
                        overridePendingTransition(0, R.anim.push_bottom_out);
                    }
                }
            }

        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_health_sex:
                // image_man is assigned in inflateData; after the first tap the sex text replaces
                // the placeholder icon.
                image_man.setVisibility(View.GONE);
                // Unknown (0) becomes male (1), then taps alternate between female (2) and male
                // (1); the state never goes back to 0.
                if (SEX_STATUS == 0) {
                    tv_sex.setText("男");
                    SEX_STATUS = 1;
                } else if (SEX_STATUS == 1) {
                    tv_sex.setText("女");
                    SEX_STATUS = 2;
                } else {
                    tv_sex.setText("男");
                    SEX_STATUS = 1;
                }
                break;
            case R.id.rl_health_height:
                // Refilled on every open because weight reuses the same list.
                mList.clear();
                String height = tv_shengao.getText().toString().trim();
                // 151 entries, from "100cm" to "250cm".
                for (int i = 0; i <= 150; i++) {
                    mList.add((100 + i) + "cm");
                }
                // Must be set before the popup is shown so the "health" notification it sends
                // fills the height label.
                HEALTH_TEMP = BASE_INFO_HEIGHT;
                judgeLayoutSetAlpha(BASE_INFO_HEIGHT);
                // The popup is built once with the height text shown at that time and reused on
                // later opens.
                if (mBaseInfoHeightPw == null) {
                    mBaseInfoHeightPw = new HealthPopupWindow(HealthBaseDataActivity.this, height, mList, HEALTH_TEMP);
                }
                mBaseInfoHeightPw.showAtLocation((View) HealthBaseDataActivity.this.findViewById(R.id.rl_base_health), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.rl_health_weight:
                mList.clear();
                String weight = tv_tizhong.getText().toString().trim();
                // 171 entries, from "30kg" to "200kg".
                for (int i = 0; i <= 170; i++) {
                    mList.add((30 + i) + "kg");
                }
                HEALTH_TEMP = BASE_INFO_WEIGHT;
                judgeLayoutSetAlpha(BASE_INFO_WEIGHT);
                if (mBaseInfoWeightPw == null) {
                    mBaseInfoWeightPw = new HealthPopupWindow(HealthBaseDataActivity.this, weight, mList, HEALTH_TEMP);
                }
                mBaseInfoWeightPw.showAtLocation((View) HealthBaseDataActivity.this.findViewById(R.id.rl_base_health), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.rl_health_birthday:
                Calendar c = Calendar.getInstance();
                mListYear.clear();
                mListMonth.clear();
                // Years run from 1950 to the current calendar year inclusive, and months 1 to 12,
                // each with its Chinese unit appended.
                for (int i = 1950; i <= c.get(Calendar.YEAR); i++) {
                    mListYear.add(i + "年");
                }
                for (int i = 1; i <= 12; i++) {
                    mListMonth.add(i + "月");
                }
                HEALTH_TEMP = BASE_INFO_BIRTHDAY;
                judgeLayoutSetAlpha(HEALTH_TEMP);
                if (mBirthPw == null) {
                    mBirthPw = new HealthBirthPopupWindow(HealthBaseDataActivity.this, birthdayStr, mListYear, mListMonth);
                }
                mBirthPw.showAtLocation((View) HealthBaseDataActivity.this.findViewById(R.id.rl_base_health), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            // Next and save both upload; which one is visible depends on flag.
            case R.id.btn_next:
                saveData();
                break;
            // Skip and close leave without uploading.
            case R.id.btn_skip:
            case R.id.iv_close_health:
                finish();
                overridePendingTransition(0, R.anim.push_bottom_out);
                break;
                case R.id.tv_save:
                    saveData();
                    break;
            default:
                break;
        }
    }


    /**
     * Maps a picker identifier to the matching setAlpha case.
     */
    public void judgeLayoutSetAlpha(int judge) {
        switch (judge) {
            case BASE_INFO_SEX:
                setAlpha(0);
                break;
            case BASE_INFO_HEIGHT:
                setAlpha(1);
                break;
            case BASE_INFO_WEIGHT:
                setAlpha(2);
                break;
            case BASE_INFO_BIRTHDAY:
                setAlpha(3);
                break;
            default:
                break;
        }
    }

    /**
     * Children 0 and 2 of the weight and height rows are dimmed to 0.2 or restored to 1 one at a
     * time, while the birthday and sex rows change as a whole.
     */
    public void setAlpha(int alpha) {
        switch (alpha) {
            // Dims weight, height and birthday; the sex row is not changed.
            case 0:
                rl_health_weight.getChildAt(0).setAlpha(0.2f);
                rl_health_weight.getChildAt(2).setAlpha(0.2f);
                rl_health_height.getChildAt(0).setAlpha(0.2f);
                rl_health_height.getChildAt(2).setAlpha(0.2f);
                rl_health_birthday.setAlpha(0.2f);
                break;
            // Restores height and weight; birthday keeps its current alpha.
            case 1:
                rl_health_weight.getChildAt(0).setAlpha(1f);
                rl_health_weight.getChildAt(2).setAlpha(1f);
                rl_health_height.getChildAt(0).setAlpha(1f);
                rl_health_height.getChildAt(2).setAlpha(1f);
                break;
            // Restores weight and birthday; height keeps its current alpha.
            case 2:
                rl_health_weight.getChildAt(0).setAlpha(1f);
                rl_health_weight.getChildAt(2).setAlpha(1f);
                rl_health_birthday.setAlpha(1f);
                break;
            // Restores every row, including sex, to full opacity.
            case 3:
                rl_health_weight.getChildAt(0).setAlpha(1f);
                rl_health_weight.getChildAt(2).setAlpha(1f);
                rl_health_height.getChildAt(0).setAlpha(1f);
                rl_health_height.getChildAt(2).setAlpha(1f);
                rl_health_sex.setAlpha(1f);
                rl_health_birthday.setAlpha(1f);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters from all three names added in initData.
        KNotificationCenter.defaultCenter().removeObserver(this);
        super.onDestroy();
    }

    @Override
    public void onReceiveNotification(String name, Object value) {
        if (name.equals("health")) {
            // HEALTH_TEMP decides which label the index fills, and mList must still hold that
            // picker's list; the value is unboxed as an Integer index.
            if (HEALTH_TEMP == BASE_INFO_HEIGHT) {
                tv_shengao.setText(mList.get((Integer) value));
                tv_shengao.setVisibility(View.VISIBLE);
                iv_shengao.setVisibility(View.GONE);
            }
            if (HEALTH_TEMP == BASE_INFO_WEIGHT) {
                tv_tizhong.setText(mList.get((Integer) value));
                tv_tizhong.setVisibility(View.VISIBLE);
                iv_tizhong.setVisibility(View.GONE);
            }
        }
        if (name.equals("birthday")) {
            // Strips the Chinese year, month and day markers before formatting; only text left
            // with dot separators gets zero padding in setBirthday.
            String birthday = ((String) value).replace("年", "").replace("月", "").replace("日", "");
            setBirthday(birthday);
            tv_birthday.setVisibility(View.VISIBLE);
            iv_birthday.setVisibility(View.GONE);
        }

        // Another screen can close this one by posting "finish".
        if (name.equals("finish")){
            finish();
        }
    }

    public void inflateData() {
        // The sex tile's icon is child 0 and its text child 1.
        image_man = (ImageView) rl_health_sex.getChildAt(0);
        tv_sex = (TextView) rl_health_sex.getChildAt(1);

        // The scroll view is shown only after a successful reply, so a failed load leaves the form
        // hidden.
        vLoadingDialog.show();
        HealthApi.getHealthInfo(LoginUtils.sharedLogin().getUserId(),new KJSONObjectDelegate() {
            @Override
            public void onDone(boolean isSuccess, int errno, String msg,KJSONObject ob) {
                vLoadingDialog.dismiss();
                if (isSuccess && ob!=null ){
                    sv_base_data.setVisibility(View.VISIBLE);
                    String ncm = ob.getString("height");
                    String kg = ob.getString("weight");
                    int sex = ob.getInt("sex");
                    String birthday = ob.getString("birthday");

                    // If any one field is already set, all rows are undimmed.
                    if (Utility.isNotNullOrEmpty(ncm)
                            ||Utility.isNotNullOrEmpty(kg)
                            ||Utility.isNotNullOrEmpty(birthday)
                            ||sex!=0){
                        setAlpha(3);
                    }

                    // Sex 0 leaves the placeholder icon and SEX_STATUS unchanged; values other
                    // than 1 or 2 hide the icon without setting text.
                    if (sex !=0) {
                        image_man.setVisibility(View.GONE);
                        if (sex == 1) {
                            SEX_STATUS = 1;
                            tv_sex.setText("男");
                        } else if (sex == 2){
                            SEX_STATUS = 2;
                            tv_sex.setText("女");
                        }
                    }

                    // The server sends bare numbers; the unit is added for display and removed
                    // again in saveData.
                    if (Utility.isNotNullOrEmpty(ncm)){

                        tv_shengao.setVisibility(View.VISIBLE);
                        iv_shengao.setVisibility(View.GONE);
                        tv_shengao.setText(ncm+"cm");
                    }

                    if (Utility.isNotNullOrEmpty(kg)){

                        tv_tizhong.setVisibility(View.VISIBLE);
                        iv_tizhong.setVisibility(View.GONE);
                        tv_tizhong.setText(kg+"kg");
                    }

                    if (Utility.isNotNullOrEmpty(birthday)){
                        iv_birthday.setVisibility(View.GONE);
                        tv_birthday.setVisibility(View.VISIBLE);
                        setBirthday(birthday);
                    }

                }
            }
        });
    }

    /**
     * 设置生日
     * @param birthday
     */
    public void setBirthday(String birthday){
        //1987.12.1   ----> 1987.12.01
        String[] strs = birthday.split("\\.");
        // Only a three-part date is padded, e.g. "1987.12.1" becomes "1987.12.01"; a part that
        // isn't a number makes parseInt throw.
        if (strs.length ==3){
            if ( Integer.parseInt(strs[1])<10){
                strs[1] = "0"+strs[1];
            }
            if ( Integer.parseInt(strs[2])<10){
                strs[2] = "0"+strs[2];
            }
            String result = strs[0]+"."+strs[1]+"."+strs[2];
            tv_birthday.setText(result);
        }else{
            // Text without exactly three dot-separated parts is shown as given.
            tv_birthday.setText(birthday);
        }

        //上传服务器 1980.12.23
        birthdayStr = birthday;
    }

}

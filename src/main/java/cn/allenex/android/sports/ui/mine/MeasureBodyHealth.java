/*
 * Shows a body-health assessment form and either fills it from the server as a read-only view or
 * lets the user edit and submit it. initView finds the views and reads the intent extras, initData
 * builds four option lists from string arrays, setDataToView lays them out as hexagon TextViews
 * and wires listeners, then loadData fetches the record and setData copies it into the views. Each
 * option list and its FrameLayout share indexes: child i draws list item i, and the ChooseItemBean
 * check flags are the selection state that saveData reads back. When the "activity" extra equals
 * HealthActivity's class string the screen is read-only; otherwise commit validates, writes the
 * record and uploads it.
 */
package cn.allenex.android.sports.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.ChooseItemBean;
import cn.allenex.android.sports.bean.MBodyHealthBean;
import cn.allenex.android.sports.bean.MBodyHealthRecordBean;
import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.bean.business.CoachBaseBean;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.interfaces.ItemCallBackInterface;
import cn.allenex.android.sports.request.KJSONObject;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.request.api.BodyMeasureApi;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.utils.GsonUtils;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.views.GridPopwindow;
import cn.allenex.android.sports.views.ShowMessagePopupWindow;
import cn.allenex.android.sports.widget.Prompt;
import cn.allenex.android.sports.widget.TitleBarLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 身体健康评估
 */
public class MeasureBodyHealth extends BaseActivity implements View.OnClickListener {

    //自定义标题
    @BindView(R.id.custom_title_bar)
    TitleBarLayout vTitleBar;

    //--------------------------UI相关---------------------------------------------------------------
    private ScrollView scrollView;
    /**
     * Each FrameLayout holds one hexagon TextView per item of the matching list, added in list
     * order, so child index and list index always refer to the same option.
     */
    private FrameLayout frameLayout_sick;
    private FrameLayout frameLayout_sport;
    private FrameLayout frameLayout_rate;
    private FrameLayout frameLayout_call;

    /**
     * edt_time is bound to the hobby field: the hobby popup writes the chosen names into it, and
     * saveData copies its text into the record's cdate.
     */
    private EditText edt_name, edt_mobile, edt_time, edt_othersick;
    private RadioGroup radioGroup_sex;
    private ImageView iv_hobby, iv_coach;
    private TextView edt_coach;
    private CheckBox checkBox_agree;
    private TextView tv_agreement;
    private Button btn_commit;
    //-----------------------数据---------------------------------------------------------------

    private MBodyHealthBean healthBean;

    /**
     * Sent as user_id in both requests; loadData substitutes "-1" when it is missing, uploadData
     * does not.
     */
    private String sId;//用户id

    /**
     * Option lists built in initData; each bean's id equals its index, which setSingleCheck and
     * the click handlers use as a list position.
     */
    private List<ChooseItemBean> sickList = new ArrayList<>();//疾病
    private List<ChooseItemBean> sportsList = new ArrayList<>();//运动时长
    private List<ChooseItemBean> sportsRateList = new ArrayList<>();//运动频率
    private List<ChooseItemBean> callList = new ArrayList<>();//专属教练

    /**
     * Screen width in pixels, set in initData before any hexagon is created; every hexagon size
     * and frame margin is derived from it.
     */
    private int width = 0;
    /**
     * Replaced in initView by the "activity" extra, which can be null; every check guards it with
     * isNotNullOrEmpty before comparing it with HealthActivity's class string.
     */
    private String activity = "";

    /**
     * Radio button id to select for the loaded gender; stays 0 when the record has no recognised
     * gender, and in read-only mode the group is forced back to it on every change.
     */
    private int checkId=0;

    //--------------------------进度条---------------------------------------------------
    private CustomLoadingDialog vLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lemoncoach_measure_body_health);
    }

    @Override
    public void initView() {
        vLoadingDialog = new CustomLoadingDialog(this);
        scrollView = (ScrollView) findViewById(R.id.scrollView_measurebodyhealth);

        frameLayout_sick = (FrameLayout) findViewById(R.id.framelayout_sickes_bodyhealth);
        frameLayout_sport = (FrameLayout) findViewById(R.id.framelayout_sporttime_bodyhealth);
        frameLayout_rate = (FrameLayout) findViewById(R.id.framelayout_sportrate_bodyhealth);
        frameLayout_call = (FrameLayout) findViewById(R.id.framelayout_callcoach_bodyhealth);

        edt_name = (EditText) findViewById(R.id.editText_name_bodyhealth);
        radioGroup_sex = (RadioGroup) findViewById(R.id.radioGroup_sex_bodyhealth);
        edt_mobile = (EditText) findViewById(R.id.editText_mobile_bodyhealth);
        edt_time = (EditText) findViewById(R.id.editText_hobby_bodyhealth);
        edt_coach = (TextView) findViewById(R.id.editText_coach_bodyhealth);
        iv_hobby = (ImageView) findViewById(R.id.imageView_hobby_bodyhealth);
        iv_coach = (ImageView) findViewById(R.id.imageView_coach_bodyhealth);
        edt_othersick = (EditText) findViewById(R.id.editText_othersick_bodyhealth);

        checkBox_agree = (CheckBox) findViewById(R.id.checkBox_agree_bodyhealth);
        tv_agreement = (TextView) findViewById(R.id.textview_agreement_bodyhealth);
        btn_commit = (Button) findViewById(R.id.button_commit_bodyhealth);

        // Both extras are read before initData and setListener, which branch on activity to choose
        // edit or read-only behaviour.
        sId=getIntent().getStringExtra("sid");
        activity = getIntent().getStringExtra("activity");

        // The local lists and views are built first so setData, run when the request returns, has
        // hexagons to repaint.
        initData();
        loadData();
    }

    @Override
    public void initEvent() {

    }

    /**
     * 拼装数据
     */
    public void initData() {

        // Index 0 of the returned array is taken as the screen width.
        width = AppConfig.initScreenSize(this)[0];

        // One bean per array entry, tagged "sick", with id i and the entry text as name; the other
        // three lists repeat this pattern with their own tags.
        String[] sickes = getResources().getStringArray(R.array.sick_bodyhealth);
        for (int i = 0; i < sickes.length; i++) {
            ChooseItemBean bean = new ChooseItemBean();
            bean.setTname("sick");
            bean.setId(i);
            bean.setName(sickes[i]);

            sickList.add(bean);
        }
        // In edit mode entered from another screen, the first option of each list starts checked;
        // in read-only mode, or with no extra, nothing is preselected. setData later clears all
        // sick checks again.
        if (Utility.isNotNullOrEmpty(activity) && !activity.equals(HealthActivity.class.toString())) {
            sickList.get(0).setCheck(true);
        }
        String[] sporstTimes = getResources().getStringArray(R.array.duration_bodyhealth);
        for (int i = 0; i < sporstTimes.length; i++) {
            ChooseItemBean bean = new ChooseItemBean();
            bean.setTname("sport");
            bean.setId(i);
            bean.setName(sporstTimes[i]);

            sportsList.add(bean);
        }
        if (Utility.isNotNullOrEmpty(activity) && !activity.equals(HealthActivity.class.toString())) {
            sportsList.get(0).setCheck(true);
        }
        String[] sportRates = getResources().getStringArray(R.array.sportrate_bodyhealth);
        for (int i = 0; i < sportRates.length; i++) {
            ChooseItemBean bean = new ChooseItemBean();
            bean.setTname("rate");
            bean.setId(i);
            bean.setName(sportRates[i]);

            sportsRateList.add(bean);
        }

        if (Utility.isNotNullOrEmpty(activity) && !activity.equals(HealthActivity.class.toString())) {
            sportsRateList.get(0).setCheck(true);
        }
        String[] calls = getResources().getStringArray(R.array.callcoach_bodyhealth);
        for (int i = 0; i < calls.length; i++) {
            ChooseItemBean bean = new ChooseItemBean();
            bean.setTname("call");
            bean.setId(i);
            bean.setName(calls[i]);

            callList.add(bean);
        }
        if (Utility.isNotNullOrEmpty(activity) && !activity.equals(HealthActivity.class.toString())) {
            callList.get(0).setCheck(true);
        }
        // Runs after all four lists are filled, because setDataToView creates one view per bean.
        setDataToView();
    }

    /**
     * 配置数据
     */
    public void setDataToView() {
        // j is the hexagon row and index the column within that row, passed to createOneHexagon.
        int j = 0;
        int index = 0;

        for (int i = 0; i < sickList.size(); i++) {
            // Sick options fill rows of 3, 2 and the rest: for example i = 4 gives row 1, column
            // 1, and i = 6 gives row 2, column 1, so rows 0 and 2 line up and row 1 sits between
            // them.
            if (i < 3) {
                j = 0;
                index = i;
            } else if (i >= 3 && i < 5) {
                j = 1;
                index = i - 3;
            } else {
                j = 2;
                index = i - 5;
            }
            frameLayout_sick.addView(createOneHexagon(j, index, sickList.get(i)));
        }
        //设置sick
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) frameLayout_sick.getLayoutParams();
        // (width - 35dp) / 8 is half an item width, so the frame is shifted right by half a
        // hexagon plus 10dp.
        param.leftMargin = (width - Utility.dip2px(this, 35)) / 8 + Utility.dip2px(this, 10);
        frameLayout_sick.setLayoutParams(param);

        // Sport options go 3 on row 0 and the rest on row 1; i = 3 gives row 1, column 0.
        for (int i = 0; i < sportsList.size(); i++) {
            if (i < 3) {
                j = 0;
                index = i;
            } else if (i >= 3) {
                j = 1;
                index = i - 3;
            }
            frameLayout_sport.addView(createOneHexagon(j, index, sportsList.get(i)));
        }
        //设置sport
        RelativeLayout.LayoutParams param1 = (RelativeLayout.LayoutParams) frameLayout_sport.getLayoutParams();
        param1.leftMargin = (width - Utility.dip2px(this, 35)) / 8 + Utility.dip2px(this, 10);
        frameLayout_sport.setLayoutParams(param1);

        // Rate and call options each sit on a single row; the rate frame keeps the margin from its
        // layout.
        for (int i = 0; i < sportsRateList.size(); i++) {
            frameLayout_rate.addView(createOneHexagon(0, i, sportsRateList.get(i)));
        }
        for (int i = 0; i < callList.size(); i++) {
            frameLayout_call.addView(createOneHexagon(0, i, callList.get(i)));
        }
        //设置call
        RelativeLayout.LayoutParams param2 = (RelativeLayout.LayoutParams) frameLayout_call.getLayoutParams();
        // The call frame is shifted by one full item width plus 10dp instead of half.
        param2.leftMargin = (width - Utility.dip2px(this, 35)) / 4 + Utility.dip2px(this, 10);
        frameLayout_call.setLayoutParams(param2);

        // Listeners are attached here, before the server data arrives; onClick returns early until
        // healthBean has been loaded.
        setListener();
    }

    /**
     * 加载数据
     */
    public void loadData() {
        // The loading dialog is dismissed in the callback whether the request succeeds or not.
        vLoadingDialog.show();
        RequestParams params = new RequestParams();
        params.setAction("60042");
        params.setSecretString("60042");
        // A missing user id is sent as "-1" instead of being left unset.
        if(Utility.isNotNullOrEmpty(sId)){
            params.setUser_id(sId);
        }else{
            params.setUser_id("-1");
        }
        BodyMeasureApi.loadBodyHealth(params, new KJSONObjectDelegate() {
            @Override
            public void onDone(boolean done, int status, String msg, KJSONObject data) {
                vLoadingDialog.dismiss();
                // Only a successful response with data replaces healthBean; otherwise it stays
                // null and the icon, agreement and commit clicks do nothing.
                if(done&&data!=null){
                    healthBean= (MBodyHealthBean) GsonUtils.fromJsontoBean(data.toString(),MBodyHealthBean.class);
                    setData();
                }
            }
        });
    }

    /**
     * 配置数据
     */
    public void setData() {

        // Clears every sick check, including the one preselected in initData, and repaints each
        // hexagon so only the diseases from the record end up highlighted.
        for(int i=0;i<sickList.size();i++){
            sickList.get(i).setCheck(false);
            setDataToHexagon((TextView)frameLayout_sick.getChildAt(i),sickList.get(i));
        }

        MBodyHealthRecordBean record = healthBean.getRecord();
        if(Utility.isNotNullOrEmpty(record.getName())){
            edt_name.setText(record.getName());
        }
        // "man" and "woman" map to the two radio buttons; any other value leaves checkId
        // unchanged.
        if(Utility.isNotNullOrEmpty(record.getGender())){
            if("man".equals(record.getGender())){
                checkId=R.id.radioButton_sex;
            }else if("woman".equals(record.getGender())){
                checkId=R.id.radioButton_sex1;
            }
        }
        radioGroup_sex.check(checkId);
        // In read-only mode a listener forces the group back to checkId on every change, so the
        // shown sex cannot be altered.
        if (Utility.isNotNullOrEmpty(activity) && activity.equals(HealthActivity.class.toString())) {
            radioGroup_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    radioGroup_sex.check(checkId);
                }
            });
        }

        if(Utility.isNotNullOrEmpty(record.getMobile())){
            edt_mobile.setText(record.getMobile());
        }
        if (!TextUtils.isEmpty(record.getCtime())) {
            edt_time.setText(record.getCtime());
        }

        if(Utility.isNotNullOrEmpty(record.getFirst_trainer())){
            edt_coach.setText(record.getFirst_trainer());
        }
        // Each stored entry is matched by name against the sick options; a match checks and
        // repaints that hexagon, and an unmatched entry is put in the other-disease field. Several
        // unmatched entries overwrite each other, leaving only the last.
        if(record.getMedical_care()!=null){
            for(int i=0;i<record.getMedical_care().length;i++){
                String person=record.getMedical_care()[i];
                boolean isOther=true;

                for(int j=0;j<sickList.size();j++){
                    if(person.equals(sickList.get(j).getName())){
                        sickList.get(j).setCheck(true);
                        setDataToHexagon((TextView)frameLayout_sick.getChildAt(j),sickList.get(j));
                        isOther=false;
                    }
                }
                if(isOther){
                    edt_othersick.setText(person);
                }
            }
        }
        //------------------------------------------------------------
        if(Utility.isNotNullOrEmpty(record.getExercise_time())){
            // The stored value is 1-based, so "2" selects list index 1; saveData writes index + 1
            // back, keeping the two in step.
            int time=Integer.parseInt(record.getExercise_time());
            setSingleCheck(frameLayout_sport, time - 1,sportsList);
        }
        if(Utility.isNotNullOrEmpty(record.getExercise_freq())){
            int time=Integer.parseInt(record.getExercise_freq());
            setSingleCheck(frameLayout_rate,time-1,sportsRateList);
        }
        // "yes" selects call option 0; any other non-empty value selects option 1.
        if(Utility.isNotNullOrEmpty(record.getHas_personal())){
            int index=0;
            if("yes".equals(record.getHas_personal())){
                index=0;
            }else{
                index=1;
            }
            setSingleCheck(frameLayout_call,index,callList);
        }

        // A non-empty value other than "yes" unchecks the box; an empty value leaves it as it was.
        if(Utility.isNotNullOrEmpty(record.getAgreement())){
            if("yes".equals(record.getAgreement())){
                checkBox_agree.setChecked(true);
            }else{
                checkBox_agree.setChecked(false);
            }
        }

    }

    /**
     * Read-only mode hides the dropdown icons, commit button and agreement, and makes the text
     * fields non-focusable; edit mode attaches this activity as the click listener and gives every
     * hexagon its own toggle handler.
     */
    public void setListener(){
        //特殊处理，状态为详情
        if (Utility.isNotNullOrEmpty(activity) && activity.equals(HealthActivity.class.toString())) {
            iv_coach.setVisibility(View.GONE);
            iv_hobby.setVisibility(View.GONE);

            btn_commit.setVisibility(View.GONE);
            checkBox_agree.setVisibility(View.GONE);
            tv_agreement.setVisibility(View.GONE);

            radioGroup_sex.check(0);
            edt_coach.setFocusable(false);
            edt_othersick.setFocusable(false);
            edt_time.setFocusable(false);
            edt_time.setHint("");
            edt_mobile.setFocusable(false);
            edt_name.setFocusable(false);
        } else {
            tv_agreement.setOnClickListener(this);
            iv_hobby.setOnClickListener(this);
            iv_coach.setOnClickListener(this);
            btn_commit.setOnClickListener(this);

            // Each hexagon's tag is set to the bean at the same index, so the handler can recover
            // its option from the view alone.
            for (int i = 0; i < frameLayout_sick.getChildCount(); i++) {
                TextView textView = (TextView) frameLayout_sick.getChildAt(i);
                textView.setTag(sickList.get(i));
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChooseItemBean bean = (ChooseItemBean) v.getTag();
                        // Sick options are multi-select with option 0 exclusive: checking option 0
                        // clears every other choice through setSingleCheck, and checking any other
                        // option clears option 0. A checked option can be unchecked again.
                        if (bean.getTname().equals("sick")) {
                            if (bean.isCheck()) {
                                bean.setCheck(false);
                            } else {
                                bean.setCheck(true);
                               if(bean.getId()==0){
                                   setSingleCheck(frameLayout_sick,0,sickList);
                               }else{
                                   sickList.get(0).setCheck(false);
                                   setDataToHexagon((TextView)frameLayout_sick.getChildAt(0), sickList.get(0));
                               }
                            }
                            setDataToHexagon((TextView) v, bean);
                        }
                    }
                });
            }

            // Sport, rate and call are single choice: clicking an unchecked option makes it the
            // only one checked, and clicking the checked one does nothing, so a selection cannot
            // be cleared.
            for (int i = 0; i < frameLayout_sport.getChildCount(); i++) {
                TextView textView = (TextView) frameLayout_sport.getChildAt(i);
                textView.setTag(sportsList.get(i));
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChooseItemBean bean = (ChooseItemBean) v.getTag();
                        if (bean.getTname().equals("sport")) {
                            if (!bean.isCheck()) {
                                setSingleCheck(frameLayout_sport, bean.getId(),sportsList);
                            }
                        }
                    }
                });
            }

            for (int i = 0; i < frameLayout_rate.getChildCount(); i++) {
                TextView textView = (TextView) frameLayout_rate.getChildAt(i);
                textView.setTag(sportsRateList.get(i));
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChooseItemBean bean = (ChooseItemBean) v.getTag();
                        if (bean.getTname().equals("rate")) {
                            if (!bean.isCheck()) {
                                setSingleCheck(frameLayout_rate, bean.getId(),sportsRateList);
                            }
                        }
                    }
                });
            }

            for (int i = 0; i < frameLayout_call.getChildCount(); i++) {
                TextView textView = (TextView) frameLayout_call.getChildAt(i);
                textView.setTag(callList.get(i));
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ChooseItemBean bean = (ChooseItemBean) v.getTag();
                        if (bean.getTname().equals("call")) {
                            if (!bean.isCheck()) {
                                setSingleCheck(frameLayout_call, bean.getId(),callList);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Returns false and shows a tip at the first empty required field or an unchecked agreement,
     * in the order name, mobile, time, coach, agreement; the record is written only when every
     * check passes. healthBean must already be loaded.
     */
    public boolean saveData() {
        boolean flag = true;
        MBodyHealthRecordBean record = healthBean.getRecord();
        if(!Utility.isNotNullOrEmpty(edt_name.getText().toString())){
            Prompt.showTips(this,"姓名不能为空");
            flag=false;
        }else if(!Utility.isNotNullOrEmpty(edt_mobile.getText().toString())){
            Prompt.showTips(this,"联系电话不能为空");
            flag=false;
        }else if(TextUtils.isEmpty(edt_time.getText().toString())){
            Prompt.showTips(this,"体测时间不能为空");
            flag=false;
        }else if(!Utility.isNotNullOrEmpty(edt_coach.getText().toString())){
            Prompt.showTips(this,"您的责任教练不能为空");
            flag=false;
        }else if(!checkBox_agree.isChecked()){
            Prompt.showTips(this,"请同意相关协议");
            flag=false;
        }else{
            record.setName(edt_name.getText().toString());
            // Any state other than the first radio button, including no selection, is saved as
            // "woman".
            if(radioGroup_sex.getCheckedRadioButtonId()==R.id.radioButton_sex){
                record.setGender("man");
            }else{
                record.setGender("woman");
            }
            record.setMobile(edt_mobile.getText().toString());

            record.setCdate(edt_time.getText().toString());

            // Joins checked disease names and the other-disease text with commas, trims one
            // trailing comma and splits. For example checked "A" and "B" plus other "C" gives
            // "A,B,C," then "A,B,C" then [A, B, C]; with nothing selected, splitting the empty
            // string yields one empty element.
            StringBuffer sickText=new StringBuffer();
            for(int i=0;i<sickList.size();i++){
                if(sickList.get(i).isCheck()){
                    sickText.append(sickList.get(i).getName()+",");
                }
            }
            if(Utility.isNotNullOrEmpty(edt_othersick.getText().toString())){
                sickText.append(edt_othersick.getText().toString()+",");
            }
            String sickStr=sickText.toString();
            // 去掉末尾的逗号
            if(sickStr.endsWith(",")){
                sickStr=sickStr.substring(0,sickStr.length()-1);
            }
            String[] sicks=sickStr.split(",");
            record.setMedical_care(sicks);

            // The 1-based index of the checked option is stored as text; if none is checked the
            // record keeps its previous value.
            for (int i = 0; i < sportsList.size(); i++) {
                if (sportsList.get(i).isCheck()) {
                    record.setExercise_time(""+(i+1));
                }
            }
            for (int i = 0; i < sportsRateList.size(); i++) {
                if (sportsRateList.get(i).isCheck()) {
                    record.setExercise_freq(""+(i+1));
                }
            }
            // Call option 0 is saved as "yes" and option 1 as "no", the reverse of the mapping in
            // setData.
            for (int i = 0; i < callList.size(); i++) {
                if (callList.get(i).isCheck()) {
                    switch (i){
                        case 0:
                            record.setHas_personal("yes");
                            break;
                        case 1:
                            record.setHas_personal("no");
                            break;
                    }
                }
            }

        }
        return flag;
    }

    /**
     * Sends the whole healthBean, with the record filled in by saveData, as action "60043".
     */
    public void uploadData(){
        vLoadingDialog.show();
        RequestParams params = new RequestParams();
        params.setAction("60043");
        params.setSecretString("60043");
        params.setUser_id(sId);
        BodyMeasureApi.uploadBodyHealth(params, healthBean, new KJSONObjectDelegate() {
            @Override
            public void onDone(boolean done, int status, String msg, KJSONObject data) {
                vLoadingDialog.dismiss();
                // The server message is shown for any response with data, and the screen closes
                // only when its status is "ok".
                if(done&&data!=null){
                    String state=data.getString("status");
                    Prompt.showTips(MeasureBodyHealth.this, data.getString("msg"));
                    if("ok".equals(state)){
                        finish();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every case below reads healthBean, so clicks are ignored until loadData has succeeded.
        if (healthBean == null) {
            return;
        }
        switch (v.getId()) {

            case R.id.imageView_hobby_bodyhealth:
                // Each name in the hobby list is wrapped in a CoachBaseBean so the grid popup can
                // show it.
                if(healthBean.getIlike_list()!=null){
                    List<CoachBaseBean> hobList=new ArrayList<>();
                    for(int i=0;i<healthBean.getIlike_list().length;i++){
                        CoachBaseBean bean=new CoachBaseBean();
                        bean.setName(healthBean.getIlike_list()[i]);
                        hobList.add(bean);
                    }
                    GridPopwindow popwindow = new GridPopwindow(this,"hobby");
                    View popupView = popwindow.getContentView();
                    popwindow.setData(hobList);
                    popwindow.showAsDropDown(iv_hobby);

                    popwindow.setCallBackListener(new ItemCallBackInterface() {
                        @Override
                        public void callback(String type, int position, Object data) {
                            // The hobby popup returns a list of chosen beans; their names are
                            // stored in the record and shown without brackets, since
                            // Arrays.toString gives "[a, b]" and the substring keeps "a, b".
                            List<CoachBaseBean> beans= (List<CoachBaseBean>) data;
                            String[] names=new String[beans.size()];
                            for(int i=0;i<beans.size();i++){
                                names[i]=beans.get(i).getName();
                            }
                            healthBean.getRecord().setIlike(names);
                            String ilike=Arrays.toString(names);
                            edt_time.setText(ilike.substring(1,ilike.length()-1));
                        }
                    });

                    // Measuring with 0, 0 (an unspecified spec) gives the popup's natural height
                    // before it is laid out.
                    int[] loc=new int[2];
                    int[] measHeight=new int[2];
                    iv_hobby.getLocationOnScreen(loc);
                    popupView.measure(0, 0);
                    measHeight[1]=popupView.getMeasuredHeight();

                    int screenHeight=Utility.initScreenSize(this)[1];
                    // Checks whether the popup, drawn below the icon with a 50dp margin, runs past
                    // the screen bottom. For example a 1920px screen, icon top 1500, popup 500 and
                    // 150px margin gives bottom 2150 and bottomHeight -230, so the view scrolls to
                    // y = 230 + 60dp.
                    int bottom=loc[1]+measHeight[1]+ Utility.dip2px(this,50);
                    int bottomHeight=screenHeight-bottom;
                    if(bottomHeight<=0){
                        scrollView.smoothScrollTo(0,-bottomHeight+ Utility.dip2px(this,60));
                    }
                }

                break;
            case R.id.imageView_coach_bodyhealth:
                // The coach popup returns a single CoachBaseBean, whose name fills both the coach
                // field and the record's first trainer; it uses the same overflow scrolling as the
                // hobby popup.
                GridPopwindow popwindow = new GridPopwindow(this,"fitness");
                popwindow.setData(healthBean
                        .getTrainer_list());
                popwindow.showAsDropDown(iv_coach);

                popwindow.setCallBackListener(new ItemCallBackInterface() {
                    @Override
                    public void callback(String type, int position, Object data) {
                        CoachBaseBean bean= (CoachBaseBean) data;
                        edt_coach.setText(bean.getName());
                        healthBean.getRecord().setFirst_trainer(bean.getName());
                    }
                });

                int[] loc=new int[2];
                int[] measHeight=new int[2];
                iv_coach.getLocationOnScreen(loc);
                popwindow.getContentView().measure(0, 0);
                measHeight[1]=popwindow.getContentView().getMeasuredHeight();

                int screenHeight=Utility.initScreenSize(this)[1];
                int bottom=loc[1]+measHeight[1]+ Utility.dip2px(this,50);
                int bottomHeight=screenHeight-bottom;
                if(bottomHeight<=0){
                    scrollView.smoothScrollTo(0,-bottomHeight+ Utility.dip2px(this,60));
                }

                break;
            case R.id.textview_agreement_bodyhealth:
                // Protocol paragraphs are joined with a blank line between each and shown in a
                // popup under the title bar; nothing opens when the protocol is null.
                StringBuffer sb=new StringBuffer();
                if(healthBean.getProtocol()!=null){
                    for(int i=0;i<healthBean.getProtocol().length;i++){
                        sb.append(healthBean.getProtocol()[i]+"\n\n");
                    }

                    ShowMessagePopupWindow pop = new ShowMessagePopupWindow(this,
                            sb.toString());
                    pop.showAsDropDown(vTitleBar);
                }
                break;
            case R.id.button_commit_bodyhealth:
                if(saveData()){
                    uploadData();
                }
                break;
        }
    }

    /**
     * 创建六边形 level 行（0,1,2） index 列
     */
    public TextView createOneHexagon(int level, int index, ChooseItemBean bean) {
        // Four hexagons plus 35dp of gaps fit across the screen; height keeps a 229:264 aspect.
        // For example a 1080px screen where 35dp is 105px gives width 243 and height 243 * 264 /
        // 229 = 280.
        int itemWidth = (width - Utility.dip2px(this, 35)) / 4;
        int itemHeight = itemWidth * 264 / 229;

        // 1 - sqrt(3)/6 is about 0.711, so with height 280 the vertical step between rows is about
        // 199px plus 8dp, which lets the rows interlock.
        double temp = 1.0 - Math.sqrt(3) / 6.0;
        double bottomTopHeight = temp * itemHeight;

        TextView tv_hexagon = new TextView(this);
        tv_hexagon.setGravity(Gravity.CENTER);
        tv_hexagon.setTextSize(14);
        tv_hexagon.setTextColor(getResources().getColor(R.color.new_basecolor_textcolor));
        tv_hexagon.setText(bean.getName());
        tv_hexagon.setTag(bean);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                itemWidth, itemHeight);
        switch (level) {
            case 0:
                // Row 0 starts at the left edge and steps by one width plus 5dp per column; index
                // 0 yields 0 in either branch.
                if (index == 0) {
                    lp.leftMargin = itemWidth * index;
                } else {
                    lp.leftMargin = (itemWidth + Utility.dip2px(this, 5)) * index;
                }
                lp.topMargin = 0;
                break;
            case 1:
                // Row 1 is shifted right by half a width plus 3dp so each hexagon sits between two
                // of the row above.
                lp.leftMargin = (itemWidth + Utility.dip2px(this, 5)) * index + itemWidth / 2 +Utility.dip2px(this,3);
                lp.topMargin = (int) ((bottomTopHeight + Utility.dip2px(this, 8)) * level);
                break;
            case 2:
                // Row 2 uses row 0's columns, two vertical steps down.
                lp.leftMargin = (itemWidth + Utility.dip2px(this, 5)) * index;
                lp.topMargin = (int) ((bottomTopHeight + Utility.dip2px(this, 8)) * level);
                break;
        }
        tv_hexagon.setLayoutParams(lp);

        // Checked options get the highlighted background and white text; unchecked ones get a grey
        // background in read-only mode and a white one otherwise.
        if (bean.isCheck()) {
            tv_hexagon.setBackgroundResource(R.mipmap.lemoncoach_hexagon_huang);
            tv_hexagon.setTextColor(getResources().getColor(R.color.white));
        }else{
            if (Utility.isNotNullOrEmpty(activity) && activity.equals(HealthActivity.class.toString())) {
                tv_hexagon.setBackgroundResource(R.mipmap.lemoncoach_hexagon_hui);
            } else {
                tv_hexagon.setBackgroundResource(R.mipmap.lemoncoach_hexagon_bai);
            }
        }

        return tv_hexagon;
    }

    /**
     * 设置六边形样式
     */
    private void setDataToHexagon(TextView textView, ChooseItemBean bean) {
        // Repaints an existing hexagon from its bean; unlike createOneHexagon it also resets the
        // text colour when unchecked, so a previously checked view returns to normal text.
        if (bean.isCheck()) {
            textView.setBackgroundResource(R.mipmap.lemoncoach_hexagon_huang);
            textView.setTextColor(getResources().getColor(R.color.white));
        }else{
            textView.setTextColor(getResources().getColor(R.color.new_basecolor_textcolor));
            if (Utility.isNotNullOrEmpty(activity) && activity.equals(HealthActivity.class.toString())) {
                textView.setBackgroundResource(R.mipmap.lemoncoach_hexagon_hui);
            } else {
                textView.setBackgroundResource(R.mipmap.lemoncoach_hexagon_bai);
            }
        }
    }

    /**
     * Makes id the only checked bean, then repaints every child from the bean at the same index;
     * id must be a valid index into beans, and the frame must have no more children than the list.
     */
    private void setSingleCheck(FrameLayout frameLayout,int id,List<ChooseItemBean> beans){
        for(int i=0;i<beans.size();i++){
            beans.get(i).setCheck(false);
        }
        beans.get(id).setCheck(true);
        for(int i=0;i<frameLayout.getChildCount();i++){
            setDataToHexagon((TextView)frameLayout.getChildAt(i),beans.get(i));
        }
    }

    /**
     * ButterKnife binds the title bar's left icon to this handler, which closes the screen.
     */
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
}

/*
 * Shows and edits a posture check form for one user. initView finds the list, the commit button
 * and a separately inflated header, reads the sid and activity intent extras, then calls
 * setListener and loadData. loadData requests the form, parses the reply into postureBean, and
 * setData fills the list and header from it. Pressing commit runs saveData, which copies the two
 * header fields into postureBean; uploadData then sends it and closes the screen when the server
 * answers with status "ok". When the screen is opened from HealthActivity, the commit button is
 * hidden and both fields start non-focusable.
 */
package cn.allenex.android.sports.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.adapter.PostureListAdapter;
import cn.allenex.android.sports.bean.MPostureBean;
import cn.allenex.android.sports.bean.MPostureItemBean;
import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.request.KJSONObject;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.request.api.BodyMeasureApi;
import cn.allenex.android.sports.utils.GsonUtils;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.widget.Prompt;

import java.util.List;

/**
 * 体态检测
 */
public class MeasurePostureActivity extends BaseActivity implements View.OnClickListener{
    private TextView tv_headtitle,tv_subtitle;
    private EditText edt_date,edt_coach;
    private ListView listview;
    private Button btn_commit;
    private PostureListAdapter adapter;
    /**
     * Inflated with no parent and attached to the list only in setData, so its child views can be
     * found before the data arrives.
     */
    private RelativeLayout headerView;
    private String[] strArray;
    // 获取传递参数
    private String sid, activity = "";

    private CustomLoadingDialog vLoadingDialog;
    /**
     * Null until loadData succeeds; onClick checks it, so commits before then are ignored, while
     * setData and saveData assume it is set.
     */
    private MPostureBean postureBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lemoncoach_measure_posture);
    }

    @Override
    public void initView() {
        vLoadingDialog = new CustomLoadingDialog(MeasurePostureActivity.this);


        btn_commit = (Button) findViewById(R.id.button_commit_posture);
        listview = (ListView) findViewById(R.id.listView_posture);
        headerView = (RelativeLayout)LayoutInflater.from(this).inflate(R.layout.view_header_listview_posture,null);

        edt_date = (EditText)headerView.findViewById(R.id.editText_date_posture);
        edt_coach = (EditText)headerView.findViewById(R.id.editText_coach_posture);
        tv_headtitle = (TextView)headerView.findViewById(R.id.textView_headtitle_posture);
        tv_subtitle = (TextView)headerView.findViewById(R.id.textView_subtitle_posture);

        sid = getIntent().getStringExtra("sid");
        activity = getIntent().getStringExtra("activity");

        // setListener runs before loadData, so the focus settings setData makes when the reply
        // arrives override the non-focusable state set here.
        setListener();
        loadData();
    }

    @Override
    public void initEvent() {

    }

    public void loadData() {
        vLoadingDialog.show();

        RequestParams params = new RequestParams();
        params.setAction("60046");
        params.setSecretString("60046");
        // A missing or empty sid is sent as user id "-1".
        if(Utility.isNotNullOrEmpty(sid))
            params.setUser_id(sid);
        else
            params.setUser_id("-1");

        BodyMeasureApi.loadPostureData(params, new KJSONObjectDelegate() {
            @Override
            public void onDone(boolean isSuccess, int statusCode, String str, KJSONObject jsonObject) {

                vLoadingDialog.dismiss();
                // On failure or an empty reply only the dialog is dismissed; postureBean keeps its
                // previous value.
                if (isSuccess && jsonObject != null) {

                    // 解析JSON 设置视图
                    postureBean = (MPostureBean) GsonUtils.fromJsontoBean(jsonObject.toString(),MPostureBean.class);
                    setData();

                }
            }
        });

    }

    public void setData(){
        // Called after each successful load; the header is added before setAdapter so it sits
        // above the posture items.
        listview.addHeaderView(headerView);

        adapter = new PostureListAdapter(MeasurePostureActivity.this,postureBean.getList(),activity);
        listview.setAdapter(adapter);
        tv_headtitle.setText(postureBean.getHead_title());
        StringBuffer sb = new StringBuffer();
        // Each head_body entry becomes a bullet on its own line, e.g. {"a","b"} gives "·  a\n·
        // b\n".
        for(int i=0;i<postureBean.getHead_body().length;i++){
            sb.append("·  "+postureBean.getHead_body()[i]+"\n");
        }
        tv_subtitle.setText(sb.toString());

        // The first text_area item feeds the date field and the second the coach field. A visible
        // item makes its field focusable and requests focus; otherwise the field is made
        // non-focusable. When both items are visible, the coach field ends up with focus.
        List<MPostureItemBean> text_areaList = postureBean.getText_area();
        if(text_areaList.size()>0){
            edt_date.setText(text_areaList.get(0).getValue());
            if(text_areaList.get(0).isVisible()) {
                edt_date.setFocusable(true);
                edt_date.setFocusableInTouchMode(true);
                edt_date.requestFocus();
            }else
                edt_date.setFocusable(false);
        }
        if(text_areaList.size()>1){
            edt_coach.setText(text_areaList.get(1).getValue());
            if(text_areaList.get(1).isVisible()) {
                edt_coach.setFocusable(true);
                edt_coach.setFocusableInTouchMode(true);
                edt_coach.requestFocus();
            }else
                edt_coach.setFocusable(false);
        }

    }

    public void setListener(){
        if(Utility.isNotNullOrEmpty(activity) && activity.equals(HealthActivity.class.toString())){
            btn_commit.setVisibility(View.GONE);
            edt_coach.setFocusable(false);            edt_date.setFocusable(false);
        }else {
            btn_commit.setOnClickListener(this);
        }
    }

    public void uploadData(){

        vLoadingDialog.show();

        RequestParams params = new RequestParams();
        params.setAction("60047");
        params.setSecretString("60047");
        if(Utility.isNotNullOrEmpty(sid))
            params.setUser_id(sid);
        else
            params.setUser_id("-1");

        BodyMeasureApi.uploadPostureData(params, postureBean, new KJSONObjectDelegate() {
            @Override
            public void onDone(boolean isSuccess, int statusCode, String str, KJSONObject jsonObject) {
                vLoadingDialog.dismiss();
                if (isSuccess && jsonObject != null) {
                    // The server's msg is shown whatever the status; only status "ok" closes the
                    // screen.
                    Prompt.showTips(MeasurePostureActivity.this,jsonObject.getString("msg"));
                    if("ok".equals(jsonObject.getString("status"))){
                        finish();
                    }
                }
            }
        });
    }

    public void saveData(){
        // 放入List
        try{
            postureBean.getText_area().get(0).setValue(edt_date.getText().toString());
            postureBean.getText_area().get(1).setValue(edt_coach.getText().toString());
        }catch (Exception e){}

        uploadData();

    }

    @Override
    public void onClick(View view) {
        if (postureBean == null) {
            return;
        }
        switch (view.getId()){
            case R.id.button_commit_posture:
                saveData();
                break;
        }

    }

    /**
     * Reached through the generated binding, which attaches a debounced listener to the title
     * bar's back icon.
     */
    @OnClick({R.id.custom_title_bar_left_icon})
    public void OnClickView(View view){
        switch (view.getId()){
            case R.id.custom_title_bar_left_icon:
                finish();
                break;
        }
    }
}

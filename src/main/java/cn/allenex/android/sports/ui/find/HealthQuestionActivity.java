/*
 * Shows a health questionnaire fetched from the server and submits the answers. initView finds the
 * list and the submit button, attaches the click listener and starts loadData. loadData's callback
 * parses the response into questionModel and calls setData to fill the title, button text,
 * optional tips header and list adapter. Pressing submit runs handlePaper, which turns the options
 * marked checked into resultMap entries keyed by each question's post key. It then runs
 * uploadData, which either points the user to the first unanswered question or uploads the answers
 * and, on a success code, returns a result and closes.
 */
package cn.allenex.android.sports.ui.find;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.adapter.HealthQuestionAdapter;
import cn.allenex.android.sports.bean.HQItemBean;
import cn.allenex.android.sports.bean.HQOptionBean;
import cn.allenex.android.sports.bean.HQOptionValueBean;
import cn.allenex.android.sports.http.api.ServiceAction;
import cn.allenex.android.sports.request.KJSONObject;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.request.api.HealthQuestionApi;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.utils.GsonUtils;
import cn.allenex.android.sports.utils.LogUtil;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.widget.Prompt;
import cn.allenex.android.sports.widget.TitleBarLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * @extends: BaseActivity
 * @description: 健康问卷
 */
public class HealthQuestionActivity extends BaseActivity implements View.OnClickListener {
    private ListView listView;

    private Button btn_submit;
    private HQItemBean questionModel;

    /**
     * Filled by HealthQuestionActivity_ViewBinding, unlike listView and btn_submit, which initView
     * looks up by hand.
     */
    @BindView(R.id.custom_title_bar)
    TitleBarLayout vTitleBar;

    /**
     * Maps a question's post key to the value of its checked option. It is kept between submits,
     * and handlePaper only adds or replaces entries.
     */
    private Map<String, String> resultMap = new HashMap<>();

    /**
     * Holds one post key per question in list order, so index i is also the question's index in
     * questionModel's item list. It stays null until handlePaper has run on a loaded questionnaire
     * that has questions.
     */
    private String keyArray[];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_question);
    }

    @Override
    public void initView() {
        listView = (ListView) findViewById(R.id.listview_new_healthquestion);
        btn_submit = (Button) findViewById(R.id.button_submit_healthquestion);

        setListener();
        loadData();
    }

    @Override
    public void initEvent() {

    }

    public void setListener() {
        btn_submit.setOnClickListener(this);
    }

    public void loadData() {

        HealthQuestionApi.getHealthQuestion(new KJSONObjectDelegate() {
            @Override
            public void onDone(boolean succeed, int code, String msg, KJSONObject jsonObject) {

                // On failure or an empty body, nothing is shown and questionModel keeps its
                // current value, which is null before the first successful load.
                if (succeed && jsonObject != null) {
                    questionModel = (HQItemBean) GsonUtils.fromJsontoBean(jsonObject.toString(), HQItemBean.class);
                    LogUtil.e("问题", questionModel.toString());
                    setData();
                }
            }
        });
    }

    public void setData() {
        if (questionModel != null) {
            //设置标题
            UIHelper.setCenterTitleText(vTitleBar,questionModel.getTitle());

            //底部按钮名称
            btn_submit.setText(questionModel.getButton_title());

            // The tips header is added only when there is tips text, and before setAdapter, the
            // order ListView needs on older platform versions.
            if (Utility.isNotNullOrEmpty(questionModel.getTips())) {
                View view = LayoutInflater.from(this).inflate(R.layout.view_header_healthquestion, null);
                TextView textView_tips = (TextView) view.findViewById(R.id.textView_tips_header_healthquestion);
                textView_tips.setText(questionModel.getTips());
                listView.addHeaderView(view);
            }

            if (questionModel.getItem() != null) {
                HealthQuestionAdapter adapter = new HealthQuestionAdapter(this, questionModel.getItem());
                listView.setAdapter(adapter);
            }
        }
    }

    public void uploadData() {
        boolean success = true;
        // keyArray is null when no questionnaire has loaded or it had no questions, so a submit
        // then does nothing.
        if (keyArray == null) {
            return;
        }

        for (int i = 0; i < keyArray.length; i++) {
            String result = resultMap.get(keyArray[i]);
            if (!Utility.isNotNullOrEmpty(result)) {
                // Stops at the first question without an answer. For example, with keys for three
                // questions and only the second unanswered, the prompt uses the second item's
                // title with spaces removed, and nothing is uploaded.
                Prompt.showTips(HealthQuestionActivity.this, "请选择" + ((HQOptionBean) questionModel.getItem().get(i)).getTitle().replace(" ", ""));
                success = false;
                break;
            }
        }

        if (success) {
            HealthQuestionApi.uploadQuestion("60062", resultMap, keyArray, new KJSONObjectDelegate() {
                @Override
                public void onDone(boolean succeed, int code, String msg, KJSONObject jsonObject) {
                    // The server message is shown whatever the outcome. Only the success code sets
                    // the result and finishes; otherwise the user stays on the form.
                    Prompt.showTips(HealthQuestionActivity.this, msg);
                    if (ServiceAction.RESPONSE_SUCCESS_CODE == code) {
                        setResult(AppConfig.RESULT_HEALTHREQUESTION_CODE);
                        finish();
                    }
                }
            });
        }
    }

    public void handlePaper() {
        if (questionModel == null || questionModel.getItem() == null || questionModel.getItem().size() == 0) {
            return;
        }
        keyArray = new String[questionModel.getItem().size()];
        for (int i = 0; i < questionModel.getItem().size(); i++) {
            HQOptionBean questionItemModel = (HQOptionBean) questionModel.getItem().get(i);
            String postKey = questionItemModel.getPost_key();
            keyArray[i] = postKey;
            // Only the first checked option is taken for each question; a question with none
            // checked adds no entry here.
            for (int j = 0; j < questionItemModel.getOption().size(); j++) {
                HQOptionValueBean questionChoice = (HQOptionValueBean) questionItemModel.getOption().get(j);
                if (questionChoice.isChecked()) {
                    resultMap.put(postKey, questionChoice.getValue());
                    break;
                }
            }
        }
    }

    @OnClick({R.id.custom_title_bar_left_icon})
    public void OnClickView(View v) {
        switch (v.getId()) {
            case R.id.custom_title_bar_left_icon:
                this.finish();
                break;
            default:

                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_submit_healthquestion:
                // handlePaper must run before uploadData so that keyArray and resultMap reflect
                // the current selections.
                handlePaper();
                uploadData();
                break;
        }
    }
}

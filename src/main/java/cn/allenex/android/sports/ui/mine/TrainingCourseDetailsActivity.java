/*
 * Shows one training course fetched from the server for the course id passed in the "targetId"
 * intent extra. initView hides the scroll content, shows a loading dialog and sends the request.
 * On success the JSON response replaces mTrainingCourseEntity, and handleRequestData fills the
 * header texts, the coach name and the three step cards. For the middle step, regroupData turns
 * its table cells into display strings and stores them, with the row and column labels, back on
 * the same entity. That entity is then handed to the custom table layout to draw. formatActionData
 * builds each cell's text, treating empty, "0" and "00" parts as absent.
 */
package cn.allenex.android.sports.ui.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.RequestParams;
import cn.allenex.android.sports.bean.TrainingCourseEntity;
import cn.allenex.android.sports.bean.health.ActionEntity;
import cn.allenex.android.sports.dialog.CustomLoadingDialog;
import cn.allenex.android.sports.request.KJSONObject;
import cn.allenex.android.sports.request.KJSONObjectDelegate;
import cn.allenex.android.sports.request.api.CourseOfTrainingApi;
import cn.allenex.android.sports.utils.GsonUtils;
import cn.allenex.android.sports.utils.Utility;
import cn.allenex.android.sports.views.table.CustomTrainingCourseLayout;

import com.google.gson.JsonObject;
import com.wangjie.shadowviewhelper.ShadowProperty;
import com.wangjie.shadowviewhelper.ShadowViewDrawable;

import java.util.ArrayList;
import java.util.List;

public class TrainingCourseDetailsActivity extends BaseActivity {

    @BindView(R.id.training_course_txt_date)
    TextView mTxtDate;

    @BindView(R.id.training_course_txt_time)
    TextView mTxtTime;

    @BindView(R.id.training_course_txt_coach)
    TextView mTxtCoach;

    @BindView(R.id.training_course_txt_duration)
    TextView mTxtDuration;

    @BindView(R.id.training_course_txt_class_period)
    TextView mTxtClassPeriod;

    @BindView(R.id.training_course_txt_class_period_hint)
    TextView mTxtClassPeriodHint;

    @BindView(R.id.training_course_txt_place)
    TextView mTxtPlace;

    @BindView(R.id.training_course_layout_base_info)
    RelativeLayout mLayoutBaseInfo;

    @BindView(R.id.training_course_warm_up_txt_title)
    TextView mWarmUpTxtTitle;

    @BindView(R.id.training_course_main_txt_title)
    TextView mMainTxtTitle;

    @BindView(R.id.training_course_stretch_txt_title)
    TextView mStretchTxtTitle;

    @BindView(R.id.training_course_warm_up_txt_index)
    TextView mWarmUpTxtIndex;

    @BindView(R.id.training_course_main_txt_index)
    TextView mMainTxtIndex;

    @BindView(R.id.training_course_stretch_txt_index)
    TextView mStretchTxtIndex;

    @BindView(R.id.training_course_layout_step_one)
    FrameLayout vLayoutStepOne;

    @BindView(R.id.training_course_layout_step_two)
    LinearLayout vLayoutStepTwo;

    @BindView(R.id.training_course_layout_step_three)
    FrameLayout vLayoutStepThree;

    @BindView(R.id.training_course_custom_layout)
    CustomTrainingCourseLayout mCustomTrainingCourse;

    @BindView(R.id.training_course_details_scroll_container)
    ScrollView mScrollContainer;

    /**
     * Starts as an empty entity and is replaced by the parsed response. regroupData later writes
     * its derived content, group, title and project fields into it before the table layout
     * receives it.
     */
    private TrainingCourseEntity mTrainingCourseEntity = new TrainingCourseEntity();

    private CustomLoadingDialog vLoadingDialog;
    /**
     * Sent as the course id of the request; it is null if the launching intent has no "targetId"
     * extra.
     */
    private String mTargetId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training_course_details);
    }

    @Override
    public void initView() {
        // The dialog must exist before requestTrainingData, which shows it at once.
        vLoadingDialog = new CustomLoadingDialog(this);
        mTargetId = getIntent().getStringExtra("targetId");
        // The content stays hidden until a successful response; on failure the screen keeps only
        // what lies outside the scroll container.
        mScrollContainer.setVisibility(View.GONE);
        requestTrainingData();
        setShadow(vLayoutStepOne);
        setShadow(vLayoutStepTwo);
        setShadow(vLayoutStepThree);
    }

    /**
     * Replaces the view's own background with a white drawable that casts a 2dp shadow on every
     * side with no vertical offset, in black at alpha 0x26. The view is also switched to a
     * software layer, so it is drawn off the hardware pipeline.
     */
    public void setShadow(View target) {
        ShadowProperty shadowProperty = new ShadowProperty()
                .setShadowColor(Color.parseColor("#26000000"))
                .setShadowDy(0)
                .setShadowRadius(Utility.dip2px(this, 2.0F))
                .setShadowSide(ShadowProperty.ALL);
        ShadowViewDrawable shadowViewDrawable = new ShadowViewDrawable(shadowProperty, Color.WHITE, 0, 0);
        ViewCompat.setBackground(target, shadowViewDrawable);
        ViewCompat.setLayerType(target, ViewCompat.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void initEvent() {

    }

    /**
     * Closes the screen when the title bar's left icon is tapped.
     */
    @OnClick({R.id.custom_title_bar_left_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.custom_title_bar_left_icon:
                finish();
                break;
        }
    }

    /**
     * Sends the course id with the fixed action and secret values. The callback closes the dialog
     * whatever the outcome. Only a successful result shows the content and parses the response;
     * otherwise nothing more happens and the content stays hidden.
     */
    public void requestTrainingData() {
        vLoadingDialog.show();
        RequestParams params = new RequestParams();
        params.setAction("60024");
        params.setSecretString("60024");
        params.setCourseId(mTargetId);
        CourseOfTrainingApi.getContentOfHistoryPlan(params, new KJSONObjectDelegate() {
            @Override
            public void onDone(boolean success, int code, String msg, KJSONObject response) {
                vLoadingDialog.dismiss();
                if (success) {
                    mScrollContainer.setVisibility(View.VISIBLE);
                    // The whole response string is mapped onto a new entity, which discards
                    // anything held by the earlier instance.
                    mTrainingCourseEntity = GsonUtils.toObject(response.toString(), TrainingCourseEntity.class);
                    handleRequestData();
                }
            }
        });
    }

    /**
     * Every section is guarded separately, so a response missing the subject, the trainer or the
     * plan still fills whatever parts are present. Empty strings leave the layout's default text
     * in place.
     */
    public void handleRequestData() {
        if (mTrainingCourseEntity != null) {
            TrainingCourseEntity.SubjectBean subjectBean = mTrainingCourseEntity.getSubject();
            if (subjectBean != null) {
                setTextValue(mTxtDate, subjectBean.getDate());
                setTextValue(mTxtTime, subjectBean.getTime());
                setTextValue(mTxtDuration, subjectBean.getAlltime());
                setTextValue(mTxtClassPeriod, subjectBean.getCount());
                setTextValue(mTxtPlace, subjectBean.getAddress());
                // When the count is empty, its label was not set above, so both the value and its
                // hint are hidden instead of showing a placeholder.
                if (TextUtils.isEmpty(subjectBean.getCount())) {
                    mTxtClassPeriod.setVisibility(View.GONE);
                    mTxtClassPeriodHint.setVisibility(View.GONE);
                }
            }

            TrainingCourseEntity.TrainerBean trainerBean = mTrainingCourseEntity.getTrainer();
            if (trainerBean != null) {
                setTextValue(mTxtCoach, trainerBean.getName());
            }

            if (mTrainingCourseEntity.getPlan() != null) {
                List<TrainingCourseEntity.SubjectsChildBean> subjectsChildBeanList = mTrainingCourseEntity.getPlan().getSubjects();
                // The step cards are filled only when the list has exactly three entries, taken as
                // warm-up at 0, main at 1 and stretch at 2. Any other size leaves all three cards
                // at their layout defaults.
                if (subjectsChildBeanList != null && subjectsChildBeanList.size() == 3) {
                    TrainingCourseEntity.SubjectsChildBean warmUp = subjectsChildBeanList.get(0);
                    if (warmUp != null) {
                        mWarmUpTxtTitle.setText(warmUp.getLabel());
                        mWarmUpTxtIndex.setText(warmUp.getIndex());
                        mWarmUpTxtIndex.setTypeface(Utility.getThinTypeFace(this));
                    }

                    TrainingCourseEntity.SubjectsChildBean stretch = subjectsChildBeanList.get(2);
                    if (stretch != null) {
                        mStretchTxtTitle.setText(stretch.getLabel());
                        mStretchTxtIndex.setText(stretch.getIndex());
                        mStretchTxtIndex.setTypeface(Utility.getThinTypeFace(this));
                    }

                    TrainingCourseEntity.SubjectsChildBean main = subjectsChildBeanList.get(1);
                    // The main card is filled only when it has table content, since regroupData
                    // dereferences it.
                    if (main != null && main.getContent() != null) {
                        mMainTxtIndex.setText(main.getIndex());
                        mMainTxtIndex.setTypeface(Utility.getThinTypeFace(this));
                        mMainTxtTitle.setText(main.getLabel());
                        // regroupData must run before setCourseEntity and loadSchedule, because it
                        // writes the content and label fields onto the entity that the layout then
                        // receives.
                        regroupData(main.getContent());
                        mCustomTrainingCourse.setScrollContainer(mScrollContainer);
                        mCustomTrainingCourse.setCourseEntity(mTrainingCourseEntity);
                        mCustomTrainingCourse.loadSchedule(this);
                        mCustomTrainingCourse.invalidate();
                    }
                }
            }
        }
    }

    /**
     * Builds one list of strings per row of row_data by parsing each JSON cell into an
     * ActionEntity and formatting it. For example, [[{a},{b}],[{c}]] becomes two rows holding two
     * and one strings. Content is replaced only when row_data is present, but the group, title and
     * project labels are copied in either case.
     */
    public void regroupData(TrainingCourseEntity.ContentBean tempContent) {
        List<List<String>> contentList = new ArrayList<>();
        List<List<JsonObject>> rowDataList = tempContent.getRow_data();
        if (null != rowDataList) {
            for (int i = 0; i < rowDataList.size(); i++) {
                List<String> tempDataList = new ArrayList<>();
                for (int j = 0; j < rowDataList.get(i).size(); j++) {
                    ActionEntity entity = GsonUtils.toObject(rowDataList.get(i).get(j).toString(), ActionEntity.class);

                    // A cell that parses to null is skipped, so a row can end up shorter than its
                    // column labels.
                    if (null != entity) {
                        tempDataList.add(formatActionData(entity));
                    }
                }

                // A row is added even when all of its cells were skipped, which keeps the row
                // count equal to row_data's size.
                contentList.add(tempDataList);
            }

            mTrainingCourseEntity.setContent(contentList);
        }

        mTrainingCourseEntity.setGroup(tempContent.getCol_labels());
        mTrainingCourseEntity.setTitle(tempContent.getCross_label());
        mTrainingCourseEntity.setProject(tempContent.getRow_labels());
    }

    /**
     * A null or empty value leaves the view's current text unchanged instead of clearing it.
     */
    public void setTextValue(TextView textView, String value) {
        if (!TextUtils.isEmpty(value)) {
            textView.setText(value);
        }
    }

    /**
     * Joins a count part, number plus number_unit, and a value part, value_int plus unit, or
     * value_int, "." and value_float plus unit when value_float is non-zero. The two parts are
     * joined with "/". For number "3" and number_unit "x": value_int "20", value_float "0", unit
     * "kg" gives "3x/20kg"; value_float "5" gives "3x/20.5kg". For number "0", value_int "0",
     * value_float "5" gives "0.5kg"; all three zero gives "".
     */
    public String formatActionData(ActionEntity entity) {
        if (isNotZero(entity.getNumber())) {
            if (isNotZero(entity.getValue_int())) {
                if (!isNotZero(entity.getValue_float())) {
                    return entity.getNumber() + entity.getNumber_unit() + "/" + entity.getValue_int() + entity.getValue_unit();
                } else {
                    return entity.getNumber() + entity.getNumber_unit() + "/" + entity.getValue_int() + "." + entity.getValue_float() + entity.getValue_unit();
                }
            } else {
                if (!isNotZero(entity.getValue_float())) {
                    return entity.getNumber() + entity.getNumber_unit();
                } else {
                    return entity.getNumber() + entity.getNumber_unit() + "/" + entity.getValue_int() + "." + entity.getValue_float() + entity.getValue_unit();
                }
            }
        } else {
            if (isNotZero(entity.getValue_int())) {
                if (!isNotZero(entity.getValue_float())) {
                    return entity.getValue_int() + entity.getValue_unit();
                } else {
                    return entity.getValue_int() + "." + entity.getValue_float() + entity.getValue_unit();
                }
            } else {
                if (!isNotZero(entity.getValue_float())) {
                    return "";
                } else {
                    return entity.getValue_int() + "." + entity.getValue_float() + entity.getValue_unit();
                }
            }
        }
    }

    /**
     * Treats null, empty, "0" and "00" as zero; any other text, such as "0.0" or "000", counts as
     * non-zero.
     */
    public boolean isNotZero(String str) {
        return !TextUtils.isEmpty(str) && !"0".equals(str) && !"00".equals(str);
    }
}

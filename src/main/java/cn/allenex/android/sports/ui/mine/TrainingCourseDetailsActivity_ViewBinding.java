/*
 * Connects TrainingCourseDetailsActivity's @BindView fields and its back-icon handler to the views
 * of an inflated layout. The constructor looks up each id in the source view, checks its type and
 * assigns it straight into the activity's fields. It also routes clicks on the title bar's left
 * icon to onViewClicked. unbind undoes all of this once, clearing every field and the click
 * listener so the activity stops referencing the views.
 */
package cn.allenex.android.sports.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.views.table.CustomTrainingCourseLayout;

/**
 * Generic over the activity type, so a subclass of the activity can reuse the same binding.
 */
public class TrainingCourseDetailsActivity_ViewBinding<T extends TrainingCourseDetailsActivity> implements Unbinder {
    /**
     * Held until unbind; null marks that the bindings have already been cleared.
     */
    protected T target;

    /**
     * Kept only so unbind can detach the click listener from the same view.
     */
    private View viewLeftIcon;

    /**
     * Runs on the UI thread because it reads the view hierarchy and writes view fields. A missing
     * id or a view of another type makes the lookup throw and names the field in the message.
     */
    @UiThread
    public TrainingCourseDetailsActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mTxtDate = Utils.findRequiredViewAsType(source, R.id.training_course_txt_date, "field 'mTxtDate'", TextView.class);
        target.mTxtTime = Utils.findRequiredViewAsType(source, R.id.training_course_txt_time, "field 'mTxtTime'", TextView.class);
        target.mTxtCoach = Utils.findRequiredViewAsType(source, R.id.training_course_txt_coach, "field 'mTxtCoach'", TextView.class);
        target.mTxtDuration = Utils.findRequiredViewAsType(source, R.id.training_course_txt_duration, "field 'mTxtDuration'", TextView.class);
        target.mTxtClassPeriod = Utils.findRequiredViewAsType(source, R.id.training_course_txt_class_period, "field 'mTxtClassPeriod'", TextView.class);
        target.mTxtClassPeriodHint = Utils.findRequiredViewAsType(source, R.id.training_course_txt_class_period_hint, "field 'mTxtClassPeriodHint'", TextView.class);
        target.mTxtPlace = Utils.findRequiredViewAsType(source, R.id.training_course_txt_place, "field 'mTxtPlace'", TextView.class);
        target.mLayoutBaseInfo = Utils.findRequiredViewAsType(source, R.id.training_course_layout_base_info, "field 'mLayoutBaseInfo'", RelativeLayout.class);
        target.mWarmUpTxtTitle = Utils.findRequiredViewAsType(source, R.id.training_course_warm_up_txt_title, "field 'mWarmUpTxtTitle'", TextView.class);
        target.mMainTxtTitle = Utils.findRequiredViewAsType(source, R.id.training_course_main_txt_title, "field 'mMainTxtTitle'", TextView.class);
        target.mStretchTxtTitle = Utils.findRequiredViewAsType(source, R.id.training_course_stretch_txt_title, "field 'mStretchTxtTitle'", TextView.class);
        target.mWarmUpTxtIndex = Utils.findRequiredViewAsType(source, R.id.training_course_warm_up_txt_index, "field 'mWarmUpTxtIndex'", TextView.class);
        target.mMainTxtIndex = Utils.findRequiredViewAsType(source, R.id.training_course_main_txt_index, "field 'mMainTxtIndex'", TextView.class);
        target.mStretchTxtIndex = Utils.findRequiredViewAsType(source, R.id.training_course_stretch_txt_index, "field 'mStretchTxtIndex'", TextView.class);
        target.vLayoutStepOne = Utils.findRequiredViewAsType(source, R.id.training_course_layout_step_one, "field 'vLayoutStepOne'", FrameLayout.class);
        target.vLayoutStepTwo = Utils.findRequiredViewAsType(source, R.id.training_course_layout_step_two, "field 'vLayoutStepTwo'", LinearLayout.class);
        target.vLayoutStepThree = Utils.findRequiredViewAsType(source, R.id.training_course_layout_step_three, "field 'vLayoutStepThree'", FrameLayout.class);
        target.mCustomTrainingCourse = Utils.findRequiredViewAsType(source, R.id.training_course_custom_layout, "field 'mCustomTrainingCourse'", CustomTrainingCourseLayout.class);
        target.mScrollContainer = Utils.findRequiredViewAsType(source, R.id.training_course_details_scroll_container, "field 'mScrollContainer'", ScrollView.class);
        // The description string names the handler method, so a missing back icon produces an
        // error that points at onViewClicked.
        viewLeftIcon = Utils.findRequiredView(source, R.id.custom_title_bar_left_icon, "method 'onViewClicked'");
        // Butter Knife's debouncing listener drops a further click that arrives before the
        // previous one has been dispatched, so one rapid double tap calls finish only once.
        viewLeftIcon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTxtDate = null;
        target.mTxtTime = null;
        target.mTxtCoach = null;
        target.mTxtDuration = null;
        target.mTxtClassPeriod = null;
        target.mTxtClassPeriodHint = null;
        target.mTxtPlace = null;
        target.mLayoutBaseInfo = null;
        target.mWarmUpTxtTitle = null;
        target.mMainTxtTitle = null;
        target.mStretchTxtTitle = null;
        target.mWarmUpTxtIndex = null;
        target.mMainTxtIndex = null;
        target.mStretchTxtIndex = null;
        target.vLayoutStepOne = null;
        target.vLayoutStepTwo = null;
        target.vLayoutStepThree = null;
        target.mCustomTrainingCourse = null;
        target.mScrollContainer = null;

        // The listener is removed before the reference is dropped, so the view no longer holds
        // this binding or the activity.
        viewLeftIcon.setOnClickListener(null);
        viewLeftIcon = null;

        // Clearing the target last is what makes a repeated unbind fail at the check above.
        this.target = null;
    }
}

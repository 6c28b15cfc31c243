/*
 * Wires the fifteen view fields of an ActiveRecordViewHolder to views inside a given row, and
 * later releases them. The constructor looks up each id under the source view, checks its type and
 * writes the result straight into the holder's public fields. Unbind clears the same fields and
 * drops the holder reference, so binding must run before any field is read, and unbind may run at
 * most once per binding object.
 */
package cn.allenex.android.sports.adapter.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;

public class ActiveRecordViewHolder_ViewBinding<T extends ActiveRecordViewHolder> implements Unbinder {
    /**
     * Holder whose fields this object writes; it becomes null once unbind has run, which is how a
     * repeated unbind is detected.
     */
    protected T target;

    /**
     * Each lookup searches the subtree under source by id and throws IllegalStateException naming
     * the field if the view is absent or of another class. A throw partway leaves the earlier
     * fields assigned and the rest untouched.
     */
    @UiThread
    public ActiveRecordViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mIvBookingListIndicator = Utils.findRequiredViewAsType(source, R.id.mIvBookingListIndicator, "field 'mIvBookingListIndicator'", ImageView.class);
        target.mIvBookingImage = Utils.findRequiredViewAsType(source, R.id.mIvBookingImage, "field 'mIvBookingImage'", ImageView.class);
        target.mTvClassType = Utils.findRequiredViewAsType(source, R.id.mTvClassType, "field 'mTvClassType'", TextView.class);
        target.mTvBookingStadiumTitle = Utils.findRequiredViewAsType(source, R.id.mTvBookingStadiumTitle, "field 'mTvBookingStadiumTitle'", TextView.class);
        target.mLLBookingBeginTime = Utils.findRequiredViewAsType(source, R.id.mLayoutBookingBeginTime, "field 'mLLBookingBeginTime'", LinearLayout.class);
        target.mTvBookingBeginTime = Utils.findRequiredViewAsType(source, R.id.mTvBookingBeginTime, "field 'mTvBookingBeginTime'", TextView.class);
        target.mLayoutBookingStadiumName = Utils.findRequiredViewAsType(source, R.id.mLayoutBookingStadiumName, "field 'mLayoutBookingStadiumName'", LinearLayout.class);
        target.mTvBookingStadiumName = Utils.findRequiredViewAsType(source, R.id.mTvBookingStadiumName, "field 'mTvBookingStadiumName'", TextView.class);
        target.mLayoutBookingStadiumAddress = Utils.findRequiredViewAsType(source, R.id.mLayoutBookingStadiumAddress, "field 'mLayoutBookingStadiumAddress'", LinearLayout.class);
        target.mTvBookingStadiumAddress = Utils.findRequiredViewAsType(source, R.id.mTvBookingStadiumAddress, "field 'mTvBookingStadiumAddress'", TextView.class);
        target.mIvCoachHeadPic = Utils.findRequiredViewAsType(source, R.id.mIvCoachHeadPic, "field 'mIvCoachHeadPic'", ImageView.class);
        target.mTvCoachName = Utils.findRequiredViewAsType(source, R.id.mTvCoachName, "field 'mTvCoachName'", TextView.class);
        // mViewLine is typed as plain View, so only its presence is checked, not its class.
        target.mViewLine = Utils.findRequiredView(source, R.id.mViewLine, "field 'mViewLine'");
        target.mLayoutCoachModel = Utils.findRequiredViewAsType(source, R.id.mLayoutCoachModel, "field 'mLayoutCoachModel'", RelativeLayout.class);
        target.mLayoutMyBookingContainer = Utils.findRequiredViewAsType(source, R.id.mLayoutMyBookingContainer, "field 'mLayoutMyBookingContainer'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulls every field so the holder stops referencing the row's views.
        T target = this.target;
        // A second call ends here because the first call cleared target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mIvBookingListIndicator = null;
        target.mIvBookingImage = null;
        target.mTvClassType = null;
        target.mTvBookingStadiumTitle = null;
        target.mLLBookingBeginTime = null;
        target.mTvBookingBeginTime = null;
        target.mLayoutBookingStadiumName = null;
        target.mTvBookingStadiumName = null;
        target.mLayoutBookingStadiumAddress = null;
        target.mTvBookingStadiumAddress = null;
        target.mIvCoachHeadPic = null;
        target.mTvCoachName = null;
        target.mViewLine = null;
        target.mLayoutCoachModel = null;
        target.mLayoutMyBookingContainer = null;

        // Cleared only after all fields are released, so the null check above means the whole
        // unbind has finished.
        this.target = null;
    }
}

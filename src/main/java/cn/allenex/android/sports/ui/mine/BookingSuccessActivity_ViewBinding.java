/*
 * Connects the booking-success activity's annotated fields to views found in a source hierarchy,
 * and routes clicks on the register button and the title-bar icon to the activity's onViewClicked.
 * The constructor does the whole lookup at once, and unbind undoes it by clearing the fields,
 * detaching both listeners and dropping the target.
 */
package cn.allenex.android.sports.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;

public class BookingSuccessActivity_ViewBinding<T extends BookingSuccessActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value means the bindings are already
     * gone.
     */
    protected T target;

    /**
     * Kept only so unbind can detach the click listener from the register button.
     */
    private View view2131558693;

    /**
     * Kept only so unbind can detach the click listener from the title-bar icon.
     */
    private View view2131558410;

    @UiThread
    public BookingSuccessActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Butter Knife's required lookup throws when the id is missing or the view has the wrong
        // type; the quoted text names the field in that error.
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.booking_success_txt_title, "field 'mTxtTitle'", TextView.class);
        target.mTxtSubTitle = Utils.findRequiredViewAsType(source, R.id.booking_success_txt_sub_title, "field 'mTxtSubTitle'", TextView.class);
        target.mFaceTxtTitle = Utils.findRequiredViewAsType(source, R.id.booking_success_face_txt_title, "field 'mFaceTxtTitle'", TextView.class);
        target.mFaceTxtSubTitle = Utils.findRequiredViewAsType(source, R.id.booking_success_face_txt_sub_title, "field 'mFaceTxtSubTitle'", TextView.class);
        View view;
        // This view is both a field and a click target, so it is found once, cast for the field,
        // and stored for unbind.
        view = Utils.findRequiredView(source, R.id.btn_register_face, "field 'mBtnRegisterFace' and method 'onViewClicked'");
        target.mBtnRegisterFace = Utils.castView(view, R.id.btn_register_face, "field 'mBtnRegisterFace'", Button.class);
        view2131558693 = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mLayoutRegisterFace = Utils.findRequiredViewAsType(source, R.id.booking_success_register_face_layout, "field 'mLayoutRegisterFace'", LinearLayout.class);
        target.mLayoutParentContainer = Utils.findRequiredViewAsType(source, R.id.booking_success_parent_layout, "field 'mLayoutParentContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.custom_title_bar_left_icon, "method 'onViewClicked'");
        view2131558410 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mTxtTitle = null;
        target.mTxtSubTitle = null;
        target.mFaceTxtTitle = null;
        target.mFaceTxtSubTitle = null;
        target.mBtnRegisterFace = null;
        target.mLayoutRegisterFace = null;
        target.mLayoutParentContainer = null;

        // The listeners are removed before the view references are dropped, because each anonymous
        // listener holds the target and would otherwise keep it reachable from the views.
        view2131558693.setOnClickListener(null);
        view2131558693 = null;
        view2131558410.setOnClickListener(null);
        view2131558410 = null;

        this.target = null;
    }
}

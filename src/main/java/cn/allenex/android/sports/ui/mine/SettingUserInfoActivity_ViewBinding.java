/*
 * Binds the setting screen's views into SettingUserInfoActivity's fields by id. It also wires
 * clicks on the submit button and on the title bar's left icon to onViewClicked, which tells the
 * two apart by view id. The constructor must run before the activity touches those fields. unbind
 * reverses every step and may run only once.
 */
package cn.allenex.android.sports.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.views.MyNoScrollGridView;
import cn.allenex.android.sports.widget.TitleBarLayout;

public class SettingUserInfoActivity_ViewBinding<T extends SettingUserInfoActivity> implements Unbinder {
    protected T target;

    private View view2131559144;
    private View view2131558410;

    @UiThread
    public SettingUserInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the layout lacks the id or the view is of another
        // type, and it names the field in its message.
        target.vTitleBar = Utils.findRequiredViewAsType(source, R.id.custom_title_bar, "field 'vTitleBar'", TitleBarLayout.class);
        target.vGridHobby = Utils.findRequiredViewAsType(source, R.id.setting_user_info_grid_hobby, "field 'vGridHobby'", MyNoScrollGridView.class);
        target.vRgGender = Utils.findRequiredViewAsType(source, R.id.rg_setting_user_gender, "field 'vRgGender'", RadioGroup.class);
        target.vEdtUserNickName = Utils.findRequiredViewAsType(source, R.id.edt_setting_user_nickname, "field 'vEdtUserNickName'", EditText.class);
        // The submit button is looked up once and serves both as a field and as a click source,
        // hence findRequiredView followed by castView.
        view = Utils.findRequiredView(source, R.id.btn_setting_user_info_submit, "field 'vBtnSettingUserInfo' and method 'onViewClicked'");
        target.vBtnSettingUserInfo = Utils.castView(view, R.id.btn_setting_user_info_submit, "field 'vBtnSettingUserInfo'", Button.class);
        view2131559144 = view;
        // The debounced listener drops a second click that arrives before the first has been
        // handled, so a quick double tap does not trigger two submits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        // A second unbind throws, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.vTitleBar = null;
        target.vGridHobby = null;
        target.vRgGender = null;
        target.vEdtUserNickName = null;
        target.vBtnSettingUserInfo = null;

        // Listeners are detached so the views stop holding references back to the activity.
        view2131559144.setOnClickListener(null);
        view2131559144 = null;
        view2131558410.setOnClickListener(null);
        view2131558410 = null;

        this.target = null;
    }
}

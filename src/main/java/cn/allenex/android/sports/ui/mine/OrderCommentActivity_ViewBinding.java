/*
 * Looks up the order comment screen's views by id and stores them in OrderCommentActivity's
 * fields: order text, coach rows, rating layouts, satisfaction buttons, grids, the comment editor,
 * containers and the commit button. Clicks on the title-bar left icon go to the activity's
 * OnClickView through a debouncing listener. unbind nulls every field, detaches that listener and
 * clears target, and a second call throws.
 */
package cn.allenex.android.sports.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.views.MyNoScrollGridView;
import cn.allenex.android.sports.widget.CustomCommentLinearlayout;

public class OrderCommentActivity_ViewBinding<T extends OrderCommentActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Held only so that unbind can remove the click listener the constructor sets on the title-bar
   * left icon.
   */
  private View view2131558410;

  @UiThread
  public OrderCommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // parentView is looked up without a type check, unlike the other fields, so any View type with
    // this id is accepted.
    target.parentView = Utils.findRequiredView(source, R.id.rl_ordercomment, "field 'parentView'");
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.textView_time_comment, "field 'tv_time'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.textView_address_comment, "field 'tv_address'", TextView.class);
    target.rlCoachInfo = Utils.findRequiredViewAsType(source, R.id.relativeLayout_coachinfo_ordercomment, "field 'rlCoachInfo'", RelativeLayout.class);
    target.tv_coachname = Utils.findRequiredViewAsType(source, R.id.textView_coachname_ordercomment, "field 'tv_coachname'", TextView.class);
    target.ivGoCoach = Utils.findRequiredViewAsType(source, R.id.imageview_gocoach_ordercomment, "field 'ivGoCoach'", ImageView.class);
    target.tv_coachnameOld = Utils.findRequiredViewAsType(source, R.id.textView_coachname_before_ordercomment, "field 'tv_coachnameOld'", TextView.class);
    target.ivIconOld = Utils.findRequiredViewAsType(source, R.id.imageView_coachicon_ordercomment, "field 'ivIconOld'", ImageView.class);
    target.commentLinearlayout = Utils.findRequiredViewAsType(source, R.id.customCommentLinearLayout_ordercomment, "field 'commentLinearlayout'", CustomCommentLinearlayout.class);
    target.totalCommentLinearlayout = Utils.findRequiredViewAsType(source, R.id.customCommentLinearLayout_total_ordercomment, "field 'totalCommentLinearlayout'", CustomCommentLinearlayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.btn_commit = Utils.findRequiredViewAsType(source, R.id.button_commit_ordercomment, "field 'btn_commit'", Button.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup_satisfy_ordercomment, "field 'radioGroup'", RadioGroup.class);
    // checkBoxOk and checkBoxNo are bound as RadioButton, so the views with these ids in the
    // layout must be radio buttons, whatever the field names suggest.
    target.checkBoxOk = Utils.findRequiredViewAsType(source, R.id.checkbox_ok_ordercomment, "field 'checkBoxOk'", RadioButton.class);
    target.checkBoxNo = Utils.findRequiredViewAsType(source, R.id.checkbox_no_ordercomment, "field 'checkBoxNo'", RadioButton.class);
    target.tvCommentHint = Utils.findRequiredViewAsType(source, R.id.textView_totalcomment_hint, "field 'tvCommentHint'", TextView.class);
    // gridViewReasons and gridView must both be MyNoScrollGridView in the layout, or the typed
    // lookup fails.
    target.gridViewReasons = Utils.findRequiredViewAsType(source, R.id.noscrollview_reasons_ordercomment, "field 'gridViewReasons'", MyNoScrollGridView.class);
    target.editText_comment = Utils.findRequiredViewAsType(source, R.id.editText_comment_ordercomment, "field 'editText_comment'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.noscrollview_ordercomment, "field 'gridView'", MyNoScrollGridView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.relativelayout_after, "field 'rlContent'", RelativeLayout.class);
    target.rlContentOld = Utils.findRequiredViewAsType(source, R.id.relativelayout_before, "field 'rlContentOld'", RelativeLayout.class);
    target.rlOthers = Utils.findRequiredViewAsType(source, R.id.relativelayout_othercomment, "field 'rlOthers'", RelativeLayout.class);
    target.rlTipsComment = Utils.findRequiredViewAsType(source, R.id.relativelayout_tips_ordercomment, "field 'rlTipsComment'", RelativeLayout.class);
    target.tvTipsComment = Utils.findRequiredViewAsType(source, R.id.textview_tips_ordercomment, "field 'tvTipsComment'", TextView.class);
    target.tv_morephotos = Utils.findRequiredViewAsType(source, R.id.textView_morephotos_ordercomment, "field 'tv_morephotos'", TextView.class);
    // This view is bound for a method rather than a field, so the activity only gets the click and
    // never a reference to the icon itself.
    view2131558410 = Utils.findRequiredView(source, R.id.custom_title_bar_left_icon, "method 'OnClickView'");
    // Butter Knife's DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap
    // does not call OnClickView twice in a row.
    view2131558410.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and fails instead of assigning into a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared here. A field added above needs a matching
    // null here, or the activity keeps a reference to its view after unbind.
    target.parentView = null;
    target.tv_time = null;
    target.tv_address = null;
    target.rlCoachInfo = null;
    target.tv_coachname = null;
    target.ivGoCoach = null;
    target.tv_coachnameOld = null;
    target.ivIconOld = null;
    target.commentLinearlayout = null;
    target.totalCommentLinearlayout = null;
    target.scrollView = null;
    target.btn_commit = null;
    target.radioGroup = null;
    target.checkBoxOk = null;
    target.checkBoxNo = null;
    target.tvCommentHint = null;
    target.gridViewReasons = null;
    target.editText_comment = null;
    target.gridView = null;
    target.rlContent = null;
    target.rlContentOld = null;
    target.rlOthers = null;
    target.rlTipsComment = null;
    target.tvTipsComment = null;
    target.tv_morephotos = null;

    // The listener is removed before the reference is dropped; otherwise the icon would keep a
    // listener that captured the activity.
    view2131558410.setOnClickListener(null);
    view2131558410 = null;

    this.target = null;
  }
}

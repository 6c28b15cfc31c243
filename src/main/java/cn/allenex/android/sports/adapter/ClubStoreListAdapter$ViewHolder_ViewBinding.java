/*
 * Connects ClubStoreListAdapter.ViewHolder to the twelve views of one club store row. The
 * constructor resolves each id in the source view and stores the view in the matching field,
 * checked against that field's class. unbind nulls every field and then the target, so the holder
 * no longer references any view. unbind is single-use: after it the target is null, and another
 * call throws IllegalStateException.
 */
package cn.allenex.android.sports.adapter;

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

public class ClubStoreListAdapter$ViewHolder_ViewBinding<T extends ClubStoreListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ClubStoreListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup fails with a message naming the field if the id is absent from the row
    // or its view has a different class.
    target.clubStoreImg = Utils.findRequiredViewAsType(source, R.id.club_store_img, "field 'clubStoreImg'", ImageView.class);
    target.clubStoreTxtTitle = Utils.findRequiredViewAsType(source, R.id.club_store_txt_title, "field 'clubStoreTxtTitle'", TextView.class);
    target.clubStoreTxtAddress = Utils.findRequiredViewAsType(source, R.id.club_store_txt_address, "field 'clubStoreTxtAddress'", TextView.class);
    target.clubStoreTxtProject = Utils.findRequiredViewAsType(source, R.id.club_store_txt_project, "field 'clubStoreTxtProject'", TextView.class);
    target.clubStoreSportProjectContainer = Utils.findRequiredViewAsType(source, R.id.layout_sport_project_container, "field 'clubStoreSportProjectContainer'", RelativeLayout.class);
    target.clubStoreTxtPhone = Utils.findRequiredViewAsType(source, R.id.club_store_txt_phone, "field 'clubStoreTxtPhone'", TextView.class);
    target.clubStoreLayoutPhone = Utils.findRequiredViewAsType(source, R.id.club_store_layout_phone, "field 'clubStoreLayoutPhone'", RelativeLayout.class);
    target.clubStoreLayoutProjectContent = Utils.findRequiredViewAsType(source, R.id.club_store_layout_project_content, "field 'clubStoreLayoutProjectContent'", LinearLayout.class);
    // mViewLine is a plain View, so it is looked up without a class check.
    target.mViewLine = Utils.findRequiredView(source, R.id.mViewLine, "field 'mViewLine'");
    target.clubStoreTxtTips = Utils.findRequiredViewAsType(source, R.id.club_store_txt_tips, "field 'clubStoreTxtTips'", TextView.class);
    target.clubStoreLayoutTipsContainer = Utils.findRequiredViewAsType(source, R.id.club_store_layout_tips_container, "field 'clubStoreLayoutTipsContainer'", LinearLayout.class);
    target.clubStoreIvCall = Utils.findRequiredViewAsType(source, R.id.club_store_iv_phone_call, "field 'clubStoreIvCall'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared in the order they were bound; a field added to the holder needs both a
    // lookup in the constructor and a null here.
    target.clubStoreImg = null;
    target.clubStoreTxtTitle = null;
    target.clubStoreTxtAddress = null;
    target.clubStoreTxtProject = null;
    target.clubStoreSportProjectContainer = null;
    target.clubStoreTxtPhone = null;
    target.clubStoreLayoutPhone = null;
    target.clubStoreLayoutProjectContent = null;
    target.mViewLine = null;
    target.clubStoreTxtTips = null;
    target.clubStoreLayoutTipsContainer = null;
    target.clubStoreIvCall = null;

    this.target = null;
  }
}

/*
 * Connects CustomWebViewActivity to its layout: the constructor looks up each annotated view,
 * stores it in the activity's field and routes clicks on the three title bar views to OnClickView.
 * unbind undoes all of this and may run only once.
 */
package cn.allenex.android.sports.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.widget.CustomWebView;
import cn.allenex.android.sports.widget.TitleBarLayout;

public class CustomWebViewActivity_ViewBinding<T extends CustomWebViewActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null after unbind, which is how a second
   * unbind is detected.
   */
  protected T target;

  /**
   * Click sources are kept only so that unbind can detach their listeners.
   */
  private View view2131558417;

  private View view2131558415;

  private View view2131558410;

  @UiThread
  public CustomWebViewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.vWebViewNewsContainer = Utils.findRequiredViewAsType(source, R.id.common_topic_webview_container, "field 'vWebViewNewsContainer'", CustomWebView.class);
    target.vWebErrorPage = Utils.findRequiredViewAsType(source, R.id.web_view_error_page, "field 'vWebErrorPage'", RelativeLayout.class);
    // The right title view is both a field and a click source, so it is found untyped and then
    // cast.
    view = Utils.findRequiredView(source, R.id.custom_title_bar_right_title, "field 'vWebViewClose' and method 'OnClickView'");
    target.vWebViewClose = Utils.castView(view, R.id.custom_title_bar_right_title, "field 'vWebViewClose'", TextView.class);
    view2131558417 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to OnClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_title_bar_right_icon, "field 'vRightIconShare' and method 'OnClickView'");
    target.vRightIconShare = Utils.castView(view, R.id.custom_title_bar_right_icon, "field 'vRightIconShare'", ImageButton.class);
    view2131558415 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    target.vTitleBar = Utils.findRequiredViewAsType(source, R.id.custom_title_bar, "field 'vTitleBar'", TitleBarLayout.class);
    // The left icon is only a click source, so it gets no field.
    view = Utils.findRequiredView(source, R.id.custom_title_bar_left_icon, "method 'OnClickView'");
    view2131558410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
  }

  /**
   * Throws on a second call. Otherwise it nulls the activity's view fields, detaches the three
   * click listeners and releases the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vWebViewNewsContainer = null;
    target.vWebErrorPage = null;
    target.vWebViewClose = null;
    target.vRightIconShare = null;
    target.vTitleBar = null;

    view2131558417.setOnClickListener(null);
    view2131558417 = null;
    view2131558415.setOnClickListener(null);
    view2131558415 = null;
    view2131558410.setOnClickListener(null);
    view2131558410 = null;

    this.target = null;
  }
}

/*
 * Binds the detail screen's title bar, web view and signup button from a source view into the
 * target activity's fields, and sends clicks on the signup button and on the title bar's left icon
 * to the target's OnClickView through debounced listeners. The constructor has to finish before
 * the activity uses those fields. unbind nulls them, detaches both listeners and drops the target,
 * so a second unbind throws IllegalStateException.
 */
package cn.allenex.android.sports.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.widget.CustomWebView;
import cn.allenex.android.sports.widget.TitleBarLayout;

public class ActiveDetailActivity_ViewBinding<T extends ActiveDetailActivity> implements Unbinder {
  protected T target;

  private View view2131558410;

  private View view2131559216;

  @UiThread
  public ActiveDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.vTitleBar = Utils.findRequiredViewAsType(source, R.id.custom_title_bar, "field 'vTitleBar'", TitleBarLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview_activedetail, "field 'webView'", CustomWebView.class);
    // The signup button is looked up once and the same view fills the field and gets the click
    // listener; castView checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.button_activedetail, "field 'btn_signup' and method 'OnClickView'");
    target.btn_signup = Utils.castView(view, R.id.button_activedetail, "field 'btn_signup'", Button.class);
    view2131559216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickView(p0);
      }
    });
    // The left icon gets only a listener, no field, so unbind has to reach it through its own
    // saved view.
    view = Utils.findRequiredView(source, R.id.custom_title_bar_left_icon, "method 'OnClickView'");
    view2131558410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vTitleBar = null;
    target.webView = null;
    target.btn_signup = null;

    // Removing the listeners matters because each anonymous listener holds the target activity.
    view2131559216.setOnClickListener(null);
    view2131559216 = null;
    view2131558410.setOnClickListener(null);
    view2131558410 = null;

    this.target = null;
  }
}

/*
 * Wires GoodsDetailActivity's view fields to the views found in a source view and sends clicks on
 * the title bar's left icon to OnClickView; unbind undoes both. Every lookup is required, so the
 * source view must already contain each id, and unbind may run only once per instance.
 */
package cn.allenex.android.sports.ui.find;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.views.MyNoScrollGridView;
import cn.allenex.android.sports.widget.CustomViewPagerAndPoints;
import cn.allenex.android.sports.widget.TitleBarLayout;

public class GoodsDetailActivity_ViewBinding<T extends GoodsDetailActivity> implements Unbinder {
    /**
     * Cleared in unbind; a null value marks the binding as already released.
     */
    protected T target;
    /**
     * Kept only so that unbind can remove the listener set on it.
     */
    private View customTitleBarLeftIconView;
    
    @UiThread
    public GoodsDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;
        
        View view;
        // Each lookup throws, with a message naming the field, if the id is missing from source or
        // the view has another type. These direct assignments need the activity's fields to be
        // package-visible rather than private.
        target.rl_goodsdetail = Utils.findRequiredViewAsType(source, R.id.rl_goodsdetail, "field 'rl_goodsdetail'", RelativeLayout.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.textView_title_goodsdetail, "field 'tv_name'", TextView.class);
        target.tv_unit = Utils.findRequiredViewAsType(source, R.id.textView_unit_goodsdetail, "field 'tv_unit'", TextView.class);
        target.tv_price = Utils.findRequiredViewAsType(source, R.id.textView_price_goodsdetail, "field 'tv_price'", TextView.class);
        target.tv_showPrice = Utils.findRequiredViewAsType(source, R.id.textview_showprice_gooddetail, "field 'tv_showPrice'", TextView.class);
        target.tv_freight = Utils.findRequiredViewAsType(source, R.id.textView_freight_goodsdetail, "field 'tv_freight'", TextView.class);
        target.sViewPager = Utils.findRequiredViewAsType(source, R.id.customviewpager, "field 'sViewPager'", CustomViewPagerAndPoints.class);
        target.bViewPager = Utils.findRequiredViewAsType(source, R.id.customviewpager_bigimg_goodsdetail, "field 'bViewPager'", CustomViewPagerAndPoints.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview_zumbagoodsdetail, "field 'gridView'", MyNoScrollGridView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webview_goodsdetail, "field 'webView'", WebView.class);
        target.rl_choosesize = Utils.findRequiredViewAsType(source, R.id.rl_choose_size_goodsdetail, "field 'rl_choosesize'", RelativeLayout.class);
        target.tv_choosesize = Utils.findRequiredViewAsType(source, R.id.textView_choosesize_goodsdetail, "field 'tv_choosesize'", TextView.class);
        target.btn_add = Utils.findRequiredViewAsType(source, R.id.button_addtocart_zumbastore, "field 'btn_add'", Button.class);
        target.btn_buy = Utils.findRequiredViewAsType(source, R.id.button_buynow_zumbastore, "field 'btn_buy'", Button.class);
        target.vTitleBar = Utils.findRequiredViewAsType(source, R.id.custom_title_bar, "field 'vTitleBar'", TitleBarLayout.class);
        view = Utils.findRequiredView(source, R.id.custom_title_bar_left_icon, "method 'OnClickView'");
        customTitleBarLeftIconView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a double
        // tap calls OnClickView, and so finish, only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnClickView(clickedView);
            }
        });
    }
    
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.rl_goodsdetail = null;
        target.tv_name = null;
        target.tv_unit = null;
        target.tv_price = null;
        target.tv_showPrice = null;
        target.tv_freight = null;
        target.sViewPager = null;
        target.bViewPager = null;
        target.gridView = null;
        target.webView = null;
        target.rl_choosesize = null;
        target.tv_choosesize = null;
        target.btn_add = null;
        target.btn_buy = null;
        target.vTitleBar = null;
        
        // Removing the listener drops the view's reference to the target, so the view no longer
        // keeps the activity reachable.
        customTitleBarLeftIconView.setOnClickListener(null);
        customTitleBarLeftIconView = null;
        
        this.target = null;
    }
}

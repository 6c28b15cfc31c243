/*
 * Looks up eighteen views by id in the fragment's inflated layout and stores each into a field of
 * the target GraphicDetailsFragment, then sets those same fields back to null on unbind. The
 * constructor does every lookup at once. unbind may run only once per binding, because it clears
 * target at the end and a second call then throws.
 */
package cn.allenex.android.sports.fragment;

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
import cn.allenex.android.sports.views.MyNoScrollListView;
import cn.allenex.android.sports.views.autopager.AdViewPagerLayout;
import cn.allenex.android.sports.widget.CustomWebView;

public class GraphicDetailsFragment_ViewBinding<T extends GraphicDetailsFragment>
        implements Unbinder {
    /**
     * Holds the fragment whose fields are filled in; it is null once unbind has finished, which is
     * how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Must run on the UI thread with source being the fragment's inflated root view; any later
     * lookup is skipped if an earlier one throws.
     */
    @UiThread
    public GraphicDetailsFragment_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted field text only feeds ButterKnife's error message when the id is absent or
        // the view has another type; renaming a field without updating it leaves that message
        // stale.
        target.vIvCardImage_1 = Utils.findRequiredViewAsType(source,
                R.id.iv_times_card_image_1, "field 'vIvCardImage_1'",
                ImageView.class);
        target.vIvCardImage_2 = Utils.findRequiredViewAsType(source,
                R.id.iv_times_card_image_2, "field 'vIvCardImage_2'",
                ImageView.class);
        target.vIvCardImage_3 = Utils.findRequiredViewAsType(source,
                R.id.iv_times_card_image_3, "field 'vIvCardImage_3'",
                ImageView.class);
        target.vIvCardImage_4 = Utils.findRequiredViewAsType(source,
                R.id.iv_times_card_image_4, "field 'vIvCardImage_4'",
                ImageView.class);
        target.vIvCardImage_5 = Utils.findRequiredViewAsType(source,
                R.id.iv_times_card_image_5, "field 'vIvCardImage_5'",
                ImageView.class);
        target.vLayoutDes_1 = Utils.findRequiredViewAsType(source,
                R.id.layout_times_card_des_1, "field 'vLayoutDes_1'",
                LinearLayout.class);
        target.vLayoutDes_2 = Utils.findRequiredViewAsType(source,
                R.id.layout_times_card_des_2, "field 'vLayoutDes_2'",
                LinearLayout.class);
        target.vLayoutDes_3 = Utils.findRequiredViewAsType(source,
                R.id.layout_times_card_des_3, "field 'vLayoutDes_3'",
                LinearLayout.class);
        // The class argument must match the layout's actual view class, so swapping this widget in
        // XML for a plain ViewPager would fail here at bind time.
        target.mGymsHeaderLayoutAutoScrollPhoto = Utils.findRequiredViewAsType(
                source,
                R.id.gyms_header_layout_auto_scroll_photo,
                "field 'mGymsHeaderLayoutAutoScrollPhoto'",
                AdViewPagerLayout.class);
        target.mProductDetailsTvPrice = Utils.findRequiredViewAsType(source,
                R.id.product_details_tv_price, "field 'mProductDetailsTvPrice'",
                TextView.class);
        target.mProductDetailsTvName = Utils.findRequiredViewAsType(source,
                R.id.product_details_tv_name, "field 'mProductDetailsTvName'",
                TextView.class);
        target.mProductDetailsTvTitle = Utils.findRequiredViewAsType(source,
                R.id.product_details_tv_title, "field 'mProductDetailsTvTitle'",
                TextView.class);
        // Binds to the custom web view subclass, not android.webkit.WebView, so the layout must
        // declare that exact class for the type check to pass.
        target.mProductDetailsWebViewContainer = Utils.findRequiredViewAsType(
                source,
                R.id.product_details_web_view_container,
                "field 'mProductDetailsWebViewContainer'", CustomWebView.class);
        target.mProductDetailsTvOriginalPrice = Utils.findRequiredViewAsType(
                source,
                R.id.product_details_tv_original_price,
                "field 'mProductDetailsTvOriginalPrice'",
                TextView.class);
        target.mProductDetailsListClassesContainer =
                Utils.findRequiredViewAsType(source,
                        R.id.product_details_list_classes_container,
                        "field 'mProductDetailsListClassesContainer'",
                        MyNoScrollListView.class);
        target.vLayoutSwimmingTimesGraphicContainer = Utils.findRequiredViewAsType(
                source,
                R.id.layout_swimming_times_graphic_container,
                "field 'vLayoutSwimmingTimesGraphicContainer'",
                RelativeLayout.class);
        // This id and the one bound just above are distinct RelativeLayouts; mixing up the two ids
        // would still pass the type check but bind the wrong container.
        target.vProductDetailsSwimmingTimesCardContentLayout = Utils
                .findRequiredViewAsType(
                        source,
                        R.id.product_details_swimming_times_card_content_layout,
                        "field 'vProductDetailsSwimmingTimesCardContentLayout'",
                        RelativeLayout.class);
        target.vTxtSwimmingCardTitle = Utils.findRequiredViewAsType(source,
                R.id.tv_fitness_swimming_times_card_title,
                "field 'vTxtSwimmingCardTitle'", TextView.class);
    }

    /**
     * Subclasses that override this must call super, or the fragment keeps references to views
     * from a destroyed layout.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind: after the first call target is null, so calling again
        // throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field set in the constructor is cleared here; a field added there but not here
        // would keep its view alive after the view hierarchy is torn down.
        target.vIvCardImage_1 = null;
        target.vIvCardImage_2 = null;
        target.vIvCardImage_3 = null;
        target.vIvCardImage_4 = null;
        target.vIvCardImage_5 = null;
        target.vLayoutDes_1 = null;
        target.vLayoutDes_2 = null;
        target.vLayoutDes_3 = null;
        target.mGymsHeaderLayoutAutoScrollPhoto = null;
        target.mProductDetailsTvPrice = null;
        target.mProductDetailsTvName = null;
        target.mProductDetailsTvTitle = null;
        target.mProductDetailsWebViewContainer = null;
        target.mProductDetailsTvOriginalPrice = null;
        target.mProductDetailsListClassesContainer = null;
        target.vLayoutSwimmingTimesGraphicContainer = null;
        target.vProductDetailsSwimmingTimesCardContentLayout = null;
        target.vTxtSwimmingCardTitle = null;

        // Cleared last, after the fields, so the null check above marks the binding as spent.
        this.target = null;
    }
}

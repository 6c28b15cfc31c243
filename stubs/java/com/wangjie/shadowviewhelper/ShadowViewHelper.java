// Stands for ShadowViewHelper of wangjiegulu's ShadowViewHelper: gives a view a white
// ShadowViewDrawable background with the given corner radii.
package com.wangjie.shadowviewhelper;

import android.graphics.Color;
import android.view.View;

public class ShadowViewHelper {
    public static void bindShadowHelper(ShadowProperty shadowProperty, View view, float rx, float ry) {
        view.setBackground(new ShadowViewDrawable(shadowProperty, Color.WHITE, rx, ry));
        // Shadow layers are drawn by the software renderer only.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
}

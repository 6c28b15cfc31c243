/*
 * Base for pager items that caches every view it creates and hands back a cached view that has no
 * parent, calling createView only when all cached views are attached.
 */
package cn.allenex.android.sports.views.autopager;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

abstract public class BasePagerItem {
    private List<View> mDataViews = new ArrayList<>();

    public View getView(Context context) {
        View vDataObj = null;
        if (mDataViews.size() > 0) {
            for (View v : mDataViews) {
                // One item can appear on two pages at once; with two items in cyclic mode, pages
                // 199 and 201 both map to item 1, so a second view is built.
                if (v.getParent() == null) {
                    vDataObj = v;
                    break;
                }
            }
        }
        if (vDataObj == null) {
            vDataObj = createView(context);
            mDataViews.add(vDataObj);
        }
        return vDataObj;
    }

    public abstract View createView(Context context);
}

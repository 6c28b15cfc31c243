/*
 * Callback contract that passes a clicked view and its list position to the implementer.
 */
package cn.allenex.android.sports.interfaces;

import android.view.View;

public interface GoodsItemClickInterface {
    void setOnItemClickListener(View view, int position);
}

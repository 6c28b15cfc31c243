package cn.allenex.android.sports.listener;

import android.view.View;

/**
 * Receives a clicked view together with the list position it was bound to.
 */
public interface MyItemClickInterface {
    void setOnItemClickListener(View view, int position);
}

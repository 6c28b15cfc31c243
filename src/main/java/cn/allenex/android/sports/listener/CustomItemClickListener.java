/*
 * Callback for a click on a view identified by a group index and a child index.
 */
package cn.allenex.android.sports.listener;

import android.view.View;

public interface CustomItemClickListener {
    void onItemClick(View v, int group, int child);
}

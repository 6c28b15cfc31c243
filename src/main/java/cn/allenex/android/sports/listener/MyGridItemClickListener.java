/*
 * Click listener that captures a group index and a child index when it is created. On each click
 * it passes the view and both indices to a CustomItemClickListener, so one handler can serve every
 * cell of a grouped grid.
 */
package cn.allenex.android.sports.listener;

import android.view.View;

public class MyGridItemClickListener implements View.OnClickListener {
    private int group, child;
    private CustomItemClickListener itemClickListener;

    public MyGridItemClickListener(CustomItemClickListener itemClickListener, int group, int child) {
        this.itemClickListener = itemClickListener;
        this.group = group;
        this.child = child;
    }

    @Override
    public void onClick(View view) {
        itemClickListener.onItemClick(view, group, child);
    }
}

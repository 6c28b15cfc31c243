/*
 * Click listener bound to one fixed list position. Each click forwards the clicked view and that
 * stored position to a MyItemClickInterface, so one shared handler can tell rows apart.
 */
package cn.allenex.android.sports.listener;

import android.view.View;

public class MyClickListener implements View.OnClickListener {
    private int position;
    private MyItemClickInterface clickInterface;

    public MyClickListener(int position, MyItemClickInterface clickInterface) {
        this.position = position;
        this.clickInterface = clickInterface;
    }

    @Override
    public void onClick(View view) {
        clickInterface.setOnItemClickListener(view, position);
    }
}

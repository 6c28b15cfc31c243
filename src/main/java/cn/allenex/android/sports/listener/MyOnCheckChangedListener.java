/*
 * Bridges a CompoundButton's check change to a position-based callback. The position is fixed when
 * the listener is created, and each toggle reports that position plus the new checked state. The
 * button view itself is not passed on, so the implementer identifies the row by position alone.
 */
package cn.allenex.android.sports.listener;

import android.widget.CompoundButton;

/**
 * checkbox选中状态变化的监听,按位置回调给MyCheckBoxInterface
 */
public class MyOnCheckChangedListener implements CompoundButton.OnCheckedChangeListener {
    private MyCheckBoxInterface checkBoxInterface;
    private int position;

    public MyOnCheckChangedListener(int position, MyCheckBoxInterface checkBoxInterface) {
        this.position = position;
        this.checkBoxInterface = checkBoxInterface;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        checkBoxInterface.onItemCheckedChanged(position, isChecked);
    }
}

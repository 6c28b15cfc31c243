package cn.allenex.android.sports.listener;

/**
 * Reports the value a number selector now holds and the row position it belongs to.
 */
public interface OnNumSelectorChangedListener {
    void getSelectorNum(int value, int position);
}

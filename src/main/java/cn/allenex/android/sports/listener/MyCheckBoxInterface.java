package cn.allenex.android.sports.listener;

/**
 * Callback reporting that the checkbox at a list position became checked or unchecked.
 */
public interface MyCheckBoxInterface {
    void onItemCheckedChanged(int position, boolean isChecked);
}

/*
 * Callbacks for actions on an order row, each keyed by list position: gifting, commenting, status
 * change, more options, and confirming deletion with a yes/no flag.
 */
package cn.allenex.android.sports.listener;

import android.view.View;

public interface MyOrderHandleInterface {
    void giveFriendOrder(int position);

    void commentOrder(int position);

    void getOrderStatusChange(View view, int position);

    void moreOperate(View view, int position);

    void delOrderOk(boolean isConfirm, int position);
}

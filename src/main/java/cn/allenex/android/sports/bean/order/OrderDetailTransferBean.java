package cn.allenex.android.sports.bean.order;

import java.io.Serializable;

/**
 * 订单转赠信息：type 为 HOLE（整单）或 PART（部分节数），maxCount 为最多可赠节数。
 * Serializable: passed to OrderGiveFriendActivity as the "transfer" extra.
 */
public class OrderDetailTransferBean implements Serializable {
    private String type;
    private int maxCount;
    private String note;

    public String getType() {
        return type;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public String getNote() {
        return note;
    }
}

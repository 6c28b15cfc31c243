/*
 * Selectable contact with read-only name and mobile; isCheck defaults to false, and setCheck is
 * the only mutator.
 */
package cn.allenex.android.sports.bean.order;

/**
 * 确认订单时可选的联系人（姓名、电话）。check 只在本地标记当前选中项。
 */
public class AddrEntity {
    private String name;
    private String mobile;
    private boolean isCheck;

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}

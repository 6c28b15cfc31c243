/*
 * Refund reason option whose fields all have setters, so option lists can be built locally;
 * isCheck defaults to false.
 */
package cn.allenex.android.sports.bean.order;

/**
 * 退款原因选项。id 为提交的值（"other" 表示其他原因），title 为显示文字。
 */
public class AdviceBean {
    /**
     * A plain string, so the other-reason case depends on an exact text match.
     */
    private String id;
    private String title;
    private boolean isCheck;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}

/*
 * Holds a title and a list of remark lines, both read-only; remark is null when unset, so check it
 * before iterating.
 */
package cn.allenex.android.sports.bean.reservation;

import java.io.Serializable;
import java.util.List;

/**
 * Describe: “场馆预定”中下线场馆的注意事项（标题和提示行）
 */
public class OfflineEntity implements Serializable {
    private String title;
    private List<String> remark;

    public String getTitle() {
        return title;
    }

    public List<String> getRemark() {
        return remark;
    }
}

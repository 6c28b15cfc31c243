/*
 * Read-only rating image group: one key and its list of image strings.
 */
package cn.allenex.android.sports.bean;

import java.util.List;

/**
 * 评价图片 {key, list}
 */
public class OrderImageBean {
    private String key;
    private List<String> list;

    public String getKey() {
        return key;
    }

    public List<String> getList() {
        return list;
    }
}

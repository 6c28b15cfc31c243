/*
 * One name and value pair read through two getters; both strings are null until filled.
 */
package cn.allenex.android.sports.bean.product;

import java.io.Serializable;

/**
 * 商品介绍中的一行（名称：内容）
 */
public class InfoChildEntity implements Serializable {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}

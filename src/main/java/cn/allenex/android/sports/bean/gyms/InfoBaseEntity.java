package cn.allenex.android.sports.bean.gyms;

import cn.allenex.android.sports.bean.product.InfoChildEntity;

/**
 * 场馆基本信息项 {name, value}，字段同 product.InfoChildEntity
 */
public class InfoBaseEntity extends InfoChildEntity {
}

package cn.allenex.android.sports.bean.order;

import cn.allenex.android.sports.bean.product.InfoChildEntity;

/**
 * 确认订单说明中的一行（名称：内容），字段同 product.InfoChildEntity
 */
public class ContentEntity extends InfoChildEntity {
}

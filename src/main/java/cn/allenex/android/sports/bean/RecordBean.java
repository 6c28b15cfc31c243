package cn.allenex.android.sports.bean;

import cn.allenex.android.sports.bean.health.DataEntity;

/**
 * 健康训练记录（60041 data），字段同健康首页的训练记录 DataEntity
 */
public class RecordBean extends DataEntity {
}

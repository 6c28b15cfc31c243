package cn.allenex.android.sports.http.response;

import cn.allenex.android.sports.bean.CityEntity;

/**
 * 开通城市（21030），字段同 bean.CityEntity
 */
public class CityData extends CityEntity {
}

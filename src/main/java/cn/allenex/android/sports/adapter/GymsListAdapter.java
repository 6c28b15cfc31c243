/*
 * Reuses ClubListAdapter as is, so rows show each entry's title and are coloured by its checked
 * flag.
 */
package cn.allenex.android.sports.adapter;

import cn.allenex.android.sports.http.response.LifeCirclesData;

import java.util.List;

/**
 * 酒店健身房筛选弹窗（CustomPopGymsListDialog）的三级位置列表适配器：城市、商圈、商圈类别各用一个。
 * 数据和行样式与俱乐部筛选弹窗的列表相同，所以直接沿用 ClubListAdapter。
 */
public class GymsListAdapter extends ClubListAdapter {

    public GymsListAdapter(List<LifeCirclesData> mDatas) {
        super(mDatas);
    }
}

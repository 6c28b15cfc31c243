package cn.allenex.android.sports.adapter;

import cn.allenex.android.sports.http.response.LifeCirclesData;

import java.util.List;

/**
 * 俱乐部筛选弹窗（CustomPopClubListDialog）的列表适配器：城市、商圈、商圈类别和项目各用一个。
 * 每行只显示 title，选中项（checked）用主题色，其余为正文色。
 */
public class ClubListAdapter extends TitleRowAdapter<LifeCirclesData> {

    /**
     * mDatas is the dialog's own list; it is cleared and refilled there before notifyDataSetChanged.
     */
    public ClubListAdapter(List<LifeCirclesData> mDatas) {
        super(mDatas);
    }

    @Override
    protected String getTitle(LifeCirclesData data) {
        return data.getTitle();
    }

    @Override
    protected boolean isChecked(int position, LifeCirclesData data) {
        return data.isChecked();
    }
}

/*
 * Plugs OptionData into TitleRowAdapter: getTitle gives the row text, and isChecked reads the
 * option's own flag and ignores the position, so the caller sets flags and then refreshes.
 */
package cn.allenex.android.sports.adapter;

import cn.allenex.android.sports.http.response.OptionData;

import java.util.List;

/**
 * 酒店健身房筛选弹窗中“排序”和“价格”两个整行列表的适配器。
 * 每行显示选项的 title，选中项（checked）用主题色。
 */
public class GymsSortPriceAdapter extends TitleRowAdapter<OptionData> {

    public GymsSortPriceAdapter(List<OptionData> mDatas) {
        super(mDatas);
    }

    @Override
    protected String getTitle(OptionData data) {
        return data.getTitle();
    }

    @Override
    protected boolean isChecked(int position, OptionData data) {
        return data.isChecked();
    }
}

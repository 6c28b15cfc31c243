/*
 * Handles a tap on a gym list row. It looks up the GymBean at the tapped position and logs its gym
 * id. It then opens GymsDetailsActivity for a result, with that id in a Bundle under the key
 * "gymid". The list passed in must line up with the rows of the list view, because the position
 * indexes it directly.
 */
package cn.allenex.android.sports.listener;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.allenex.android.sports.bean.GymBean;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.ui.find.GymsDetailsActivity;
import cn.allenex.android.sports.utils.LogUtil;

import java.util.List;

/**
 * 首页列表项点击监听
 *
 */
public class HomeGymsItemClickListener implements AdapterView.OnItemClickListener {
    private Activity activity;
    private List<GymBean> mListGyms;
    public static boolean isClub = false;
    private int flag;

    public HomeGymsItemClickListener(Activity activity, List<GymBean> mListGyms, int flag) {
        this.activity = activity;
        this.mListGyms = mListGyms;
        this.flag = flag;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LogUtil.e("TAG", "GymId:" + mListGyms.get(position).getGymid());
        Bundle bundle = new Bundle();
        bundle.putString("gymid", mListGyms.get(position).getGymid());
        // 60 is the request code returned with the details screen's result to the given activity.
        UIHelper.startActivityForResult(activity, GymsDetailsActivity.class, bundle, 60);
    }
}

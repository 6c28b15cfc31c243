package cn.allenex.android.sports.amapnavi.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.SubjectGymBean;
import cn.allenex.android.sports.ui.UIHelper;

/**
 * 场馆位置: shows the gym passed under UIHelper.KEY_GYM (name and coordinates). The AMap map view
 * and route navigation are not part of this build, so the screen shows the position as text.
 */
public class SearchOnMapActivity extends BaseActivity {

    @BindView(R.id.search_on_map_tv_name)
    TextView vTvName;
    @BindView(R.id.search_on_map_tv_position)
    TextView vTvPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_on_map);
    }

    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        SubjectGymBean gym = extras == null ? null : (SubjectGymBean) extras.get(UIHelper.KEY_GYM);
        if (gym != null) {
            vTvName.setText(gym.getName());
            vTvPosition.setText("经度：" + gym.getLng() + "\n纬度：" + gym.getLat());
        }
    }

    @Override
    public void initEvent() {
    }

    @OnClick(R.id.custom_title_bar_left_title)
    public void OnClickView(View v) {
        finish();
    }
}

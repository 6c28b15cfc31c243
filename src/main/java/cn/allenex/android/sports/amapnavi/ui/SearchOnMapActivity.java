package cn.allenex.android.sports.amapnavi.ui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.SubjectGymBean;
import cn.allenex.android.sports.http.CancelSubscribe;
import cn.allenex.android.sports.ui.UIHelper;
import cn.allenex.android.sports.utils.DensityUtil;
import cn.allenex.android.sports.widget.TitleBarLayout;

/**
 * 场馆位置: shows the gym passed under UIHelper.KEY_GYM (name and coordinates). The AMap map view
 * and route navigation are not part of this build, so the screen is built in code and shows the
 * position as text.
 */
public class SearchOnMapActivity extends BaseActivity {

    private TitleBarLayout vTitleBar;
    private TextView vTvName;
    private TextView vTvPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        vTitleBar = new TitleBarLayout(this);
        root.addView(vTitleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dp2px(this, 48)));
        int padding = DensityUtil.dp2px(this, 15);
        vTvName = new TextView(this);
        vTvName.setTextSize(17);
        vTvName.setTextColor(ContextCompat.getColor(this, R.color.new_basecolor_textcolor));
        vTvName.setPadding(padding, padding, padding, 0);
        root.addView(vTvName);
        vTvPosition = new TextView(this);
        vTvPosition.setTextSize(14);
        vTvPosition.setTextColor(ContextCompat.getColor(this, R.color.text_gray));
        vTvPosition.setPadding(padding, padding, padding, padding);
        root.addView(vTvPosition);
        // the layout is built here, so what BaseActivity.setContentView(int) does runs by hand
        setContentView(root);
        CancelSubscribe.getInstance().register(this);
        initView();
        initEvent();
    }

    @Override
    public void initView() {
        UIHelper.setCenterTitleText(vTitleBar, "场馆位置");
        TextView back = vTitleBar.getLeftTitleView();
        back.setText("返回");
        back.setTextColor(ContextCompat.getColor(this, R.color.theme_text_color));
        back.setVisibility(View.VISIBLE);

        Bundle extras = getIntent().getExtras();
        SubjectGymBean gym = extras == null ? null : (SubjectGymBean) extras.get(UIHelper.KEY_GYM);
        if (gym != null) {
            vTvName.setText(gym.getName());
            vTvPosition.setText("经度：" + gym.getLng() + "\n纬度：" + gym.getLat());
        }
    }

    @Override
    public void initEvent() {
        vTitleBar.getLeftTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

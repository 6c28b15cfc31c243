/*
 * Shows one of two static texts, chosen by the "title" extra. When the title equals the disclaimer
 * heading, it shows the disclaimer text with an empty version line; any other title shows the
 * version declaration plus the app's version name. The received title also becomes the title bar's
 * centre text, and the left icon closes the screen.
 */
package cn.allenex.android.sports.ui.mine;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.widget.TitleBarLayout;

public class ExceptionsActivity extends BaseActivity {

    String title = "免责条款";

    @BindView(R.id.custom_title_bar)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.tv_current_version)
    TextView vTvCurrentVersion;
    @BindView(R.id.exception_content)
    TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exceptions);
    }

    @OnClick(R.id.custom_title_bar_left_icon)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initView() {
        // The field's initial value is overwritten here. Without a "title" extra this is null, and
        // a switch on a null String throws NullPointerException.
        title = getIntent().getStringExtra("title");
        switch (title) {
            case "免责条款":
                tvContent.setText(getResources().getString(R.string.text_message_exceptions));
                vTvCurrentVersion.setText("");
                break;
            default:
                tvContent.setText(getResources().getString(R.string.version_declare));
                // Every title other than the disclaimer heading lands here; the version name comes
                // from AppConfig.getAppVersionName and is prefixed with the app name.
                vTvCurrentVersion.setText(String.format("柠檬运动 V%s", AppConfig.getAppVersionName(this)));
                break;
        }
        titleBarLayout.getCenterTitleView().setText(title);
    }

    @Override
    public void initEvent() {

    }


}

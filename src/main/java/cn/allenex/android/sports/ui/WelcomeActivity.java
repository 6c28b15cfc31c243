/*
 * Shows the start screen, then routes to the guide, login or home screen. initView starts location
 * lookup, loads the start image into the logo after one second, and calls judgeIntentPage. After
 * two seconds, judgeIntentPage opens the guide for a result if the value read for KEY_VERSION is
 * empty or differs from the app's version name; otherwise it opens login or home and finishes.
 * onActivityResult handles what the guide and login screens return, and all delayed work is posted
 * on mHandler.
 */
package cn.allenex.android.sports.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.utils.LogUtil;
import cn.allenex.android.sports.utils.LoginUtils;
import cn.allenex.android.sports.widget.AppStartUtils;
import cn.allenex.android.sports.widget.ImageGlideUtil;
import cn.allenex.android.sports.widget.LocationUtils;

import com.android.green.a.b;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.iv_logo)
    ImageView vIvLogo;

    /**
     * Delay in milliseconds before leaving the start screen; the logo load, posted at 1000 ms,
     * runs before it.
     */
    private static final int DELAY_START_TIMES = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lemon_welcome);

    }

    @Override
    public void initView() {
        //开始定位
        LocationUtils.getInstance().startLocation(this);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ImageGlideUtil.getInstance().load(vIvLogo, getAppStartPhotoUrl(), R.mipmap.app_start);
            }
        }, 1000);
        judgeIntentPage();
    }

    @Override
    public void initEvent() {

    }


    public void judgeIntentPage() {
        String version = b.a().a(UIHelper.KEY_VERSION);
        String appVersion = AppConfig.getAppVersionName(this);

        // 版本变化或首次启动时先进入引导页
        if (TextUtils.isEmpty(version) || !version.equals(appVersion)) {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    UIHelper.startActivityForResult(WelcomeActivity.this, GuideActivity.class, null, AppConfig.REQUEST_CODE_GUIDE);
                }
            }, DELAY_START_TIMES);
            return;
        }

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Without a login the login screen opens, otherwise home; in both cases this
                // screen finishes right after starting the next one.
                if (!AppConfig.isLogin()) {
                    UIHelper.startLoginActivityForResult(WelcomeActivity.this, AppConfig.REQUEST_CODE_LOGIN);
                } else {
                    UIHelper.startActivity(WelcomeActivity.this, HomeActivity.class, null);
                }
                WelcomeActivity.this.finish();
            }
        }, DELAY_START_TIMES);
    }

    /**
     * 获取启动图地址
     *
     * @return
     */
    public String getAppStartPhotoUrl() {
        List<String> photos = new ArrayList<>();
        Map<String, ?> maps = AppStartUtils.buildThumb(WelcomeActivity.this, AppStartUtils.FILE_NAME_APP_START);
        // A start image URL is used only when buildThumb returns exactly one entry, whose key is
        // taken as the URL; zero or several entries give null.
        if (maps.size() > 0 && maps.size() == 1) {
            for (Map.Entry<String, ?> entry : maps.entrySet()) {
                LogUtil.e("AppStartUtils getStartPhoto maps" + maps.size() + "");
                photos.add(entry.getKey());
            }
        }
        String url = photos.size() == 0 ? null : photos.get(0);
        return url;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == AppConfig.REQUEST_CODE_LOGIN) {//登录
            // A result code of 11 from either the login or the guide screen finishes this screen,
            // as does RESULT_CODE_LOGIN from login.
            if (resultCode == AppConfig.RESULT_CODE_LOGIN || resultCode == 11) {
                finish();
            }
        }
        if (requestCode == AppConfig.REQUEST_CODE_GUIDE) {//引导页
            if (resultCode == AppConfig.RESULT_CODE_GUIDE_FINISH) {
                // Login state here comes from LoginUtils, while judgeIntentPage checks
                // AppConfig.isLogin().
                if (!LoginUtils.sharedLogin().isLogined()) {
                    // This screen stays open while login runs, so the login result comes back
                    // here.
                    UIHelper.startLoginActivityForResult(WelcomeActivity.this, AppConfig.REQUEST_CODE_LOGIN);
                } else {
                    UIHelper.startActivity(this, HomeActivity.class, null);
                    finish();
                }

            }
        }

        if (requestCode == AppConfig.REQUEST_CODE_GUIDE) {//引导页
            if (resultCode == 11) {
                finish();
            }
        }
    }
}

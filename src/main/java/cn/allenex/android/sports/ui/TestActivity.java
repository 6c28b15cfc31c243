/*
 * A screen whose only action, OnClickView, closes it, whichever view is passed.
 */
package cn.allenex.android.sports.ui;

import android.app.Activity;
import android.view.View;

/**
 * 测试页：标题栏左侧图标返回
 */
public class TestActivity extends Activity {

    public void OnClickView(View view) {
        finish();
    }
}

/*
 * Displays, inside a WebView, a web page whose URL comes from the launching intent's safe_url
 * extra; the title bar's left icon closes the screen.
 */
package cn.allenex.android.sports.ui.find;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.OnClick;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;

public class HealthWriteSafeFormActivity extends BaseActivity {

    private WebView webView_safe_form;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_health_write_safe_form);
    }

    @Override
    public void initView() {

        // This private findViewById overload must run before initData, which uses the WebView it
        // stores.
        findViewById();
        initData();
        setListener();
    }

    @Override
    public void initEvent() {

    }

    private void setListener() {

    }

    private void initData() {
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView_safe_form.setWebViewClient(new WebViewClient());
        webView_safe_form.loadUrl(getIntent().getStringExtra("safe_url"));

    }

    private void findViewById() {
        webView_safe_form = (WebView) findViewById(R.id.webView_health_safe_form);

    }

    @OnClick({R.id.custom_title_bar_left_icon})
    public void OnClickView(View v) {
        switch (v.getId()) {
            case R.id.custom_title_bar_left_icon:
                this.finish();

                break;
            default:

                break;
        }
    }
}

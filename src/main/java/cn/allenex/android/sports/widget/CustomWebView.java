/*
 * WebView with a thin progress bar laid over its top edge and fixed settings: JavaScript and DOM
 * storage on, file access off, wide viewport. Only the two-argument constructor reads the bar
 * color, builds the bar and applies the settings. Those steps run in that order, because the bar's
 * drawable needs the color first. The inner WebChromeClient drives the bar from page load
 * progress.
 */
package cn.allenex.android.sports.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.webkit.JsResult;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import cn.allenex.android.sports.R;
import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.utils.DensityUtil;
import cn.allenex.android.sports.utils.LogUtil;

public class CustomWebView extends WebView {
    private int progressBarColor;
    private ProgressBar progressbar;

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChildAttributes(context, attrs);
        initProgressBar(context);
        init();
    }

    /**
     * 设置进度条颜色
     */
    private void setChildAttributes(Context context, AttributeSet attrs) {
        // Reads index 0 of the web_view styleable and falls back to the web_view_progress_bar
        // color resource.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.web_view);
        progressBarColor = ta.getColor(0,
                ContextCompat.getColor(context, R.color.web_view_progress_bar));
        // TypedArray instances are pooled and must be recycled once read.
        ta.recycle();
    }

    //设置progressbar
    private void initProgressBar(Context context) {
        progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // WebView extends AbsoluteLayout, so these params place the bar at x=0, y=0, full width
        // and 3dp tall.
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 3), 0, 0));
        // A horizontal ClipDrawable anchored left reveals the solid color in proportion to its
        // level. Progress 40 of 100 shows the left 40% of the bar.
        Drawable drawable = new ClipDrawable(new ColorDrawable(progressBarColor), Gravity.LEFT, ClipDrawable.HORIZONTAL);
        progressbar.setProgressDrawable(drawable);
        addView(progressbar);
    }

    private void init() {
        WebSettings webSettings = this.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // The shared static user-agent field is recomputed each time such a view is built. The
        // settings receive the value from the no-argument getUserAgent.
        AppConfig.DEVICES_INFO_USER_AGENT = null;
        AppConfig.DEVICES_INFO_USER_AGENT = AppConfig.getUserAgent(this.getContext());
        LogUtil.e("TAG", "" + AppConfig.getUserAgent(this.getContext()));
        LogUtil.e("TAG", " agent: " + AppConfig.getUserAgent());
        LogUtil.e("TAG", " DEVICES_INFO_USER_AGENT: " + AppConfig.DEVICES_INFO_USER_AGENT);
        webSettings.setUserAgentString(AppConfig.getUserAgent());
        // The inner client is used so progress updates reach the bar. A plain WebViewClient keeps
        // link navigation inside this view.
        setWebChromeClient(new WebChromeClient());
        setWebViewClient(new WebViewClient());
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * Non-static so it can reach the enclosing view's progressbar.
     */
    public class WebChromeClient extends android.webkit.WebChromeClient {
        /**
         * 监听网页的加载进度, 该方法在网页加载过程中会多次调用
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar hides. A later load reporting, say, 10 makes it visible again before
            // the new progress is set.
            if (newProgress == 100) {
                progressbar.setVisibility(GONE);
            } else {
                if (progressbar.getVisibility() == GONE)
                    progressbar.setVisibility(VISIBLE);
                progressbar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        // Js 使用 alert() 会触发
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }
    }
}

/*
 * Shows a web page inside the app in one of two modes, chosen from the launch intent: with a
 * product id it asks the server for the page address, caption and share data, and without one it
 * loads the "url" extra and offers a close button. TopWebViewClient catches every navigation and
 * sends app links to native product, gym, pay or login screens. The pay and login screens report
 * back through onActivityResult, which either closes this page or reloads it. The title bar icons
 * and the back key share one rule: step back through the web history first, then finish.
 */
package cn.allenex.android.sports.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.allenex.android.sports.BaseActivity;
import cn.allenex.android.sports.R;
import cn.allenex.android.sports.bean.pay.PayEntity;
import cn.allenex.android.sports.dialog.ShareDialogUtils;
import cn.allenex.android.sports.http.ResponseCallback;
import cn.allenex.android.sports.http.RetrofitManager;
import cn.allenex.android.sports.http.api.ServiceAction;
import cn.allenex.android.sports.http.api.impl.CommonApiImpl;
import cn.allenex.android.sports.http.request.PageReqBean;
import cn.allenex.android.sports.http.response.WebData;
import cn.allenex.android.sports.request.KJSONObject;
import cn.allenex.android.sports.utils.GsonUtils;
import cn.allenex.android.sports.utils.LogUtil;
import cn.allenex.android.sports.widget.CustomWebView;
import cn.allenex.android.sports.widget.TitleBarLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import org.apache.commons.codec.binary.Base64;

/**
 * 自定义的webView容器，用来显示接口填充到页面的数据
 */
public class CustomWebViewActivity extends BaseActivity {
    @BindView(R.id.common_topic_webview_container)
    CustomWebView vWebViewNewsContainer;
    @BindView(R.id.web_view_error_page)
    RelativeLayout vWebErrorPage;
    @BindView(R.id.custom_title_bar_right_title)
    TextView vWebViewClose;
    @BindView(R.id.custom_title_bar_right_icon)
    ImageButton vRightIconShare;
    @BindView(R.id.custom_title_bar)
    TitleBarLayout vTitleBar; //自定义头部
    /**
     * Product id from the launching intent. When it is non-empty, the page address, caption and
     * share data come from requestData instead of the "url" extra.
     */
    private String mProId = "";
    /**
     * Title, description and link handed to the share dialog, in that order. It stays three nulls
     * until a response carries share data.
     */
    private String[] shareInfo = new String[3];
    /**
     * Address of the share thumbnail, loaded by Glide only when the share icon is tapped.
     */
    private String mImageUrl = "";

    private CommonApiImpl mCommonApi = RetrofitManager.getInstance().getCommonService();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_web_view);
    }

    /**
     * With a product id, the close text is hidden, the share icon is shown and the page is
     * fetched. Without one, the "url" extra is loaded at once and the right title becomes a close
     * button.
     */
    @Override
    public void initView() {
        vTitleBar.getRightIconView().setVisibility(View.GONE);
        Bundle extras = getIntent().getExtras();
        String url = extras.getString("url");
        String title = extras.getString("title");
        mProId = extras.getString(AppConfig.EXTRAPRAMAS.proid.toString());
        UIHelper.setCenterTitleText(vTitleBar, title);
        // Set before any load, so even the first in-page navigation goes through TopWebViewClient.
        vWebViewNewsContainer.setWebViewClient(new TopWebViewClient());
        if (!TextUtils.isEmpty(mProId)) {
            vWebViewClose.setVisibility(View.GONE);
            vRightIconShare.setVisibility(View.VISIBLE);
            requestData();
        } else {
            vWebViewClose.setText("关闭");
            vRightIconShare.setVisibility(View.GONE);
            vWebViewNewsContainer.loadUrl(url);
            vWebViewClose.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initEvent() {

    }

    public void requestData() {
        PageReqBean pageReqBean = new PageReqBean();
        pageReqBean.setActionid("60015");
        pageReqBean.setId(mProId);
        mCommonApi.requestWebData(pageReqBean, new ResponseCallback<WebData>() {

            @Override
            public void onSuccess(int code, String msg, WebData result) {
                // A success code with a null result changes nothing and leaves the web view blank.
                // An empty URL leaves the view unloaded, but share data and caption are still
                // applied.
                if (code == ServiceAction.RESPONSE_SUCCESS_CODE) {
                    if (result != null) {
                        if (!TextUtils.isEmpty(result.getUrl())) {
                            vWebViewNewsContainer.loadUrl(result.getUrl());
                        }
                        if (result.getShare() != null) {
                            WebData.ShareBean shareBean = result.getShare();
                            mImageUrl = shareBean.getImage();
                            shareInfo = new String[]{shareBean.getTitle(), shareBean.getDescription(), shareBean.getUrl()};
                        }
                        UIHelper.setCenterTitleText(vTitleBar, result.getCaption());
                    }
                } else {
                    // Any other code swaps the web view for the error page, just as a network
                    // failure does.
                    vWebErrorPage.setVisibility(View.VISIBLE);
                    vWebViewNewsContainer.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                vWebErrorPage.setVisibility(View.VISIBLE);
                vWebViewNewsContainer.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Handles the three title bar views bound in the ViewBinding class, each dispatched by its
     * view id.
     */
    @OnClick({R.id.custom_title_bar_left_icon, R.id.custom_title_bar_right_title, R.id.custom_title_bar_right_icon})
    public void OnClickView(View view) {
        switch (view.getId()) {
            case R.id.custom_title_bar_left_icon: //左边头部按钮
                if (vWebViewNewsContainer.canGoBack()) {
                    vWebViewNewsContainer.goBack();
                } else {
                    this.finish();
                }
                break;
            case R.id.custom_title_bar_right_icon: //右边头部按钮
                // Glide decodes the thumbnail to a bitmap and caches the source on disk. The
                // dialog is built only when loading ends, so it appears after the image arrives or
                // fails.
                Glide.with(this).load(mImageUrl).asBitmap().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(new SimpleTarget<Bitmap>(){

                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // Both the null and the failed case fall back to the bundled logo, so the
                        // dialog always gets an image.
                        if(resource == null){
                            resource = BitmapFactory.decodeResource(getResources(), R.mipmap.logo_personal);
                        }
                        ShareDialogUtils shareDialogUtils = new ShareDialogUtils(CustomWebViewActivity.this);
                        shareDialogUtils.addInfoToShare(shareInfo,resource);
                        shareDialogUtils.showShareDialog();
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.logo_personal);
                        ShareDialogUtils shareDialogUtils = new ShareDialogUtils(CustomWebViewActivity.this);
                        shareDialogUtils.addInfoToShare(shareInfo,logo);
                        shareDialogUtils.showShareDialog();
                    }
                });
                break;
            // The right text button is visible only in the plain "url" mode and simply closes the
            // page.
            case R.id.custom_title_bar_right_title:  //右边头部按钮
                finish();
                break;
        }
    }

    /**
     * 自定义的WebViewClient类
     */
    private class TopWebViewClient extends WebViewClient {
        /**
         * Always returns true, so the WebView never navigates on its own. A matching app link
         * opens a native screen, and anything else is loaded into this same view. Checks run in
         * order, so a URL holding several markers takes the first matching branch.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String new_url) {
            LogUtil.e("TAG", "new Url: " + new_url);
            if (new_url.contains(AppConfig.PROURL.lemon_product.toString())) {
                String replaceStr = new_url.replaceAll("/", "");
                String proId = replaceStr.substring(replaceStr.lastIndexOf(":") + 1, replaceStr.length());
                UIHelper.startProductDetailsActivity(CustomWebViewActivity.this, proId, null);
            } else if (new_url.contains(AppConfig.PROURL.lemon_gym.toString())) {
                String replaceStr = new_url.replaceAll("/", "");
                String gymId = replaceStr.substring(replaceStr.lastIndexOf(":") + 1, replaceStr.length());
                UIHelper.startGymsDetailsActivity(CustomWebViewActivity.this, gymId);
            } else if (new_url.contains(AppConfig.PROURL.lemon_pay.toString())) {
                String replaceStr = new_url.replaceAll("/", "");
                String payInfoStr = replaceStr.substring(replaceStr.lastIndexOf(":") + 1, replaceStr.length());
                // The segment is Base64 text, decoded with the platform default charset. It is
                // then reparsed through KJSONObject and Gson into a PayEntity marked as coming
                // from the web.
                String baseString = new String(Base64.decodeBase64(payInfoStr.getBytes()));
                LogUtil.e("TAG", "==baseString==" + baseString);
                KJSONObject jsonObject = new KJSONObject(baseString);
                PayEntity payEntity = GsonUtils.toObject(jsonObject.toString(), PayEntity.class);
                payEntity.setWeb(true);
                // Request code 10 is checked in onActivityResult, where result code 11 closes this
                // page.
                UIHelper.startPayActivityForResult(CustomWebViewActivity.this, payEntity, 10);
            } else if (new_url.contains(AppConfig.PROURL.lemon_login.toString())) {
                // A successful login comes back through onActivityResult and reloads the current
                // page.
                UIHelper.startLoginActivityForResult(CustomWebViewActivity.this,AppConfig.REQUEST_CODE_LOGIN);
            } else {
                view.loadUrl(new_url);
            }
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Any load error hides the web view behind the error page.
            super.onReceivedError(view, errorCode, description, failingUrl);
            vWebErrorPage.setVisibility(View.VISIBLE);
            vWebViewNewsContainer.setVisibility(View.GONE);
        }
    }


    /**
     * The back key walks the web history first and finishes only when there is none. Other keys go
     * to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && vWebViewNewsContainer.canGoBack()) {
            vWebViewNewsContainer.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Result 11 for request 10 finishes the page. A login result refreshes the user agent before
     * reloading, so the reload goes out with the value AppConfig gives after login.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 10 && resultCode == 11){
            finish();
        }
        if (requestCode == AppConfig.REQUEST_CODE_LOGIN && resultCode == AppConfig.RESULT_CODE_LOGIN) {
            vWebViewNewsContainer.getSettings().setUserAgentString(AppConfig.getUserAgent());
            vWebViewNewsContainer.reload();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CookieSyncManager.createInstance(this);
        CookieManager manager = CookieManager.getInstance();
        manager.removeAllCookie();
    }
}

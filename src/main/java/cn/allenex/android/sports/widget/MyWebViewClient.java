/*
 * Intercepts every link the WebView tries to open. When the URL contains one of the
 * AppConfig.PROURL markers, it opens the matching product or gym Activity with the id taken from
 * the end of the URL. Returning true for all URLs means the WebView itself never navigates.
 */
package cn.allenex.android.sports.widget;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.allenex.android.sports.ui.AppConfig;
import cn.allenex.android.sports.ui.find.GymsDetailsActivity;
import cn.allenex.android.sports.ui.find.ProductDetailsActivity;
import cn.allenex.android.sports.utils.LogUtil;

import org.apache.commons.codec.binary.Base64;

/**
 * 自定义点击跳转逻辑
 * 如果url里面包含当前xx根路径，就替换成类似跳转到activity操作
 */
public class MyWebViewClient extends WebViewClient {
    private Context context;

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        LogUtil.e("TAG", "==new Url===" + url);
        // The Context comes from the first WebView this client serves and is kept afterwards.
        if (context == null) {
            context = view.getContext();
        }
        Intent intent = new Intent();
        if (url.contains(AppConfig.PROURL.lemon_product.toString())) {
            // Removing every slash and taking the text after the last colon yields the id, so a
            // URL ending in ":42/" gives "42". A URL with no colon yields the whole slash-free
            // URL.
            String newUrl = url.replaceAll("/", "");
            String pid = newUrl.substring(newUrl.lastIndexOf(":") + 1, newUrl.length());
            intent.setClass(context, ProductDetailsActivity.class);
            intent.putExtra("pid", pid);
            context.startActivity(intent);
        } else if (url.contains(AppConfig.PROURL.lemon_gym.toString())) {
            String newUrl = url.replaceAll("/", "");
            String gymid = newUrl.substring(newUrl.lastIndexOf(":") + 1, newUrl.length());
            intent.setClass(context, GymsDetailsActivity.class);
            intent.putExtra("gymid", gymid);
            context.startActivity(intent);
        } else if (url.contains(AppConfig.PROURL.lemon_pay.toString())) {
            String newUrl = url.replaceAll("/", "");
            String orderNum = newUrl.substring(newUrl.lastIndexOf(":") + 1, newUrl.length());
            String text = new String(Base64.decodeBase64(orderNum.getBytes()));
        }
        return true;
    }
}

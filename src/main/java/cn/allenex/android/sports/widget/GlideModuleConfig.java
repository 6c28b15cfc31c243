package cn.allenex.android.sports.widget;

import android.content.Context;

import cn.allenex.android.sports.utils.LogUtil;

import com.bumptech.glide.e.a;
import com.bumptech.glide.integration.okhttp.c;
import com.bumptech.glide.l;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.b.d;
import com.bumptech.glide.load.engine.b.f;
import com.bumptech.glide.m;

import java.io.InputStream;

public class GlideModuleConfig implements a {
    /**
     * Prefers ARGB_8888 decoding, four bytes per pixel, trading memory for color quality.
     */
    @Override
    public void applyOptions(Context context, m builder) {
        // 设置默认图片质量为 ARGB_8888
        builder.a(DecodeFormat.PREFER_ARGB_8888);

        // 设置磁盘缓存
        builder.a(new f(context));
        LogUtil.e(l.a(context).getPath());
    }

    @Override
    public void registerComponents(Context context, l registry) {
        // 替换底层加载框架为 OkHttp
        registry.a(d.class, InputStream.class, new c.a());
    }
}

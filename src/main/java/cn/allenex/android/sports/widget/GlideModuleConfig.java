/*
 * Glide module that sets how images are decoded, where they are cached on disk and which HTTP
 * stack loads them. applyOptions configures the builder; registerComponents swaps in the OkHttp
 * loader.
 */
package cn.allenex.android.sports.widget;

import android.content.Context;

import cn.allenex.android.sports.utils.LogUtil;

import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.integration.okhttp.OkHttpUrlLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.engine.cache.ExternalCacheDiskCacheFactory;
import com.bumptech.glide.GlideBuilder;

import java.io.InputStream;

public class GlideModuleConfig implements GlideModule {
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // 设置默认图片质量为 ARGB_8888
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);

        // 设置磁盘缓存
        builder.setDiskCache(new ExternalCacheDiskCacheFactory(context));
        // Logs the photo cache directory path for inspection.
        LogUtil.e(Glide.getPhotoCacheDir(context).getPath());
    }

    @Override
    public void registerComponents(Context context, Glide registry) {
        // 替换底层加载框架为 OkHttp
        registry.register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory());
    }
}

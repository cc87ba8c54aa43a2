/*
 * Configures Glide for the whole app: each request starts from AppConfig.requestOptions, and the
 * disk cache lives in the app's internal cache directory, limited to 1024 * 1024 * 200 =
 * 209,715,200 bytes, which still fits in an int.
 */
package com.meltevex.trip.app;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.module.AppGlideModule;

import app.core.AppConfig;

public class MyAppGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false makes Glide skip scanning the manifest for module entries.
        return false;
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDefaultRequestOptions(
                AppConfig.requestOptions
        );
        builder.setLogLevel(4);
        // 磁盘缓存 200MB
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, 1024 * 1024 * 200));
    }
}

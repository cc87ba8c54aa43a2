/*
 * Forwards Glide's configuration callbacks to one MyAppGlideModule created in the constructor, so
 * options, component registration and the manifest-parsing choice all come from that module. It
 * excludes no discovered modules and supplies a factory that makes every request manager Glide
 * builds a GlideRequestManager.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.meltevex.trip.app.MyAppGlideModule;

import java.util.Collections;
import java.util.Set;

import app.core.GlideRequestManager;

/**
 * The class Glide loads by name to find the app's AppGlideModule (normally written by Glide's
 * annotation processor, which this build does not run). It hands Glide the options of
 * MyAppGlideModule and a factory that builds GlideRequestManager, so Glide.with(...) can be cast
 * to it (GlideHelper).
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final MyAppGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new MyAppGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means Glide skips none of the modules it would otherwise pick up.
        return Collections.emptySet();
    }

    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // Glide's RequestManagerRetriever calls this factory whenever it needs a request manager
        // for a lifecycle, whether application-wide or for an Activity or Fragment.
        return new RequestManagerRetriever.RequestManagerFactory() {
            @NonNull
            @Override
            public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                        @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
                // Building the subclass here is what lets the result of Glide.with(...) be cast to
                // GlideRequestManager.
                return new GlideRequestManager(glide, lifecycle, treeNode, context);
            }
        };
    }
}

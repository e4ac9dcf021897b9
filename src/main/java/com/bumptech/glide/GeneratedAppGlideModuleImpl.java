/*
 * Adapts the app's PliceAppGlideModule to Glide's GeneratedAppGlideModule contract. The
 * constructor creates one module instance, and Glide's setup calls reach it through applyOptions,
 * registerComponents and isManifestParsingEnabled. No modules are excluded, and the
 * request-manager factory makes Glide hand out GlideRequests instead of plain RequestManagers.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.elbevex.plice.widget.image.PliceAppGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * Written in the form Glide 4.9.0's annotation processor generates for the app's
 * {@link PliceAppGlideModule} (the build runs no annotation processor). Glide finds it by name.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final PliceAppGlideModule appGlideModule;

    GeneratedAppGlideModuleImpl() {
        appGlideModule = new PliceAppGlideModule();
        // The discovery message is written only when the "Glide" log tag is enabled at DEBUG, so
        // normal runs log nothing here.
        if (Log.isLoggable("Glide", Log.DEBUG)) {
            Log.d("Glide", "Discovered AppGlideModule from annotation: com.elbevex.plice.widget.image.PliceAppGlideModule");
        }
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide,
                                   @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    @NonNull
    public Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means no manifest-declared module is skipped, whatever
        // isManifestParsingEnabled returns.
        return Collections.emptySet();
    }

    @Override
    @NonNull
    GeneratedRequestManagerFactory getRequestManagerFactory() {
        return new GeneratedRequestManagerFactory();
    }
}

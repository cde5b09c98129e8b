package com.bumptech.glide;

import android.content.Context;

import com.ellenia.direto.base.GlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * Written by hand in place of the class Glide's annotation processor would generate: Glide looks
 * this class up by name and hands its setup on to the app's GlideModule.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    /**
     * Every Glide callback goes to this one GlideModule, so the app's options and components are
     * set in one place.
     */
    private final GlideModule appGlideModule = new GlideModule();

    GeneratedAppGlideModuleImpl() {
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set excludes no module class, so none is left out.
        return Collections.emptySet();
    }
}

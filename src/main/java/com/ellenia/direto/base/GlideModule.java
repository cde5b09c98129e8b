/*
 * Glide module that routes every image load through the application's image OkHttpClient, which
 * asks for WebP where supported. It also teaches Glide to load DeliveryImageUrl models. Their URL
 * is built only once Glide knows the target size, because the loader writes the requested width
 * and height into the model before calling buildUrl. The resulting URL is then fetched by the
 * GlideUrl loader that was just replaced.
 */
package com.ellenia.direto.base;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

import okhttp3.OkHttpClient;

public class GlideModule extends AppGlideModule {
    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        // Depends on DeliveryApplication.getInstance() already being set, that is, on the
        // main-thread onCreate having run.
        OkHttpClient client = DeliveryApplication.getInstance().getHttpClient();

        // Replacing the GlideUrl loader makes plain URL loads, including those made for
        // DeliveryImageUrl below, go through this client.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));

        registry.replace(DeliveryImageUrl.class, InputStream.class, new ModelLoaderFactory<DeliveryImageUrl, InputStream>() {
            @Override
            public ModelLoader<DeliveryImageUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
                ModelLoader<GlideUrl, InputStream> urlLoader = multiFactory.build(GlideUrl.class, InputStream.class);
                return new BaseGlideUrlLoader<DeliveryImageUrl>(urlLoader) {
                    @Override
                    protected String getUrl(DeliveryImageUrl model, int width, int height, Options options) {
                        // The model object itself is changed, so it keeps the size of the most
                        // recent request made with it.
                        model.width = width;
                        model.height = height;
                        return model.buildUrl();
                    }

                    @Override
                    public boolean handles(DeliveryImageUrl model) {
                        // Accepts every DeliveryImageUrl, so Glide never falls back to another
                        // loader for this type.
                        return true;
                    }
                };
            }

            @Override
            public void teardown() {
            }
        });

    }
}

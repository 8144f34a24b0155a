/*
 * Configures the app-wide Glide instance when Glide builds its singleton and calls these
 * overrides. Network images are fetched through an OkHttp client with 15-second connect and read
 * timeouts. Decoded images go to a 20 MiB in-memory LRU cache and a 100 MiB internal disk cache,
 * and both bitmaps and GIF frames default to ARGB_8888 decoding.
 */
package com.obtefen.gale.image

import android.content.Context
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.module.AppGlideModule
import okhttp3.OkHttpClient
import java.io.InputStream
import java.util.concurrent.TimeUnit

class AlsariaGlideModule : AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val okHttpClient = OkHttpClient.Builder().apply {
           readTimeout(15L, TimeUnit.SECONDS)
           connectTimeout(15L, TimeUnit.SECONDS)
        }.build()
        // replace removes Glide's default GlideUrl-to-InputStream loaders and installs this one,
        // so URL loads use this OkHttp client instead of Glide's built-in HTTP stack.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(okHttpClient))
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // 1024 * 1024 * 20 = 20,971,520 bytes; the L suffix makes both sizes Long, as the cache
        // constructors take.
        val memoryCacheSizeBytes = 1024 * 1024 * 20L // 20mb
        val diskCacheSizeBytes = 1024 * 1024 * 100L // 100mb
        builder.setMemoryCache(LruResourceCache(memoryCacheSizeBytes))
        // The disk cache sits in the app's internal cache directory, which the system may clear
        // when storage runs low.
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, diskCacheSizeBytes))
        // ARGB_8888 costs 4 bytes per pixel, so a 1000x1000 image takes about 4 MB of the 20 MiB
        // memory cache.
        builder.setDefaultRequestOptions(
            RequestOptions()
                .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
                .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
        )
    }
}

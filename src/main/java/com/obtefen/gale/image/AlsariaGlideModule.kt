package com.obtefen.gale.image

import android.content.Context
import c9.i_2
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.d_2
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import f9.a_2
import sz.z_2
import t8.g_2
import tz.c_2
import y8.q_2
import java.util.concurrent.TimeUnit

class AlsariaGlideModule : a_2() {

    override fun a(context: Context, glide: Glide, registry: Registry) {
        val okHttpClient = z_2.a_2().apply {
           s = c_2.b(TimeUnit.SECONDS, 15L)
           r = c_2.b(TimeUnit.SECONDS, 15L)
        }.let { z_2(it) }
        registry.j(OkHttpUrlLoader.Factory(okHttpClient))
    }

    override fun b(context: Context, builder: GlideBuilder) {
        val memoryCacheSizeBytes = 1024 * 1024 * 20L // 20mb
        val diskCacheSizeBytes = 1024 * 1024 * 100L // 100mb
        builder.f = t8.h_2(memoryCacheSizeBytes)
        builder.i = g_2(diskCacheSizeBytes, context)
        builder.m = d_2(
            h9.h_2()
                .r(q_2.f, p8.b_2.PREFER_ARGB_8888)
                .r(i_2.a, p8.b_2.PREFER_ARGB_8888)
        )
    }
}

/*
 * Supplies Retrofit service interfaces for posts, reports, chat, notifications, specialties and
 * playlists, each built from one shared Retrofit instance that is resolved through Koin. Nothing
 * is resolved until a service property is first read, so the Koin application held by KoinHolder
 * must be started before then.
 */
package com.alsaria.social.mvvm.model.api

import app.di3.KoinHolder
import network.BaseService
import app.network.ReportApi
import org.koin.core.Koin
import org.koin.core.component.get
import retrofit2.Retrofit

class ApiProvider : BaseService() {
    private val retrofit: Retrofit
            by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                get<Retrofit>()
            }

    /**
     * Each service uses Kotlin's default lazy, so create runs once per provider instance.
     */
    val postApi: PostApi by lazy {
        retrofit.create(PostApi::class.java)
    }

    val commonApi: ReportApi by lazy {
        retrofit.create(ReportApi::class.java)
    }

    val chatApi: ChatApi by lazy {
        retrofit.create(ChatApi::class.java)
    }

    val notificationApi: NotificationApi by lazy {
        retrofit.create(NotificationApi::class.java)
    }

    val specialtyApi: SpecialtyApi by lazy {
        retrofit.create(SpecialtyApi::class.java)
    }

    val playlistApi: PlaylistApi by lazy {
        retrofit.create(PlaylistApi::class.java)
    }

    // Resolves dependencies from the application-wide Koin instance
    override fun getKoin(): Koin = KoinHolder.koinApp.koin
}

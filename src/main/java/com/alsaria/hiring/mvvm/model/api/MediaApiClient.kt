/*
 * Gives access to the media upload service through the Koin app stored in the holder.
 */
package com.alsaria.hiring.mvvm.model.api

import di.KoinAppHolder as KoinHolder
import paging.BaseComponent as ApiClient
import org.koin.core.Koin
import org.koin.core.component.inject
import retrofit2.Retrofit

class MediaApiClient : ApiClient() {
    override fun getKoin(): Koin = KoinHolder.koinApp.koin

    private val retrofit: Retrofit by inject()

    /**
     * Created from the injected Retrofit on first access, then reused.
     */
    val mediaApi: MediaUploadApi by lazy {
        retrofit.create(MediaUploadApi::class.java)
    }
}

/*
 * Creates the Retrofit service interfaces on first use, from a Retrofit injected out of the
 * module's own Koin application.
 */
package com.alsaria.megaphone.mvvm.model.api

import di.KoinHolder
import paging.BaseComponent as BaseApi
import org.koin.core.Koin
import org.koin.core.component.inject
import retrofit2.Retrofit

class MegaphoneApis : BaseApi() {
    /**
     * Resolved lazily through getKoin, so KoinHolder.koinApp must be set before first access.
     */
    private val retrofit by inject<Retrofit>()
    
    val mpChatApi by lazy {
        retrofit.create(ChatApi::class.java)
    }

    val mediaApi by lazy {
        retrofit.create(MediaApi::class.java)
    }

    val mpFormApi by lazy {
        retrofit.create(FormApi::class.java)
    }

    // Resolves dependencies from the module's isolated Koin application.
    override fun getKoin(): Koin = KoinHolder.koinApp.koin
}

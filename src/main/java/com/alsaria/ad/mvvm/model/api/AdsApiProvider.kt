/*
 * Creates the AdsApi Retrofit implementation lazily, on first access, from an injected Retrofit
 * instance.
 */
package com.alsaria.ad.mvvm.model.api

import paging.BaseComponent as BaseNetworkProvider
import org.koin.core.component.inject
import retrofit2.Retrofit

class AdsApiProvider : BaseNetworkProvider() {
    private val retrofit: Retrofit by inject()

    val adsApi: AdsApi by lazy {
        retrofit.create(AdsApi::class.java)
    }
}

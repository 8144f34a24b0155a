/*
 * Creates ShopApi lazily from a Retrofit injected out of the Koin app stored in KoinAppHolder,
 * which must be set before shopApi is first read.
 */
package com.alsaria.shop.mvvm.model.api

import app.di4.KoinAppHolder
import network.BaseService as BaseApiHolder
import org.koin.core.Koin
import org.koin.core.component.inject
import retrofit2.Retrofit

class ShopApiHolder : BaseApiHolder() {

    private val retrofit: Retrofit by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    val shopApi: ShopApi by lazy {
        retrofit.create(ShopApi::class.java)
    }

    override fun getKoin(): Koin = KoinAppHolder.koinApp.koin
}

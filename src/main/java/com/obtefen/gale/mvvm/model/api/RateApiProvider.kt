/*
 * Lazily builds the RateApi implementation from a Koin-injected Retrofit on first access, then
 * reuses that one instance.
 */
package com.obtefen.gale.mvvm.model.api

import paging.BaseComponent as NetworkProvider
import org.koin.core.component.inject
import retrofit2.Retrofit

class RateApiProvider : NetworkProvider() {
    private val retrofit: Retrofit by inject()

    val rateApi: RateApi by lazy {
        retrofit.create(RateApi::class.java)
    }
}

/*
 * Holds one Retrofit instance from Koin and exposes each endpoint interface as a lazily created
 * proxy. Retrofit is resolved on first use of any API. Each proxy is built once per ApiServices on
 * its first access, so APIs that are never used are never created.
 */
package com.alsaria.auth.model.api

import paging.BaseComponent as BaseApiServices
import com.alsaria.social.mvvm.model.api.CharacterApi
import org.koin.core.component.inject
import retrofit2.Retrofit

class ApiServices : BaseApiServices() {

    private val retrofit: Retrofit by inject()

    val accountApi: AccountApi by lazy {
        retrofit.create(AccountApi::class.java)
    }

    val characterApi: CharacterApi by lazy {
        retrofit.create(CharacterApi::class.java)
    }

    // Shop
    val shopApi: ShopApi by lazy {
        retrofit.create((ShopApi::class.java))
    }

    val meetupApi: MeetupApi by lazy {
        retrofit.create((MeetupApi::class.java))
    }

    val megaphoneApi: MegaphoneApi by lazy {
        retrofit.create((MegaphoneApi::class.java))
    }

    val hiringApi: HiringApi by lazy {
        retrofit.create((HiringApi::class.java))
    }

    val deslaApi: DatingApi by lazy {
        retrofit.create((DatingApi::class.java))
    }
}

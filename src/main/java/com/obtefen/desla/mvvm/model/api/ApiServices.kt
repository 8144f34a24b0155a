/*
 * Hands out Retrofit proxies for the chat, report, dating and payment endpoint interfaces. Each
 * proxy is created on first access from one shared Retrofit instance. That instance is resolved
 * once from the Koin container that the startup initializer placed in KoinHolderGlobal.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.obtefen.desla.mvvm.model.api

import app.di.modules.KoinHolderGlobal
import network.BaseService
import app.network.ReportApi
import kotlin.LazyThreadSafetyMode
import retrofit2.Retrofit
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.Koin

class ApiServices : BaseService() {
    override fun getKoin(): Koin =
        KoinHolderGlobal.koinApp.koin

    // Resolved from this component's own scope when it has one, otherwise from the root scope.
    private val retrofit: Retrofit by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: KoinComponent = this
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(Retrofit::class)
    }
    /**
     * Kotlin's default lazy mode is also synchronized, so each proxy below is created at most
     * once, even when several threads access it for the first time together.
     */
    val chatApi: ChatApi by lazy {
        retrofit.create(ChatApi::class.java)
    }
    val commonApi: ReportApi by lazy {
        retrofit.create(ReportApi::class.java)
    }
    val datingApi: DatingApi by lazy {
        retrofit.create(DatingApi::class.java)
    }

    val paymentApi: PaymentApi by lazy {
        retrofit.create(PaymentApi::class.java)
    }

}

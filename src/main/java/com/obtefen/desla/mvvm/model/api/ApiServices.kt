package com.obtefen.desla.mvvm.model.api

import app.di.modules.KoinHolderGlobal
import network.BaseService
import app.network.ReportApi
import kotlin.LazyThreadSafetyMode
import q10.c0_2

class ApiServices : BaseService() {
    /**
     * Reads KoinHolderGlobal.koinApp, which DeslaKoinInitializer sets, so that initializer must
     * run first.
     */
    override fun getKoin(): y00.a_2 =
        KoinHolderGlobal.koinApp.a

    // Resolved from this component's own scope when it has one, otherwise from the root scope.
    private val retrofit: c0_2 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val component: z00.a_2 = this
        (if (component is z00.b_2) component.e() else component.getKoin().a.b)
            .a(null, c0_2::class, null)
    }
    /**
     * Each API is created once, on first use, from the shared retrofit instance.
     */
    val chatApi: ChatApi by lazy {
        retrofit.b(ChatApi::class.java)
    }
    val commonApi: ReportApi by lazy {
        retrofit.b(ReportApi::class.java)
    }
    val datingApi: DatingApi by lazy {
        retrofit.b(DatingApi::class.java)
    }

    val paymentApi: PaymentApi by lazy {
        retrofit.b(PaymentApi::class.java)
    }

}

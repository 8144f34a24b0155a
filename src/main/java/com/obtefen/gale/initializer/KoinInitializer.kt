package com.obtefen.gale.initializer

import android.content.Context
import c10.e_2
import com.alsaria.hiring.initializer.HiringKoinInitializer
import com.alsaria.megaphone.initializer.MegaphoneKoinInitializer
import com.alsaria.shop.initializer.ShopKoinInitializer
import com.alsaria.social.initializer.SocialKoinInitializer
import com.obtefen.desla.initializer.DeslaKoinInitializer
import x5.b_2
import app.startup.KoinStartup

class KoinInitializer : b_2<Unit> {
    override fun a(): List<Class<out b_2<*>>> = listOf(
        SocialKoinInitializer::class.java,
        DeslaKoinInitializer::class.java,
        MegaphoneKoinInitializer::class.java,
        ShopKoinInitializer::class.java,
        HiringKoinInitializer::class.java,
    )

    @Throws(e_2::class)
    override fun b(context: Context) {
        val characterIds = KoinStartup(context)
        // 全域 Koin 只能啟動一次
        synchronized(a10.a_2.a) {
            val koinApplication = y00.b_2()
            if (a10.a_2.b != null) throw e_2("A Koin Application has already been started")
            a10.a_2.b = koinApplication.a
            characterIds(koinApplication)
            koinApplication.a.a()
        }
    }
}

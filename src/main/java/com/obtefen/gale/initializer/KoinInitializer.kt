/*
 * Starts the single global Koin container during app startup. App Startup first runs the five
 * feature-module Koin initializers listed in dependencies(). Then create() builds the startup
 * definition with KoinStartup and passes it to GlobalContext.startKoin. AppInitializer lists this
 * class as a dependency, so it finds Koin already running.
 */
package com.obtefen.gale.initializer

import android.content.Context
import org.koin.core.error.KoinAppAlreadyStartedException
import com.alsaria.hiring.initializer.HiringKoinInitializer
import com.alsaria.megaphone.initializer.MegaphoneKoinInitializer
import com.alsaria.shop.initializer.ShopKoinInitializer
import com.alsaria.social.initializer.SocialKoinInitializer
import com.obtefen.desla.initializer.DeslaKoinInitializer
import androidx.startup.Initializer
import app.startup.KoinStartup
import org.koin.core.context.GlobalContext

class KoinInitializer : Initializer<Unit> {
    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        SocialKoinInitializer::class.java,
        DeslaKoinInitializer::class.java,
        MegaphoneKoinInitializer::class.java,
        ShopKoinInitializer::class.java,
        HiringKoinInitializer::class.java,
    )

    /**
     * startKoin throws KoinAppAlreadyStartedException if a global Koin already exists; the
     * annotation declares it for Java callers.
     */
    @Throws(KoinAppAlreadyStartedException::class)
    override fun create(context: Context) {
        val characterIds = KoinStartup(context)
        // 全域 Koin 只能啟動一次
        GlobalContext.startKoin(characterIds)
    }
}

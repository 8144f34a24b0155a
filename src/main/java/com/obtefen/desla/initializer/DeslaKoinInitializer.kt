/*
 * Builds the Koin application during androidx.startup initialization, stores it in
 * KoinHolderGlobal for later global lookups, and hands back its container; no other initializer
 * must run first.
 */
package com.obtefen.desla.initializer

import android.content.Context
import app.di.modules.KoinHolderGlobal
import app.di8.KoinAppSetup
import androidx.startup.Initializer
import org.koin.core.Koin
import org.koin.dsl.koinApplication

class DeslaKoinInitializer : Initializer<Koin> {
    override fun create(context: Context): Koin {
        koinApplication(
           KoinAppSetup(context = context)
        ).let {
            KoinHolderGlobal.koinApp = it
            return it.koin
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}

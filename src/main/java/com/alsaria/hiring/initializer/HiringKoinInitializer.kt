package com.alsaria.hiring.initializer

import android.content.Context
import androidx.startup.Initializer
import di.KoinAppHolder as KoinHolder
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.koinApplication

class HiringKoinInitializer : Initializer<Any> {
    override fun create(context: Context): Any {
        val koinApp = koinApplication {
            androidContext(context)
        }
        // koinApplication is not started globally, so KoinHolder must hold it before any client
        // resolves from it.
        KoinHolder.koinApp = koinApp
        return koinApp.koin
    }
    override fun dependencies() = emptyList<Class<out Initializer<*>>>()
}

package com.obtefen.gale

import android.app.Application
import android.content.ComponentName
import android.content.pm.PackageManager
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.koin.core.context.stopKoin
import org.robolectric.shadows.ShadowApplication

/**
 * The host's part of the start (robolectric.properties): a phone installs the manifest's content
 * providers, among them androidx.startup's, after attaching the Application and before the app's
 * own onCreate; Robolectric does not. This runs the startup provider, with its manifest
 * initializers, when the Application's onCreate reaches the platform's.
 */
@Implements(Application::class)
class PhoneStartShadow : ShadowApplication() {
    @RealObject
    private lateinit var application: Application

    @Implementation
    protected fun onCreate() {
        // Robolectric keeps static state between tests: each test's app starts afresh, like a
        // new process (Koin, and androidx.startup's record of what it has run).
        stopKoin()
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        val provider = ComponentName(application, InitializationProvider::class.java)
        InitializationProvider().attachInfo(
            application,
            application.packageManager.getProviderInfo(provider, PackageManager.GET_META_DATA)
        )
    }
}

package com.obtefen.gale

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.cancel
import android.content.ComponentName
import android.content.pm.PackageManager
import androidx.startup.AppInitializer
import androidx.compose.runtime.CompositionLocal
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.koin.compose.LocalKoinScope
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowServiceManager
import android.content.Context

/**
 * The host's part of the start (robolectric.properties): a phone installs the manifest's content
 * providers, among them androidx.startup's, after attaching the Application and before the app's
 * own onCreate; Robolectric does not. This runs Firebase's and the startup provider, with its
 * manifest initializers, when the Application's onCreate reaches the platform's.
 */
@Implements(Application::class)
class PhoneStartShadow : ShadowApplication() {
    @RealObject
    private lateinit var application: Application

    @Implementation
    protected fun onCreate() {
        // Robolectric keeps static state between tests: each test's app starts afresh, like a
        // new process (Koin, Firebase's apps, WorkManager, and androidx.startup's record of what it has run).
        stopKoin()
        // Robolectric never destroys a test's screens: end what they still collect (the app's event
        // buses are objects), so the next test's events reach only its own screens.
        screens.forEach { it.lifecycleScope.cancel() }
        screens.clear()
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) { (activity as? ComponentActivity)?.let(screens::add) }
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
        FirebaseApp.clearInstancesForTest()
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        for (field in listOf("sDefaultInstance", "sDelegatedInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        // Compose reads the default Koin scope through a lazy CompositionLocal default: point it at
        // this test's Koin, not the first test's closed one.
        val holder = CompositionLocal::class.java.getDeclaredField("defaultValueHolder").apply { isAccessible = true }.get(LocalKoinScope)
        holder.javaClass.getDeclaredField("current\$delegate").apply { isAccessible = true }.set(holder, lazy { GlobalContext.get().getScope("_root_") })
        // A phone's process takes the package's name (what WorkManager checks before running work).
        application.applicationInfo.processName = application.packageName
        // Robolectric's SDK 35 has the framework's Credential Manager with no system service behind
        // it (a request never answers): the host has none, so androidx.credentials finds its provider
        // in the manifest, as on a phone without the framework's (API 33 and older).
        ShadowServiceManager.setServiceAvailability(Context.CREDENTIAL_SERVICE, false)
        // Firebase's provider first (initOrder 100), then the startup provider.
        for (provider in listOf(FirebaseInitProvider(), InitializationProvider())) {
            val name = ComponentName(application, provider.javaClass)
            provider.attachInfo(application, application.packageManager.getProviderInfo(name, PackageManager.GET_META_DATA))
        }
    }

    private companion object {
        val screens = mutableListOf<ComponentActivity>()
    }
}

package app.lifecycle

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import app.connectivity.CoreSystemEventCenter as ConnectivityMonitor
import app.connectivity.GeneralFlowBus
import app.connectivity.NetworkAware

abstract class BaseApplication : Application(), NetworkAware {

    /**
     * Final so subclasses cannot skip this registration. They customise through setupTracking
     * instead.
     */
    final override fun onCreate() {
        super.onCreate()

        // Register the application-wide lifecycle observer
        ProcessLifecycleOwner.get().lifecycle
            .addObserver(AppLifecycleObserver(this))

        // Runs after the observer is added and before monitoring starts. An override without super
        // skips GeneralFlowBus tracking.
        setupTracking()

        // Registers the default network callback once and starts collecting network changes
        ConnectivityMonitor(this).startMonitoring()

        // The subclass's own set-up, then the first screen.
        onInitialize()
        checkSessionAndStart()
    }

    open fun onInitialize() {}

    abstract fun checkSessionAndStart()

    open fun setupTracking() {
        GeneralFlowBus.initListener(this, ProcessLifecycleOwner.get())
    }
}

package appevents

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Passes the process lifecycle on to an AppEventListener: start is foreground, stop is background.
 */
object AppLifecycle {

    fun register(listener: AppEventListener, owner: LifecycleOwner) {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                listener.onForeground()
            }

            override fun onResume(owner: LifecycleOwner) {
                listener.onResume()
            }

            override fun onStop(owner: LifecycleOwner) {
                listener.onBackground()
            }
        })
    }
}

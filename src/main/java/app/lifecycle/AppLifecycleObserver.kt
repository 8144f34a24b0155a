/*
 * Logs the app's foreground and background transitions under a tag from simpleNameOf.
 * BaseApplication adds it to ProcessLifecycleOwner, so onStart and onStop follow the whole
 * process.
 */
package app.lifecycle

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.extension.simpleNameOf

class AppLifecycleObserver(
    private val application: BaseApplication,
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        Log.d(application.simpleNameOf(), "App go to foreground")
    }

    override fun onStop(owner: LifecycleOwner) {
        Log.d(application.simpleNameOf(), "App go to background")
    }
}

package app.report

import android.app.ActivityManager
import android.content.Context
import com.facebook.FacebookSdk

/**
 * One ANR check: reads the process error states of this app through the ActivityManager.
 */
class AnrCheck : Runnable {
    override fun run() {
        try {
            val am = FacebookSdk.getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            AnrMonitor.reportAnr(am)
        } catch (ignore: Exception) {
        }
    }
}

/*
 * Records an ANR of this app's own process as instrument data. reportAnr walks the
 * ActivityManager's processes in error state and, for each matching entry, serializes the main
 * thread's current stack into a JSON array string. It then builds and saves a report using the
 * entry's short message. The whole call is skipped while CrashShieldHandler marks this object as
 * crashing, and any throwable is handed to that handler.
 */
package app.report

import android.app.ActivityManager
import android.os.Looper
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import org.json.JSONArray
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility

object AnrMonitor {
    private val appUid = android.os.Process.myUid()
    private val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
    /**
     * Holds the stack string of the last saved report; it stays empty until a report is saved.
     */
    private var lastStackTrace = ""
    val anrCheck = AnrCheck()

    fun reportAnr(am: ActivityManager) {
        if(CrashShieldHandler.isObjectCrashing(AnrMonitor::class.java)) return
        try {
            // A null list ends the call without reporting anything.
            for (item in am.processesInErrorState ?: return) {
                // Only an ANR of this app's own process is reported
                if(item.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && item.uid == appUid) {
                    val mainThread = Looper.getMainLooper().thread
                    val stack = mainThread.stackTrace
                    val stackString = JSONArray().apply { for(i in stack) put(i.toString()) }.toString()
                    // The same stack trace is not reported twice in a row
                    if(stackString != lastStackTrace) {
                        if(InstrumentUtility.isSDKRelatedThread(mainThread)) {
                            // This is updated only when a report is saved, so a stack rejected as
                            // not SDK-related is checked again on the next call.
                            lastStackTrace = stackString
                            InstrumentData.Builder.build(item.shortMsg, stackString).save()
                        }
                    }
                }
            }
        } catch(e: Throwable) {
            CrashShieldHandler.handleThrowable(e, AnrMonitor::class.java)
        }
    }
}

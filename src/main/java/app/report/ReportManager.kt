/*
 * Sends one batch of at most five valid ANR reports under the "anr_reports" key, and hands any
 * throwable to CrashShieldHandler instead of letting it escape.
 */
package app.report

import com.facebook.internal.Utility
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import org.json.JSONArray
import kotlin.math.min

/**
 * Uploads the saved ANR reports, newest first, and deletes them once the server confirms.
 */
object ReportManager {

    fun sendReports() {
        // Once the shield marks this object as crashing, calls return without doing any work.
        if (CrashShieldHandler.isObjectCrashing(ReportManager::class.java)) return
        try {
            if (Utility.isDataProcessingRestricted) return

            val validReports = InstrumentUtility.listAnrReportFiles()
                .map { InstrumentData.Builder.load(it) }
                .filter { it.isValid }
                .sortedWith(ReportTimeComparator())

            val jsonArray = JSONArray()
            // With 8 valid reports, indices 0 to 4 go out, and with 3, all three are sent. The
            // callback still receives the whole sorted list.
            for (i in 0 until min(validReports.size, 5)) {
                jsonArray.put(validReports[i])
            }

            InstrumentUtility.sendReports("anr_reports", jsonArray, ReportSendCallback(validReports))
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, ReportManager::class.java)
        }
    }
}

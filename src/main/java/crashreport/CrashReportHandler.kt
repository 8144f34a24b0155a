/*
 * Acts as an uncaught-exception handler that saves one crash report when any frame in the
 * throwable's cause chain passes InstrumentUtility.isFromFbOrMeta, then hands the exception to the
 * handler it wraps. The companion's sendReports loads the saved report files, keeps the valid
 * ones, sorts them and uploads at most five of them. The whole sorted list goes to
 * CrashReportUploadCallback, which clears those reports once the upload succeeds.
 */
package crashreport

import com.facebook.internal.Utility
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import org.json.JSONArray
import kotlin.math.min

internal class CrashReportHandler(private val defaultHandler: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, e: Throwable) {
        var current: Throwable? = e
        var previous: Throwable? = null

        // Walk the cause chain; record the crash once when any frame is tracked.
        outer@ while (current != null && current != previous) {
            val traces = current.stackTrace
            for (trace in traces) {
                if (InstrumentUtility.isFromFbOrMeta(trace)) {
                    // The original exception e is analyzed and saved, not the cause whose frame
                    // matched.
                    ExceptionAnalyzer.execute(e)

                    InstrumentData.Builder.build(e, InstrumentData.Type.CrashReport).save()

                    break@outer
                }
            }
            previous = current
            current = current.cause
        }

        // Runs whether or not a report was saved, so the wrapped handler still sees every crash.
        defaultHandler?.uncaughtException(thread, e)
    }

    internal companion object {
        var instance: CrashReportHandler? = null

        fun sendReports() {

            // When data processing is restricted, nothing is loaded or sent.
            if (Utility.isDataProcessingRestricted) {
                return
            }

            val reports = InstrumentUtility.listExceptionReportFiles()
                .map { InstrumentData.Builder.load(it) }

            val validReports = reports.filter { it.isValid }

            val sortedReports = validReports.sortedWith(CrashReportComparator())

            val jsonArray = JSONArray()
            // With 8 valid reports, only indexes 0 to 4 go into the payload, but the callback
            // still receives all 8.
            for (i in 0 until min(sortedReports.size, 5)) {
                jsonArray.put(sortedReports[i])
            }

            InstrumentUtility.sendReports("crash_reports", jsonArray, CrashReportUploadCallback(sortedReports))
        }
    }
}

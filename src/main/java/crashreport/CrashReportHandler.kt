package crashreport

import app.content.JsonArrayUtils
import reporting.CrashLog
import reporting.Report
import reporting.ReportFileFilter
import reporting.ReportUtils
import org.json.JSONArray
import kotlin.math.min

/**
 * Saves a crash report when any frame in the cause chain is tracked, then always hands the crash
 * to the previous handler.
 */
internal class CrashReportHandler(private val defaultHandler: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, e: Throwable) {
        var current: Throwable? = e
        var previous: Throwable? = null

        // Walk the cause chain; record the crash once when any frame is tracked.
        outer@ while (current != null && current != previous) {
            val traces = current.stackTrace
            for (trace in traces) {
                if (ReportUtils.isTrackedFrame(trace)) {
                    // Records the top-level throwable, not the cause whose frame matched.
                    CrashLog.record(e)

                    Report.ReportBuilder.fromThrowable(e, Report.ReportType.CrashReport).save()

                    break@outer
                }
            }
            // A throwable that is its own cause ends the walk instead of looping forever.
            previous = current
            current = current.cause
        }

        defaultHandler?.uncaughtException(thread, e)
    }

    internal companion object {
        var instance: CrashReportHandler? = null

        fun sendReports() {

            // When uploads are restricted, nothing is sent and no report is deleted.
            if (JsonArrayUtils.isUploadRestricted()) {
                return
            }

            val reports = (ReportUtils.getReportsDirectory()?.listFiles(ReportFileFilter()) ?: emptyArray())
                .map { Report.ReportBuilder.fromFile(it) }

            val validReports = reports.filter { it.isValid() }

            val sortedReports = validReports.sortedWith(CrashReportComparator())

            val jsonArray = JSONArray()
            // At most five reports go into one upload, in comparator order.
            for (i in 0 until min(sortedReports.size, 5)) {
                jsonArray.put(sortedReports[i])
            }

            ReportUtils.upload("crash_reports", jsonArray, CrashReportUploadCallback(sortedReports))
        }
    }
}

package app.report

import crash.CrashReporter
import net.NetworkClient
import net.NetworkResponse
import org.json.JSONException
import reporting.Report
import reporting.ReportUtils

/**
 * validReports are the reports carried by the request. They are deleted all together or not at
 * all.
 */
class ReportSendCallback(private val validReports: List<Report>) : NetworkClient.Callback {
    override fun onResponse(response: NetworkResponse) {
        if(CrashReporter.isCrashing(ReportManager::class.java)) return
        try {
            // A body without a boolean "success" makes getBoolean throw. The exception is
            // swallowed and the report files stay on disk.
            try {
                // Sent reports are removed once the server confirms success
                if(response.error == null && response.body?.getBoolean("success") == true) {
                    for(report in validReports) ReportUtils.delete(report.file)
                }
            } catch(ignore: JSONException) {}
        } catch(e: Throwable) {
            CrashReporter.handleThrowable(ReportManager::class.java, e)
        }
    }
}

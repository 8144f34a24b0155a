package crashreport

import reporting.ReportUtils
import reporting.Report
import network.NetworkClient
import network.NetworkResponse
import org.json.JSONException

internal class CrashReportUploadCallback(val validReports: List<Report>) :
    NetworkClient.ResponseCallback {
    override fun onResponse(response: NetworkResponse) {
        try {
            // Report files are deleted only on an error-free response with success true; a JSON
            // error keeps them on disk.
            if (response.error == null && response.jsonObject?.getBoolean("success") == true) {
                validReports.forEach {
                    ReportUtils.deleteReport(it.fileName)
                }
            }
        } catch (e: JSONException) {
        }
    }
}

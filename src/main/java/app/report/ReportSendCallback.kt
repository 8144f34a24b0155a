/*
 * Handles the server reply to a batch of sent reports, clearing each report in the batch when the
 * reply has no error and a true success flag.
 */
package app.report

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import org.json.JSONException
import com.facebook.internal.instrument.InstrumentData

class ReportSendCallback(private val validReports: List<InstrumentData>) : GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        if(CrashShieldHandler.isObjectCrashing(ReportManager::class.java)) return
        try {
            try {
                // Sent reports are removed once the server confirms success
                if(response.error == null && response.jsonObject?.getBoolean("success") == true) {
                    for(report in validReports) report.clear()
                }
            } catch(ignore: JSONException) {}
        } catch(e: Throwable) {
            CrashShieldHandler.handleThrowable(e, ReportManager::class.java)
        }
    }
}

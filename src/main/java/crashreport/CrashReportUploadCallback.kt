/*
 * Clears every report it was given once the response has no error and its JSON has success set to
 * true. A missing or non-boolean success field throws a JSONException, which is swallowed and
 * leaves the reports in place.
 */
package crashreport

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.instrument.InstrumentData
import org.json.JSONException

internal class CrashReportUploadCallback(val validReports: List<InstrumentData>) :
    GraphRequest.Callback {
    override fun onCompleted(response: GraphResponse) {
        try {
            if (response.error == null && response.jsonObject?.getBoolean("success") == true) {
                validReports.forEach {
                    it.clear()
                }
            }
        } catch (e: JSONException) {
        }
    }
}

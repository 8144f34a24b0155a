/*
 * Orders InstrumentData values by their own compareTo; the crash-report upload sorts its reports
 * with it.
 */
package crashreport

import com.facebook.internal.instrument.InstrumentData

class CrashReportComparator : Comparator<InstrumentData> {
    override fun compare(o1: InstrumentData, o2: InstrumentData): Int {
        return o1.compareTo(o2)
    }
}

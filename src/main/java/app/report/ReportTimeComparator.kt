package app.report

import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.instrument.InstrumentData

// Newest reports first; a report without a timestamp goes before the other one
class ReportTimeComparator : Comparator<InstrumentData> {
    override fun compare(o1: InstrumentData, o2: InstrumentData): Int {
        // While CrashReporter flags the manager as crashing, all reports compare equal. So does
        // any pair whose comparison throws.
        if(CrashShieldHandler.isObjectCrashing(ReportManager::class.java)) return 0
        return try {
            o1.compareTo(o2)
        } catch(e: Throwable) {
            CrashShieldHandler.handleThrowable(e, ReportManager::class.java)
            0
        }
    }
}

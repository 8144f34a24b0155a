package app.report

import crash.CrashReporter
import reporting.Report

// Newest reports first; a report without a timestamp goes before the other one
class ReportTimeComparator : Comparator<Report> {
    override fun compare(o1: Report, o2: Report): Int {
        // While CrashReporter flags the manager as crashing, all reports compare equal. So does
        // any pair whose comparison throws.
        if(CrashReporter.isCrashing(ReportManager::class.java)) return 0
        return try {
            val aTime = o1.timestamp
            if(aTime == null) -1
            else {
                val bTime = o2.timestamp
                if(bTime == null) 1
                else bTime.compareTo(aTime)
            }
        } catch(e: Throwable) {
            CrashReporter.handleThrowable(ReportManager::class.java, e)
            0
        }
    }
}

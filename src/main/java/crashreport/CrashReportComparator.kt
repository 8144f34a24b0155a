package crashreport

import reporting.Report

class CrashReportComparator : Comparator<Report> {
    override fun compare(o1: Report, o2: Report): Int {
        // Null timestamps sort first; otherwise larger timestamps come before smaller ones.
        return when {
            o1.timestamp == null -> -1
            else -> o2.timestamp?.compareTo(o1.timestamp!!) ?: 1
        }
    }
}

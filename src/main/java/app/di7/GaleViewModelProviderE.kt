package app.di7

import app.viewmodel2.ReportViewModel
import g10.a_2
import j10.b_2
import kotlin.jvm.internal.Lambda

// ReportViewModel
class GaleViewModelProviderE : Lambda<Any?>(2), Function2<b_2, a_2, Any?> {
    /**
     * No dependencies are read; every call returns a new ReportViewModel.
     */
    override fun invoke(scope: b_2, parameters: a_2): Any? {
        return ReportViewModel()
    }

    companion object {
        val instance = GaleViewModelProviderE()
    }
}

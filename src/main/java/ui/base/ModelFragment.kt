package ui.base

import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticCenter2
import app.base.BaseSettingsScreen
import di.KoinHolder as KoinAppHolder
import org.koin.core.Koin
import org.koin.core.context.GlobalContext

abstract class ModelFragment<VB : ViewBinding> : BaseSettingsScreen<VB>() {
    override fun getKoin(): Koin = KoinAppHolder.koinApp.koin
    /**
     * Uses GlobalContext rather than getKoin(); needs global Koin started before construction.
     */
    protected val viewModel by GlobalContext.get().inject<AnalyticCenter2>()
}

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

    /** True once the fragment has left its activity or lost its view. */
    protected val isDetachedOrDestroyed: Boolean
        get() = !isAdded || isDetached || view == null

    /** Called when the fragment is shown or hidden by its FragmentManager; isVisible is !hidden. */
    protected open fun onVisibilityChanged(isVisible: Boolean) {}

    /** Hook for a screen that lists chats to reload them. */
    protected open fun refreshChats() {}

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        onVisibilityChanged(!hidden)
    }
}

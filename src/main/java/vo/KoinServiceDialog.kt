@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package vo

import app.analytics.AnalyticCenter2
import androidx.viewbinding.ViewBinding
import app.base.BaseSettingsScreen
import org.koin.core.component.KoinScopeComponent

abstract class KoinServiceDialog<VB : ViewBinding> : BaseSettingsScreen<VB>() {

    /**
     * SYNCHRONIZED, so concurrent first calls to getAlService() resolve AnalyticCenter2 only once
     * per dialog instance.
     */
    private val alServiceLazy: Lazy<AnalyticCenter2> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (if (this is KoinScopeComponent) this.scope else getKoin().scopeRegistry.rootScope)
            .get<AnalyticCenter2>()
    }

    fun getAlService(): AnalyticCenter2 {
        return alServiceLazy.value
    }

    val alService: AnalyticCenter2
        @JvmName("alServiceProperty") get() = alServiceLazy.value

    /**
     * Called on every resume, after the fragment's own onResume work.
     */
    protected open fun onResumeRefresh() {}

    /**
     * Called when the fragment is shown or hidden by its FragmentManager; isVisible is !hidden.
     */
    protected open fun onVisibilityChanged(isVisible: Boolean) {}

    override fun onResume() {
        super.onResume()
        onResumeRefresh()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        onVisibilityChanged(!hidden)
    }
}

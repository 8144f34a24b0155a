/*
 * View-binding list holder that exposes its AnalyticCenter2 lazily in two ways. analyticLazy is
 * the Lazy itself, and viewModel delegates to it, so both share one instance.
 */
package ui.base

import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticCenter2
import app.base.ui.BindingViewHolder
import di.KoinHolder as KoinAppHolder
import org.koin.core.Koin
import org.koin.core.context.GlobalContext

abstract class ModelBindingSheet<VB : ViewBinding>(binding: VB) :
    BindingViewHolder<VB>(binding) {
    override fun getKoin(): Koin = KoinAppHolder.koinApp.koin
    val analyticLazy: Lazy<AnalyticCenter2> = GlobalContext.get().inject<AnalyticCenter2>()
    protected val viewModel by analyticLazy

}

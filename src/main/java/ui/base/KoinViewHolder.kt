/*
 * RecyclerView holder for a ComposeView that resolves through the app's Koin. Its viewModel is an
 * AnalyticCenter2 injected lazily from the global Koin context rather than through getKoin().
 */
package ui.base

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticCenter2
import di.KoinHolder as KoinAppHolder
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

abstract class KoinViewHolder(composeView: ComposeView) :
    RecyclerView.ViewHolder(composeView), KoinComponent {
    override fun getKoin(): Koin = KoinAppHolder.koinApp.koin
    val viewModel by GlobalContext.get().inject<AnalyticCenter2>()
}

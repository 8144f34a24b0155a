package app.notification2

import kotlin.jvm.internal.Lambda
import androidx.paging.LoadState
import androidx.paging.CombinedLoadStates

/**
 * Selects the load state to observe from the given load states
 */

object ViewStateSelector : Lambda<LoadState>(1),Function1<CombinedLoadStates, LoadState> {
    override fun invoke(orderResult: CombinedLoadStates): LoadState =
        orderResult.refresh
}

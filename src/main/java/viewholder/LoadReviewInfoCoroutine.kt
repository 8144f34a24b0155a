/*
 * Gets a company's review extra info flow and collects it in the given scope to refresh the row's
 * badge. The flow is reused from the view model cache by company id, or fetched and cached on a
 * miss.
 */
package viewholder

import com.obtefen.gale.mvvm.model.data.rate.Company
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class LoadReviewInfoCoroutine(
    private val holder: CompanyReviewViewHolder,
    private val company: Company
) {

    operator fun invoke(scope: CoroutineScope) {
        // Load Company review info from Realm.
        val companyId = company.companyId
        val infoFlow =
            if (holder.viewModel.cache.value.containsKey(companyId))
                holder.viewModel.cache.value[companyId]!!
            else
                holder.viewModel.repo.getCompanyReviewExtraInfo(companyId)
                    .also { holder.viewModel.cache.value[companyId] = it }
        // Each emission runs UpdateBadgeCoroutine, and collection lasts as long as the scope.
        infoFlow.onEach(UpdateBadgeCoroutine(holder, company)::invoke).launchIn(scope)
    }
}

/*
 * Turns the repository's wallet history query into an invocable use case keyed by Currency, with
 * Koin resolution routed through KoinAppHolder.
 */
package app.koin2

import app.di4.KoinAppHolder
import app.models.Currency
import com.alsaria.shop.mvvm.model.data.WalletHistoryInfo
import com.alsaria.shop.mvvm.model.repository.ShopRepository
import kotlinx.coroutines.flow.Flow
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import repository.Result

/**
 * Calling the instance with a currency forwards straight to the repository, and the Flow it
 * returns is passed back unchanged.
 */
class RepositoryKoinResolver(val repo: ShopRepository) : KoinComponent {
    override fun getKoin(): Koin = KoinAppHolder.koinApp.koin

    /**
     * The GetRewardHistory use case: loads the monthly sums of one currency.
     */
    operator fun invoke(currency: Currency): Flow<Result<List<WalletHistoryInfo>>> =
        repo.getWalletHistoryInfo(currency)
}

/*
 * Wraps the repository's mission completion as an invocable use case; Koin lookups go through the
 * app-wide holder instead of the default global context.
 */
package app.koin2

import app.di4.KoinAppHolder
import com.alsaria.shop.mvvm.model.data.MissionDetailInfo
import com.alsaria.shop.mvvm.model.repository.ShopRepository
import kotlinx.coroutines.flow.Flow
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import repository.Result

class RepositoryKoinAccessor(val repo: ShopRepository) : KoinComponent {
    /**
     * Each inject or get made by this component resolves against KoinAppHolder's Koin instance.
     */
    override fun getKoin(): Koin = KoinAppHolder.koinApp.koin

    /**
     * The CompleteMission use case: claims the reward of a finished mission.
     */
    operator fun invoke(missionDetailInfo: MissionDetailInfo): Flow<Result<Unit>> =
        repo.completeMission(missionDetailInfo)
}

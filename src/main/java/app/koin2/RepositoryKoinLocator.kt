/*
 * Exposes the repository's mission list as an invocable use case returning a Flow of Result; Koin
 * lookups go through KoinAppHolder.
 */
package app.koin2

import app.di4.KoinAppHolder
import com.alsaria.shop.mvvm.model.data.MissionData
import com.alsaria.shop.mvvm.model.repository.ShopRepository
import kotlinx.coroutines.flow.Flow
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import repository.Result

/**
 * The repository comes in through the constructor; invoke only forwards to it and leaves the
 * result unchanged.
 */
class RepositoryKoinLocator(val repo: ShopRepository) : KoinComponent {
    override fun getKoin(): Koin = KoinAppHolder.koinApp.koin

    /**
     * The GetMissionData use case: loads the user's missions.
     */
    operator fun invoke(): Flow<Result<MissionData>> = repo.getMissions()
}

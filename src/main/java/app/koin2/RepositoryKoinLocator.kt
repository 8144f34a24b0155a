package app.koin2

import app.di4.MpChatsPagingSource
import com.alsaria.shop.mvvm.model.repository.ShopRepository
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

class RepositoryKoinLocator(val repo: ShopRepository) : KoinComponent {
    /**
     * Resolves through MpChatsPagingSource.koinApp, not the global Koin context, like its
     * siblings.
     */
    override fun getKoin(): Koin = MpChatsPagingSource.koinApp.koin
}

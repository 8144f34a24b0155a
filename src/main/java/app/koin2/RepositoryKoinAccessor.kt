package app.koin2

import app.di4.MpChatsPagingSource
import com.alsaria.shop.mvvm.model.repository.ShopRepository
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

class RepositoryKoinAccessor(val repo: ShopRepository) : KoinComponent {
    /**
     * Lookups use MpChatsPagingSource.koinApp rather than the global Koin context.
     */
    override fun getKoin(): Koin = MpChatsPagingSource.koinApp.koin
}

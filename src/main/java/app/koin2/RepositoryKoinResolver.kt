package app.koin2

import app.di4.MpChatsPagingSource
import com.alsaria.shop.mvvm.model.repository.ShopRepository
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

class RepositoryKoinResolver(val repo: ShopRepository) : KoinComponent {
    /**
     * Dependencies come from MpChatsPagingSource.koinApp instead of the default global Koin
     * instance.
     */
    override fun getKoin(): Koin = MpChatsPagingSource.koinApp.koin
}

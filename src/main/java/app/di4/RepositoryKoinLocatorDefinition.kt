package app.di4

import app.koin2.RepositoryKoinLocator
import com.alsaria.shop.mvvm.model.repository.ShopRepository
import g10.a_2
import j10.b_2

object RepositoryKoinLocatorDefinition : Function2<b_2, a_2, RepositoryKoinLocator> {
    override fun invoke(scope: b_2, params: a_2): RepositoryKoinLocator {
        // Wraps the ShopRepository; a null or mismatched result fails the cast.
        return RepositoryKoinLocator(repo = scope.a(null, ShopRepository::class, null) as ShopRepository)
    }
}

package app.di4

import app.koin2.RepositoryKoinResolver
import com.alsaria.shop.mvvm.model.repository.ShopRepository
import g10.a_2
import j10.b_2

object RepositoryKoinResolverDefinition : Function2<b_2, a_2, RepositoryKoinResolver> {
    override fun invoke(scope: b_2, params: a_2): RepositoryKoinResolver {
        // Wraps the ShopRepository; a null or wrongly typed scope.a result fails the cast.
        return RepositoryKoinResolver(repo = scope.a(null, ShopRepository::class, null) as ShopRepository)
    }
}

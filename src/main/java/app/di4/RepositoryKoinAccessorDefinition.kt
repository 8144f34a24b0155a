package app.di4

import app.koin2.RepositoryKoinAccessor
import com.alsaria.shop.mvvm.model.repository.ShopRepository
import g10.a_2
import j10.b_2

object RepositoryKoinAccessorDefinition : Function2<b_2, a_2, RepositoryKoinAccessor> {
    override fun invoke(scope: b_2, params: a_2): RepositoryKoinAccessor {
        // Wraps the ShopRepository; a null or wrongly typed scope.a result fails the cast.
        return RepositoryKoinAccessor(repo = scope.a(null, ShopRepository::class, null) as ShopRepository)
    }
}

package app.di4

import com.alsaria.auth.model.datasource.AuthLocalDataSource
import com.alsaria.shop.mvvm.model.datasource.remote.ShopRemoteDataSource
import com.alsaria.shop.mvvm.model.repository.ShopRepository
import g10.a_2
import j10.b_2

object RepositoryDefinition : Function2<b_2, a_2, ShopRepository> {
    override fun invoke(scope: b_2, params: a_2): ShopRepository {
        // ShopRepository needs both data sources; either cast throws if scope.a returns null or
        // another type.
        return ShopRepository(
            remoteDataSource = scope.a(null, ShopRemoteDataSource::class, null) as ShopRemoteDataSource,
            authLocal = scope.a(null, AuthLocalDataSource::class, null) as AuthLocalDataSource
        )
    }
}

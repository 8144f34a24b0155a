package app.di4

import com.alsaria.shop.mvvm.model.datasource.remote.ShopRemoteDataSource
import g10.a_2
import j10.b_2

object RemoteDataSourceDefinition : Function2<b_2, a_2, ShopRemoteDataSource> {
    /**
     * Takes no dependencies or parameters; builds a new ShopRemoteDataSource per invoke.
     */
    override fun invoke(scope: b_2, params: a_2): ShopRemoteDataSource =
        ShopRemoteDataSource()
}

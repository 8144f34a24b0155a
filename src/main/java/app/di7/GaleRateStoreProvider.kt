/*
 * Internal Koin definition, visible only within its Kotlin module, that creates a
 * RateRemoteDataSource with no arguments. That type is the first one GaleRateRepoProvider
 * resolves.
 */
package app.di7

import com.obtefen.gale.mvvm.model.datasource.rate.RateRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

// RateRemoteDataSource
internal class GaleRateStoreProvider : Lambda<RateRemoteDataSource>(2), Function2<Scope, ParametersHolder, RateRemoteDataSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RateRemoteDataSource {
        return RateRemoteDataSource()
    }

    companion object {
        val instance = GaleRateStoreProvider()
    }
}

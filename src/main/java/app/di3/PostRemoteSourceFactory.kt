/*
 * Creates a PostRemoteDataSource with no dependencies as a Koin definition function; its scope and
 * parameters go unused.
 */
package app.di3

import com.alsaria.social.mvvm.model.datasource.remote.post.PostRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PostRemoteSourceFactory : (Scope, ParametersHolder) -> PostRemoteDataSource {
    override fun invoke(koin: Scope, parameters: ParametersHolder): PostRemoteDataSource {
        return PostRemoteDataSource()
    }
}

/*
 * Koin definition producing a fresh ChatRemoteDataSource per call with no dependencies, so it
 * needs no other definition registered; scope and parameters are unused.
 */
package app.di3

import com.alsaria.social.mvvm.model.datasource.remote.chat.ChatRemoteDataSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ChatRemoteDataSourceDefinition: Function2<Scope, ParametersHolder, ChatRemoteDataSource> {

    override fun invoke(scope: Scope, obj: ParametersHolder): ChatRemoteDataSource {
        return ChatRemoteDataSource()
    }
}

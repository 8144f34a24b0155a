/*
 * Koin definition that builds a DatingChatRepository around a ChatRemoteDataSource resolved from
 * the same scope. A ChatRemoteDataSource definition must be loaded when this one is resolved, or
 * Koin throws; the parameters are ignored.
 */
package app.di.modules

import com.obtefen.desla.mvvm.model.datasource.remote.ChatRemoteDataSource
import com.obtefen.desla.mvvm.model.repo.DatingChatRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

// DatingChatRepository
class DeslaRemoteRepoProvider : Lambda<DatingChatRepository>(2), Function2<Scope, ParametersHolder, DatingChatRepository> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DatingChatRepository {
        return DatingChatRepository(scope.get(Reflection.getOrCreateKotlinClass(ChatRemoteDataSource::class.java)) as ChatRemoteDataSource)
    }

    companion object {
        val instance = DeslaRemoteRepoProvider()
    }
}

/*
 * Koin definition building a SocialChatRepository on top of the ChatRemoteDataSource from the
 * scope.
 */
package app.di3

import com.alsaria.social.mvvm.model.datasource.remote.chat.ChatRemoteDataSource
import com.alsaria.social.mvvm.model.repo.chat.SocialChatRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ChatRepositoryDefinition: Function2<Scope, ParametersHolder, SocialChatRepository> {

    override fun invoke(scope: Scope, obj: ParametersHolder): SocialChatRepository {
        // The data source is looked up by class, so if its definition is not registered in the
        // same container this call throws.
        return SocialChatRepository(
            scope.get(ChatRemoteDataSource::class))
    }

}

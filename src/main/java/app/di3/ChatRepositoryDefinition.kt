package app.di3

import com.alsaria.social.mvvm.model.datasource.remote.chat.ChatRemoteDataSource
import com.alsaria.social.mvvm.model.repo.chat.SocialChatRepository
import j10.b_2
import g10.a_2
import kotlin.jvm.functions.Function2

object ChatRepositoryDefinition: Function2<b_2, a_2, SocialChatRepository> {

    override fun invoke(scope: b_2, obj: a_2): SocialChatRepository {
        // Depends on the ChatRemoteDataSource type that ChatRemoteDataSourceDefinition produces;
        // obj is ignored.
        return SocialChatRepository(
            scope.a(null, ChatRemoteDataSource::class, null))
    }

}

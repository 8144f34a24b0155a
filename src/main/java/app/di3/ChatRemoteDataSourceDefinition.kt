package app.di3

import com.alsaria.social.mvvm.model.datasource.remote.chat.ChatRemoteDataSource
import j10.b_2
import g10.a_2
import kotlin.jvm.functions.Function2

object ChatRemoteDataSourceDefinition: Function2<b_2, a_2, ChatRemoteDataSource> {

    override fun invoke(scope: b_2, obj: a_2): ChatRemoteDataSource {
        // No dependencies; ChatRepositoryDefinition requests this type by class.
        return ChatRemoteDataSource()
    }
}

package app.di.modules

import com.obtefen.desla.mvvm.model.datasource.remote.ChatRemoteDataSource
import com.obtefen.desla.mvvm.model.repo.DatingChatRepository
import g10.a_2
import j10.b_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

// DatingChatRepository
class DeslaRemoteRepoProvider : Lambda<Any?>(2), Function2<b_2, a_2, Any?> {
    /**
     * Builds a new DatingChatRepository on every call around the ChatRemoteDataSource cast out of
     * scope.a; any other type throws ClassCastException.
     */
    override fun invoke(scope: b_2, parameters: a_2): Any? {
        return DatingChatRepository(scope.a(null, Reflection.getOrCreateKotlinClass(ChatRemoteDataSource::class.java), null) as ChatRemoteDataSource)
    }

    companion object {
        val instance = DeslaRemoteRepoProvider()
    }
}

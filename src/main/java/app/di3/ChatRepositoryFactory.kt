/*
 * Builds the ContextStore (imported as ChatStore) from the Android context; Koin must have been
 * started with androidContext, or resolution fails.
 */
package app.di3

import store.ContextStore as ChatStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.android.ext.koin.androidContext

object ChatRepositoryFactory : (Scope, ParametersHolder) -> ChatStore {
    override fun invoke(koin: Scope, parameters: ParametersHolder): ChatStore {
        return ChatStore(koin.androidContext())
    }
}

/*
 * Koin definition that wraps whatever Context the container resolves in a ContextStore; resolution
 * throws if no Context is registered.
 */
package app.di7

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import store.ContextStore

object ContextBinding : (Scope, ParametersHolder) -> ContextStore {
    override fun invoke(scope: Scope, params: ParametersHolder): ContextStore {
        return ContextStore(scope.get<Context>())
    }
}

/*
 * Koin definition that creates a RemoteConfigFetcher with its no-argument constructor each time it
 * is invoked. The scope and parameters go unused.
 */
package app.di7

import com.obtefen.gale.mvvm.model.remoteconfig.RemoteConfigFetcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

class RemoteConfigFetcherProvider : Lambda<RemoteConfigFetcher>(2), Function2<Scope, ParametersHolder, RemoteConfigFetcher> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RemoteConfigFetcher {
        return RemoteConfigFetcher()
    }

    companion object {
        val instance = RemoteConfigFetcherProvider()
    }
}

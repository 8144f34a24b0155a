/*
 * Koin definition that builds the OkHttpClient through httpClient. It passes the Android context
 * Koin was started with and, as the second argument, whether that same context reports itself
 * debuggable.
 */
package app.di7

import com.torletia.base.mvvm.model.network.httpClient
import app.extension.isDebuggable
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext

// HTTP client
class GaleHttpClientProvider : Lambda<OkHttpClient>(2), Function2<Scope, ParametersHolder, OkHttpClient> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient {
        return httpClient(scope.androidContext(), scope.androidContext().isDebuggable())
    }

    companion object {
        val instance = GaleHttpClientProvider()
    }
}

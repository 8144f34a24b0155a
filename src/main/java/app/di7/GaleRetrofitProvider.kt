/*
 * Koin definition that builds the Retrofit instance. It starts from defaultMoshiBuilder, adds the
 * app's JSON adapters and builds the Moshi. It then calls retrofit with that Moshi and an
 * OkHttpClient resolved from the scope.
 */
package app.di7

import com.torletia.base.mvvm.model.network.defaultMoshiBuilder
import com.torletia.base.mvvm.model.network.retrofit
import com.alsaria.auth.network.enumJsonAdapters
import com.obtefen.gale.network.NstationMoshiEnumJsonAdapter as NstationEnumJsonAdapter
import com.obtefen.gale.network.adapter.AgeAdapter
import com.squareup.moshi.Moshi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import jsonadapters.PrimaryMoshiAdapter
import jsonadapters.SecondaryMoshiAdapter
import kotlin.jvm.internal.Lambda
import retrofit2.Retrofit
import kotlin.jvm.internal.Reflection
import okhttp3.OkHttpClient

// Moshi with the app's adapters, passed to retrofit()
class GaleRetrofitProvider : Lambda<Retrofit>(2), Function2<Scope, ParametersHolder, Retrofit> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Retrofit {
        val builder = defaultMoshiBuilder()
        // Moshi tries adapters in the order they were added, so where two of these handle the same
        // type, the earlier add wins. AgeAdapter and the named adapters therefore precede every
        // enumJsonAdapters entry.
        builder.add(AgeAdapter())
        builder.add(PrimaryMoshiAdapter)
        builder.add(SecondaryMoshiAdapter)
        builder.add(NstationEnumJsonAdapter())
        // Each entry of enumJsonAdapters is appended in iteration order; an empty collection adds
        // nothing.
        val iterator = enumJsonAdapters.iterator()
        while (iterator.hasNext()) {
            builder.add(iterator.next())
        }
        // The finished builder is wrapped in Moshi and passed along with the OkHttpClient cast out of
        // scope.a.
        return retrofit(
            builder.build(),
            scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient::class.java)) as OkHttpClient
        )
    }

    companion object {
        val instance = GaleRetrofitProvider()
    }
}

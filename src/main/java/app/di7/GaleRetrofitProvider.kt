package app.di7

import com.torletia.base.mvvm.model.network.defaultMoshiBuilder
import com.torletia.base.mvvm.model.network.retrofit
import com.alsaria.auth.network.enumJsonAdapters
import com.obtefen.gale.network.NstationEnumJsonAdapter
import com.obtefen.gale.network.adapter.AgeAdapter
import ds.e0_2
import g10.a_2
import j10.b_2
import jsonadapters.PrimaryMoshiAdapter
import jsonadapters.SecondaryMoshiAdapter
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import sz.z_2

// Moshi with the app's adapters, passed to retrofit()
class GaleRetrofitProvider : Lambda<Any?>(2), Function2<b_2, a_2, Any?> {
    /**
     * Adapters go onto the default builder in this order: AgeAdapter, both shared adapters,
     * NstationEnumJsonAdapter, then each enumJsonAdapters entry; an empty list adds none.
     */
    override fun invoke(scope: b_2, parameters: a_2): Any? {
        val builder = defaultMoshiBuilder()
        builder.b(AgeAdapter())
        builder.a(PrimaryMoshiAdapter)
        builder.a(SecondaryMoshiAdapter)
        builder.b(NstationEnumJsonAdapter())
        val iterator = enumJsonAdapters.iterator()
        while (iterator.hasNext()) {
            builder.b(iterator.next())
        }
        // The finished builder is wrapped in e0_2 and passed along with the z_2 cast out of
        // scope.a.
        return retrofit(
            e0_2(builder),
            scope.a(null, Reflection.getOrCreateKotlinClass(z_2::class.java), null) as z_2
        )
    }

    companion object {
        val instance = GaleRetrofitProvider()
    }
}

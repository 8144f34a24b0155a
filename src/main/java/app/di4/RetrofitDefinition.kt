package app.di4

import app.models.TicketStatus
import com.torletia.base.mvvm.model.network.defaultMoshiBuilder
import com.torletia.base.mvvm.model.network.retrofit
import com.torletia.base.mvvm.model.network.valueEnumJsonAdapterFactory
import com.alsaria.shop.network.GiftTypeJsonAdapter as ShopEnumJsonAdapter1
import com.alsaria.shop.network.ShopMoshiEnumJsonAdapter as ShopEnumJsonAdapter2
import com.alsaria.shop.network.ShopMoshiEnumAdapter as ShopEnumJsonAdapter3
import com.alsaria.shop.network.MissionActionJsonAdapter as ShopEnumJsonAdapter4
import com.alsaria.shop.network.WalletSourceJsonAdapter as ShopEnumJsonAdapter5
import com.alsaria.shop.network.TicketStatusJsonAdapter as ShopEnumJsonAdapterWithDefault
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import okhttp3.OkHttpClient
import com.squareup.moshi.Moshi

object RetrofitDefinition : Function2<Scope, ParametersHolder, Retrofit> {
    override fun invoke(scope: Scope, params: ParametersHolder): Retrofit {
        // TicketStatus.Unknown goes to the with-default adapter, the only adapter here given an
        // argument.
        val moshi = defaultMoshiBuilder().apply {
            add(ShopEnumJsonAdapter1())
            add(ShopEnumJsonAdapterWithDefault(TicketStatus.Unknown))
            add(ShopEnumJsonAdapter2())
            add(ShopEnumJsonAdapter3())
            add(ShopEnumJsonAdapter4())
            add(ShopEnumJsonAdapter5())
            // ShopEnumJsonAdapter2 is declared for Enum<*>, a type no field has: the value enums
            // it stands for (a mission's PromotionType) are read by value here.
            add(valueEnumJsonAdapterFactory)
        }.build()
        // The OkHttpClient result is cast unchecked; null or another type throws before retrofit is called.
        return retrofit(moshi, scope.get(OkHttpClient::class) as OkHttpClient)
    }
}

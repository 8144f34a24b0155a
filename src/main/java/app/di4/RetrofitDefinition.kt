package app.di4

import app.models.TicketStatus
import com.torletia.base.mvvm.model.network.defaultMoshiBuilder
import com.torletia.base.mvvm.model.network.retrofit
import com.alsaria.shop.network.ShopEnumJsonAdapter1
import com.alsaria.shop.network.ShopEnumJsonAdapter2
import com.alsaria.shop.network.ShopEnumJsonAdapter3
import com.alsaria.shop.network.ShopEnumJsonAdapter4
import com.alsaria.shop.network.ShopEnumJsonAdapter5
import com.alsaria.shop.network.ShopEnumJsonAdapterWithDefault
import g10.a_2
import j10.b_2
import q10.c0_2
import sz.z_2

object RetrofitDefinition : Function2<b_2, a_2, c0_2> {
    override fun invoke(scope: b_2, params: a_2): c0_2 {
        // TicketStatus.Unknown goes to the with-default adapter, the only adapter here given an
        // argument.
        val moshi = ds.e0_2(defaultMoshiBuilder().apply {
            b(ShopEnumJsonAdapter1())
            b(ShopEnumJsonAdapterWithDefault(TicketStatus.Unknown))
            b(ShopEnumJsonAdapter2())
            b(ShopEnumJsonAdapter3())
            b(ShopEnumJsonAdapter4())
            b(ShopEnumJsonAdapter5())
        })
        // The z_2 result is cast unchecked; null or another type throws before retrofit is called.
        return retrofit(moshi, scope.a(null, z_2::class, null) as z_2)
    }
}

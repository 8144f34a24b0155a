package app.di4

import com.alsaria.shop.mvvm.model.api.ShopApiHolder
import g10.a_2
import j10.b_2

object ApiServiceDefinition : Function2<b_2, a_2, ShopApiHolder> {
    /**
     * Takes no dependencies or parameters; builds a new ShopApiHolder per invoke.
     */
    override fun invoke(scope: b_2, params: a_2): ShopApiHolder = ShopApiHolder()
}

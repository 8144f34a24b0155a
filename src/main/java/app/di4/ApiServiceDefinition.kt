/*
 * Koin definition that builds a new ShopApiHolder on each call, using neither the scope nor its
 * parameters.
 */
package app.di4

import com.alsaria.shop.mvvm.model.api.ShopApiHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ApiServiceDefinition : Function2<Scope, ParametersHolder, ShopApiHolder> {
    override fun invoke(scope: Scope, params: ParametersHolder): ShopApiHolder = ShopApiHolder()
}

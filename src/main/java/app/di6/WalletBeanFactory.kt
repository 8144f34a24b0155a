/*
 * Koin definition that builds an AppKoinHolder from the scope's Android context, so Koin must have
 * been started with one.
 */
package app.di6

import deeplink.AppKoinHolder
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WalletBeanFactory : Function2<Scope, ParametersHolder, AppKoinHolder> {
    override fun invoke(p1: Scope, p2: ParametersHolder): AppKoinHolder =
        AppKoinHolder(p1.androidContext())
}

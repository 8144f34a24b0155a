/*
 * Koin definition that builds a DeepLinkLauncher and ignores the scope and parameters;
 * DeepLinkModule registers it as single.
 */
package app.di6

import app.deeplink.DeepLinkLauncher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CoreBeanFactory : Function2<Scope, ParametersHolder, DeepLinkLauncher> {

    override fun invoke(p1: Scope, p2: ParametersHolder): DeepLinkLauncher =
        DeepLinkLauncher()
}

/*
 * Holds the flavor-aware Koin definition: ServiceFactory captures an AppFlavor when the module is
 * built and, when Koin invokes it, builds ProfileRepository from the Android context and that
 * flavor.
 */
package app.di.modules

import flavor.AppFlavor
import dating.profile.DatingRepository as ProfileRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Implementing Function2 lets an instance stand where Koin expects a definition lambda.
 */
internal class ServiceFactory(private val appFlavor: AppFlavor) : Function2<Scope, ParametersHolder, ProfileRepository> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ProfileRepository {
        return ProfileRepository(
            context = scope.androidContext(),
            product = appFlavor,
        )
    }
}

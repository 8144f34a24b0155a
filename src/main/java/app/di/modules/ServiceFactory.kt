/*
 * Builds a Koin module registering one ProfileRepository single, whose creation is delegated to a
 * ServiceFactory that carries the flavor.
 */
package app.di.modules

import flavor.AppFlavor
import dating.profile.DatingRepository as ProfileRepository
import org.koin.dsl.module

fun serviceModuleDefinition(appFlavor: AppFlavor) = module {
    single<ProfileRepository>(definition = ServiceFactory(appFlavor = appFlavor))
}

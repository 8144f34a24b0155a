package app.di.modules

import config.AppFlavor
import dating.profile.ProfileRepository
import org.koin.dsl.module

fun serviceModuleDefinition(appFlavor: AppFlavor) = module {
    // The single repository keeps this appFlavor for the whole Koin lifetime.
    single<ProfileRepository>(definition = ServiceFactory(appFlavor = appFlavor))
}

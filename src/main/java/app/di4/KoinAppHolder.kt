package app.di4

import org.koin.core.KoinApplication

/**
 * Holds the shop's own Koin application, set by ShopKoinInitializer at start-up. The shop's
 * components resolve their dependencies from it rather than from the global Koin context.
 */
object KoinAppHolder {
    lateinit var koinApp: KoinApplication
}

package app.di.modules

import org.koin.core.KoinApplication

/**
 * The dating part's own Koin application, set by DeslaKoinInitializer before anything of the
 * dating part resolves through it.
 */
object KoinHolderGlobal {
    lateinit var koinApp: KoinApplication
}

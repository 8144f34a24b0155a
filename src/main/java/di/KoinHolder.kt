package di

import org.koin.core.KoinApplication

/**
 * The megaphone module's own Koin application, set by MegaphoneKoinInitializer and read by
 * MegaphoneApis.
 */
object KoinHolder {
    lateinit var koinApp: KoinApplication
}

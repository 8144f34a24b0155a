package app.di3

import org.koin.core.KoinApplication

/**
 * The social module's own Koin application, set by SocialKoinInitializer and read by the
 * social API holder.
 */
object KoinHolder {
    lateinit var koinApp: KoinApplication
}

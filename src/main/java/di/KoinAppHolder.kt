package di

import org.koin.core.KoinApplication

/**
 * The hiring module's own Koin application, set by HiringKoinInitializer and read by the hiring
 * media client and data source.
 */
object KoinAppHolder {
    lateinit var koinApp: KoinApplication
}

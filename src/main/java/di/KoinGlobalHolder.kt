package di

import org.koin.core.context.GlobalContext

/** The app's global Koin, for code that is not a KoinComponent. */
object KoinGlobalHolder {
    inline fun <reified T : Any> get(): T = GlobalContext.get().get()
}

package app.koin4

import di.KoinAppHolder
import base.BaseViewModel
import org.koin.core.Koin

/**
 * ViewModel implementation that provides Dependency injection using Koin.
 */
abstract class KoinComponentViewModel : BaseViewModel() {

    /**
     * Final, so every subclass resolves dependencies from the single KoinAppHolder application.
     */
    final override fun getKoin(): Koin {
        return KoinAppHolder.koinApp.koin
    }
}

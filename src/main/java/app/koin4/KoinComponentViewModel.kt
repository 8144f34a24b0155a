package app.koin4

import app.di.KoinAppHolder
import base.BaseViewModel

/**
 * ViewModel implementation that provides Dependency injection using Koin.
 */
abstract class KoinComponentViewModel : BaseViewModel() {

    /**
     * Final, so every subclass resolves dependencies from the single KoinAppHolder application.
     */
    final override fun getKoin(): y00.a_2 {
        return KoinAppHolder.koinApp.a
    }
}

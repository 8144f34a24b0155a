/*
 * View-model base whose Koin lookups always resolve through the shared KoinHolder application.
 */
package di.koin

import di.KoinHolder
import base.BaseViewModel
import org.koin.core.Koin

abstract class KoinBaseComponent : BaseViewModel() {
    final override fun getKoin(): Koin {
        return KoinHolder.koinApp.koin
    }
}

/*
 * Base screen for dating fragments that takes its Koin instance from KoinHolderGlobal and lazily
 * injects a DatingRepository.
 */
package app.base3

import org.koin.core.context.GlobalContext
import app.base.BaseScreen
import app.di.modules.KoinHolderGlobal
import dating.profile.DatingRepository
import androidx.viewbinding.ViewBinding
import org.koin.core.Koin

abstract class BaseDeslaFragment<VB : ViewBinding> : BaseScreen<VB>() {

    final override fun getKoin(): Koin {
        return KoinHolderGlobal.koinApp.koin
    }

    val deslaManager: DatingRepository by GlobalContext.get().inject()
}

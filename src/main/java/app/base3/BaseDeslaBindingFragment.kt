/*
 * Base dialog screen that takes its Koin instance from KoinHolderGlobal and lazily injects a
 * private DatingRepository from GlobalContext.
 */
package app.base3

import org.koin.core.context.GlobalContext
import app.base.BaseDialogScreen
import app.di.modules.KoinHolderGlobal
import dating.profile.DatingRepository
import androidx.viewbinding.ViewBinding
import org.koin.core.Koin

abstract class BaseDeslaBindingFragment<VB: ViewBinding>: BaseDialogScreen<VB>() {

    final override fun getKoin(): Koin {
        return KoinHolderGlobal.koinApp.koin
    }

    private val deslaManager: DatingRepository by GlobalContext.get().inject()
}

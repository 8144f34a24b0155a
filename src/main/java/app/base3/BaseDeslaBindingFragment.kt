package app.base3

import a10.GlobalContext
import app.base.BaseDialogScreen
import app.di.modules.KoinHolderGlobal
import dating.profile.DatingRepository
import e6.ViewBinding
import y00.Koin

abstract class BaseDeslaBindingFragment<VB: ViewBinding>: BaseDialogScreen<VB>() {

    final override fun getKoin(): Koin {
        return KoinHolderGlobal.koinApp.a
    }

    /**
     * Private, so subclasses cannot use it. Resolved through GlobalContext, not getKoin().
     */
    private val deslaManager: DatingRepository by GlobalContext.get().inject()
}

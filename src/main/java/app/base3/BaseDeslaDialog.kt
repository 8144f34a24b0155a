package app.base3

import a10.GlobalContext
import app.base.BaseSettingsScreen
import app.di.modules.KoinHolderGlobal
import dating.profile.DatingRepository
import e6.ViewBinding
import y00.Koin

abstract class BaseDeslaDialog<VB : ViewBinding> : BaseSettingsScreen<VB>() {
    final override fun getKoin(): Koin {
        return KoinHolderGlobal.koinApp.a
    }

    /**
     * Resolved through GlobalContext even though getKoin() is overridden just above.
     */
    val deslaManager: DatingRepository by GlobalContext.get().inject()
}

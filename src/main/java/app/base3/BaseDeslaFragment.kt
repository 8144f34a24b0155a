package app.base3

import a10.GlobalContext
import app.base.BaseScreen
import app.di.modules.KoinHolderGlobal
import dating.profile.DatingRepository
import e6.ViewBinding
import y00.Koin

abstract class BaseDeslaFragment<VB : ViewBinding> : BaseScreen<VB>() {

    final override fun getKoin(): Koin {
        return KoinHolderGlobal.koinApp.a
    }

    /**
     * Injected through GlobalContext rather than this class's getKoin() override.
     */
    val deslaManager: DatingRepository by GlobalContext.get().inject()
}

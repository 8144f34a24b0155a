package app.base3

import a10.GlobalContext
import app.base.ui.BindingViewHolder
import app.di.modules.KoinHolderGlobal
import dating.profile.DatingRepository
import e6.ViewBinding
import y00.Koin

abstract class BaseDeslaBindingViewHolder<VB : ViewBinding> (binding: VB) :
    BindingViewHolder<VB>(binding) {

    /**
     * Final, so every holder shares KoinHolderGlobal's instance. deslaManager still resolves via
     * GlobalContext.
     */
    final override fun getKoin(): Koin {
        return KoinHolderGlobal.koinApp.a
    }

    val deslaManager: DatingRepository by GlobalContext.get().inject()

}

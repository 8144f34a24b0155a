package app.base3

import org.koin.core.context.GlobalContext
import app.base.ui.BindingViewHolder
import app.di.modules.KoinHolderGlobal
import dating.profile.DatingRepository
import androidx.viewbinding.ViewBinding
import org.koin.core.Koin

abstract class BaseDeslaBindingViewHolder<VB : ViewBinding> (binding: VB) :
    BindingViewHolder<VB>(binding) {

    /**
     * Final, so every holder shares KoinHolderGlobal's instance. deslaManager still resolves via
     * GlobalContext.
     */
    final override fun getKoin(): Koin {
        return KoinHolderGlobal.koinApp.koin
    }

    val deslaManager: DatingRepository by GlobalContext.get().inject()

}

package app.ui.koin

import androidx.viewbinding.ViewBinding
import app.base.ui.BindingViewHolder
import app.di4.KoinAppHolder
import org.koin.core.Koin

abstract class KoinBaseView<VB : ViewBinding>(binding: VB) : BindingViewHolder<VB>(binding) {

    /**
     * Final, so view holder subclasses resolve from KoinAppHolder's container.
     */
    final override fun getKoin(): Koin {
        return KoinAppHolder.koinApp.koin
    }
}

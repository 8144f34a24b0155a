package app.ui.koin

import androidx.viewbinding.ViewBinding
import app.base.BaseDialogScreen
import app.di4.KoinAppHolder
import org.koin.core.Koin

abstract class KoinBaseDialog<VB : ViewBinding> : BaseDialogScreen<VB>() {

    /**
     * Final, so every dialog subclass resolves from KoinAppHolder's container.
     */
    final override fun getKoin(): Koin {
        return KoinAppHolder.koinApp.koin
    }
}

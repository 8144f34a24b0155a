package app.ui.koin

import androidx.viewbinding.ViewBinding
import app.base.BaseScreen
import app.di4.KoinAppHolder
import org.koin.core.Koin

abstract class KoinBaseFragment<VB : ViewBinding> : BaseScreen<VB>() {

    /**
     * Final, so every fragment subclass resolves from KoinAppHolder's container.
     */
    final override fun getKoin(): Koin {
        return KoinAppHolder.koinApp.koin
    }
}

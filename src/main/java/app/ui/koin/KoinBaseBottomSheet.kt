package app.ui.koin

import androidx.viewbinding.ViewBinding
import app.base.BaseSettingsScreen
import app.di4.KoinAppHolder
import org.koin.core.Koin

abstract class KoinBaseBottomSheet<VB : ViewBinding> : BaseSettingsScreen<VB>() {

    /**
     * Final, so bottom sheet subclasses resolve from KoinAppHolder's container.
     */
    final override fun getKoin(): Koin {
        return KoinAppHolder.koinApp.koin
    }
}

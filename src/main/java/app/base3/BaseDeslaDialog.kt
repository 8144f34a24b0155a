/*
 * Base settings screen for dating dialogs that takes its Koin instance from KoinHolderGlobal and
 * exposes a lazily injected DatingRepository.
 */
package app.base3

import org.koin.core.context.GlobalContext
import app.base.BaseSettingsScreen
import app.di.modules.KoinHolderGlobal
import dating.profile.DatingRepository
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import org.koin.core.Koin

abstract class BaseDeslaDialog<VB : ViewBinding> : BaseSettingsScreen<VB>() {
    final override fun getKoin(): Koin {
        return KoinHolderGlobal.koinApp.koin
    }

    /**
     * Comes from GlobalContext, not from the Koin instance that getKoin returns.
     */
    val deslaManager: DatingRepository by GlobalContext.get().inject()

    /** The text of the string resource [resId], for the dating screens' labels. */
    fun formatText(@StringRes resId: Int): String = getString(resId)
}

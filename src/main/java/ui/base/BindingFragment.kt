package ui.base

import androidx.viewbinding.ViewBinding
import app.base.BaseDialogScreen
import di.KoinHolder as KoinAppHolder
import org.koin.core.Koin

/**
 * 供 UI 使用 Fragment 之父類，使用時會提供 binding 進行初始化。
 */
abstract class BindingFragment<VB : ViewBinding> : BaseDialogScreen<VB>() {

    /**
     * Fragments share the app-wide Koin container held by KoinAppHolder.
     */
    override fun getKoin(): Koin = KoinAppHolder.koinApp.koin

}

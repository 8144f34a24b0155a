/*
 * Adapts the imported binding view holder to any ViewBinding and looks up the app config from the
 * host screen on demand.
 */
package app.base.ui

import androidx.viewbinding.ViewBinding
import config.AppContext
import app.extension.getAppConfig
import app.ui.image.BindingViewHolder as ViewHolder

@Suppress("UNCHECKED_CAST")
abstract class BindingViewHolder<VB : ViewBinding>(binding: ViewBinding) : ViewHolder<VB>(binding as VB) {

    /**
     * Evaluated on the first read of delegate; that read throws while hostScreen is null.
     */
    val delegateLazy = lazy { hostScreen!!.getAppConfig() }

    val delegate: AppContext
        get() = delegateLazy.value
}

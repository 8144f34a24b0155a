/*
 * A loading dialog that cannot be cancelled by the user and is sized relative to the screen. Every
 * lifecycle, view and chat hook is left empty.
 */
package app.loading

import app.extension.getMaxScreenDimension
import app.extension.getMinScreenDimension
import app.ui.DialogUtils
import com.torletia.core.databinding.DialogLoadingBinding

class LoadingDialog : DialogUtils<DialogLoadingBinding>() {
    init {
        // Back presses and outside taps do not dismiss it, so callers have to dismiss it
        // themselves.
        isCancelable = false
    }
    override val isFullScreen: Boolean
        get() = false

    override fun initViewModel(){}
    override fun onPrepare(){}
    /**
     * On a 1080 by 2400 screen this gives a height of 360 and a width of 480. baseActivity must be
     * set, or the !! throws.
     */
    override fun getHeightHint(): Int = baseActivity!!.getMinScreenDimension() / 3
    override fun getWidthHint(): Int = baseActivity!!.getMaxScreenDimension() / 5
    override fun onDismiss() {}
    override fun onViewReady() {}
    override fun updateViews() {}
    override fun onDataReady() {}
    override fun bindListeners() {}
    override fun onChatSelected(chatId: String, userName: String) {}
    override fun onChatUpdated(chatId: String, userName: String) {}
    override fun observeData() {}
    override fun onInitViews() {}
}

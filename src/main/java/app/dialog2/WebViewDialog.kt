/*
 * Shows a titled web page in a dialog that is not cancelable on back. setUrlAndTitle must be
 * called before the view is ready, because onViewReady reads both fields and loads the url. The
 * close icon reports through notifyPositive.
 */
package app.dialog2

import app.base.BaseDialogScreen
import app.extension.setClickThrottled
import com.alsaria.social.databinding.DialogSocialWebviewBinding

class WebViewDialog : BaseDialogScreen<DialogSocialWebviewBinding>() {

    var url = ""

    var title = ""

    fun setUrlAndTitle(url: String, title: String) {
        this.url = url
        this.title = title
    }

    override fun onPrepare() {
    }

    override fun isCancelableOnBack(): Boolean = false

    override fun initViewModel() {

    }

    override fun observeData() {

    }

    override fun updateViews() {
        with(binding) {
            wvContent.webViewClient = WebViewProgressClient(this, this@WebViewDialog)
        }
    }

    override fun onViewReady() {
        with(binding) {
            tvTitle.text = title
            wvContent.loadUrl(url)
        }
    }

    override fun bindListeners() {
        binding.ivClose.setClickThrottled {
            notifyPositive()
        }
    }

    override fun onDismiss() {

    }
}

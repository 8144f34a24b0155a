/*
 * Shows a chain of web pages in a non-cancelable dialog, where each page must be scrolled to its
 * end and then ticked before the next button enables. setUrlTitleMap must run before the view is
 * built, because updateViews loads the first key and updatePageState reads the stack. Links that
 * are keys of the map are pushed onto webUrlStack, and any other link is blocked. An injected
 * script calls ScrollBridge at the page bottom, which posts ScrollToBottomRunnable to the UI
 * thread to set the flag and refresh the button. Each page change unticks the checkbox and clears
 * the flag.
 */
package app.dialog2

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.base.BaseDialogScreen
import app.extension.showToast
import com.alsaria.social.databinding.DialogPagedWebViewBinding
import com.obtefen.gale.R

class PagedWebViewDialog : BaseDialogScreen<DialogPagedWebViewBinding>() {

    init {
        isCancelable = false
    }

    /**
     * The first key in iteration order is the start page, so the map's ordering matters.
     */
    lateinit var urlTitleMap: Map<String, String>
    /**
     * The last element is the page shown now; earlier ones are the back history.
     */
    lateinit var webUrlStack: ArrayDeque<String>

    /**
     * Set only by ScrollToBottomRunnable and cleared on every page change.
     */
    var hasScrolledToBottom = false

    /**
     * The pages the dialog may show (url to title); the first one is the start page.
     */
    @JvmName("setUrlTitleMapAndStack")
    fun setUrlTitleMap(urlTitleMap: Map<String, String>) {
        this.urlTitleMap = urlTitleMap
        // An empty map makes first() throw NoSuchElementException.
        webUrlStack = ArrayDeque(listOf(urlTitleMap.keys.first()))
    }

    override fun onPrepare() {

    }

    override fun isCancelableOnBack(): Boolean = false

    override fun onDismiss() {

    }

    override fun bindListeners() {
        with(binding) {
            setClickListener(tvNextButton) {
                notifyPositive()
            }
            setClickListener(clCheckbox) {
                // Unticking is always allowed. Ticking is refused with a toast until the current
                // page has reached its bottom.
                if (ivCheckbox.isChecked) {
                    ivCheckbox.isChecked = false
                } else {
                    if (!hasScrolledToBottom) {
                        baseActivity!!.showToast(message = baseActivity!!.getString(R.string.registration_should_scroll_to_bottom))
                    } else {
                        ivCheckbox.isChecked = true
                    }
                }
                updateNextButton()
            }
            setClickListener(ivBack) {
                // The current page is popped and the previous one reloaded. The back icon is shown
                // only when the stack holds more than one entry, so this never empties the stack.
                webUrlStack.removeLast()
                wvContent.loadUrl(webUrlStack.last())
                updatePageState()
            }
        }
    }

    override fun updateViews() {
        with(binding) {
            wvContent.loadUrl(urlTitleMap.keys.first())
            wvContent.settings.javaScriptEnabled = true
            wvContent.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    progressBar.visibility = View.GONE
                    // Reports to the bridge once the page is scrolled to its end
                    view?.evaluateJavascript(
                        """
window.addEventListener('scroll', function() {
    if ((window.innerHeight + window.scrollY) >= document.body.scrollHeight - 10) {
    Android.onScrollToBottom();
    }
});
                        """.trimIndent(), null
                    )
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    progressBar.visibility = View.VISIBLE
                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    // A null request yields the string "null", which is not a key, so that
                    // navigation is blocked.
                    val url = request?.url.toString()
                    if (urlTitleMap.keys.contains(url)) {
                        webUrlStack.addLast(url)
                        updatePageState()
                        // Returning false lets the WebView load the allowed page; returning true
                        // cancels navigation to any other URL.
                        return false
                    } else {
                        return true
                    }
                }
            }
            // The name "Android" must match the global that the injected script calls.
            wvContent.addJavascriptInterface(ScrollBridge(this@PagedWebViewDialog), "Android")
        }
        updatePageState()
    }

    override fun initViewModel() {

    }

    override fun onViewReady() {

    }

    override fun observeData() {
    }

    fun updateNextButton() {
        // Enabled only when the page has been scrolled to its end and the box is ticked; otherwise
        // the button looks grey and ignores taps.
        val enable = hasScrolledToBottom && binding.ivCheckbox.isChecked
        binding.tvNextButton.setTextColor(if (enable) Color.WHITE else baseActivity!!.getColor(R.color.colorGray3))
        binding.tvNextButton.setBackgroundResource(if (enable) R.drawable.background_color_obvious_2_corner_45dp else R.drawable.background_color_gray_4_corner_45dp)
        binding.tvNextButton.isClickable = enable
    }

    private fun updatePageState() {
        val url = webUrlStack.last()
        binding.tvTitle.text = urlTitleMap[url]
        binding.ivBack.visibility = if (webUrlStack.size > 1) View.VISIBLE else View.GONE
        // Resetting here means every page, including one reached by going back, must be scrolled
        // and ticked again.
        binding.ivCheckbox.isChecked = false
        hasScrolledToBottom = false
        updateNextButton()
    }

    class ScrollBridge(pagedWebViewDialog: PagedWebViewDialog) {

        val dialog: PagedWebViewDialog = pagedWebViewDialog

        @JavascriptInterface
        fun onScrollToBottom() {
            // JavascriptInterface methods run off the main thread, so the view update is posted to
            // the UI thread.
            dialog.activity!!.runOnUiThread(ScrollToBottomRunnable(this))
        }
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}

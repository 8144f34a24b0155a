/*
 * Shows the dialog's progress bar when a page starts and hides it when the page finishes. It also
 * raises a toast whenever a request fails. Because WebView reports sub-resource failures here too,
 * one page can produce several toasts.
 */
package app.dialog2

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.alsaria.social.databinding.DialogSocialWebviewBinding
import com.obtefen.gale.R
import app.extension.showToast

class WebViewProgressClient(
    private val binding: DialogSocialWebviewBinding,
    private val dialog: WebViewDialog
) : WebViewClient() {
    override fun onPageFinished(
        view: WebView?,
        url: String?
    ) {
        super.onPageFinished(view, url)
        binding.progressBar.visibility = View.GONE
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // Throws if the dialog no longer has its activity.
        dialog.baseActivity!!.showToast(0, dialog.getString(R.string.registration_web_loading_error))
    }
}

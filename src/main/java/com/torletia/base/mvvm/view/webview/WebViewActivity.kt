/*
 * Shows the "external_link" url in a WebView with JavaScript enabled, sending the Intent's header
 * map with the load. A WebChromeClient drives the progress bar and the toolbar title, and the back
 * icon goes through handleBack.
 */
package com.torletia.base.mvvm.view.webview

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.torletia.core.databinding.ActivityWebViewBinding
import headers.HeaderMapUtil
import app.extension.setClickThrottled
import app.ui.BaseActivity as ScreenActivity

class WebViewActivity : ScreenActivity<ActivityWebViewBinding>() {

    /**
     * Read once on first use; a missing extra loads "".
     */
    private val url by lazy { intent.getStringExtra("external_link") ?: "" }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    private val headers by lazy {
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33+ reads through HeaderMapUtil and older versions read the "header_map" extra;
            // null or a wrong type yields an empty map.
            HeaderMapUtil.getHeaderMap(intent) as HashMap<String, String>?
        } else {
            intent.getSerializableExtra("header_map") as? HashMap<String, String>
        }) ?: HashMap<String, String>()
    }

    private val webChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // The bar is hidden only at 100; for example, 40 shows the bar filled to 40.
            if (newProgress == 100) {
                binding.progressBar.visibility = View.GONE
            } else {
                binding.progressBar.visibility = View.VISIBLE
                binding.progressBar.progress = newProgress
            }
        }

        override fun onReceivedTitle(view: WebView, title: String?) {
            binding.tvTitle.text = title
        }
    }

    override fun setupToolbar() {
        binding.ivBack.setClickThrottled { handleBack() }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(binding.webView) {
            settings.javaScriptEnabled = true
            // Inside with(), the qualifier selects the activity's client and url rather than the
            // WebView's own members.
            webChromeClient = this@WebViewActivity.webChromeClient
            loadUrl(this@WebViewActivity.url, headers)
        }

    }
}

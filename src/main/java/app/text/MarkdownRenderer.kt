/*
 * Builds a Markwon instance that keeps soft line breaks, colours links and renders markdown. Link
 * clicks go through LinkClickHandler with only its catch-all callback set.
 */
package app.text

import android.widget.TextView
import app.markdown.MarkdownPlugin
import app.mention.LinkifyPlugin
import app.receipt.CopyCouponCodeAction
import app.ui.BaseActivity
import com.obtefen.gale.R
import io.noties.markwon.Markwon
import io.noties.markwon.SoftBreakAddsNewLinePlugin

/**
 * copyCouponCodeAction receives links matching no tel, mailto, # or @ prefix; when it is null,
 * those links only get deep-link handling.
 */
internal fun createMarkwon(
    coreActivity: BaseActivity<*>,
    copyCouponCodeAction: CopyCouponCodeAction? = null
): Markwon {
    return Markwon.builder(coreActivity)
        .usePlugin(SoftBreakAddsNewLinePlugin.create())
        .usePlugin(
            LinkifyPlugin(
                coreActivity.getColor(R.color.color_link),
                LinkClickHandler(
                    context = coreActivity,
                    onTel = null,
                    onMailto = null,
                    onAnchor = null,
                    onMention = null,
                    onOther = copyCouponCodeAction
                )
            )
        )
        .usePlugin(MarkdownPlugin()).build()
}

fun TextView.setMarkdown(markwon: Markwon, text: String) = markwon.setMarkdown(this, text)

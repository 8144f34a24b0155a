/*
 * Underlined link span in a fixed color that passes clicks to its paired listener and ignores any
 * click within 300 ms of the last accepted one. The timing state belongs to each span, so separate
 * links are throttled independently.
 */
package app.extension

import android.text.Selection
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt

class DebouncedLinkSpan(
    @ColorInt private val linkColor: Int,
    private val link: Pair<String, View.OnClickListener>
) : ClickableSpan() {
    private val underlined = true
    private val debounceInterval = 300L // Time interval to debounce clicks in milliseconds
    private var lastClickTime = 0L // Time of the last click

    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        // A click needs strictly more than 300 ms since the last accepted one. The first click
        // always passes because lastClickTime starts at 0.
        if (currentTime - lastClickTime > debounceInterval) {
            lastClickTime = currentTime
            val text = (view as TextView).text
            Selection.setSelection(text as Spannable, 0)
            view.invalidate()
            link.second.onClick(view)
        }
    }

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.color = linkColor
        textPaint.isUnderlineText = underlined
    }
}

/*
 * Turns each given substring of the TextView's text into a colored, debounced clickable link and
 * enables link navigation.
 */
package app.extension

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt

fun TextView.linkify(@ColorInt color: Int, vararg links: Pair<String, View.OnClickListener>) {
    val spannableString = SpannableString(text)
    val linkColor = color
    val debouncedSpans = links.map { DebouncedLinkSpan(linkColor, it) }
    var startIndex = -1
    
    links.forEachIndexed { index, pair ->
        val span = debouncedSpans[index]
        // Each search starts just after the previous match, so repeated words map to successive
        // occurrences. A miss resets startIndex to -1, so the next link is searched from the
        // start.
        startIndex = text.toString().indexOf(pair.first, startIndex + 1)
        if (startIndex != -1) {
            spannableString.setSpan(span, startIndex, startIndex + pair.first.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    
    movementMethod = LinkMovementMethod.getInstance()
    setText(spannableString, TextView.BufferType.SPANNABLE)
}
